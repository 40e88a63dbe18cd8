package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View
import app.tourists.api.TouristsService
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.AgentGrabInfoResp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.ui.common.LoadingStatusController
import network.api.ApiConfig
import app.util2.awaitCommonResp
import app.ui.binding.ActivityOrderGrabbingHallBinding
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup

class OrderGrabbingHallActivity : RxAppCompatActivity(), ViewLookup {

	private var orderGrabbingFragment: OrderGrabbingHallFragment? = null
	private var newPushCluesFragment: NewPushCluesFragment? = null

	private val loadingController = LoadingStatusController()

	private lateinit var binding: ActivityOrderGrabbingHallBinding
	private val scope = MainScope()

	private var viewFinder = CachedViewLookup()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityOrderGrabbingHallBinding.inflate(layoutInflater)
		setContentView(binding.root)

		val statusBarManager = BltStatusBarManager(this)
		statusBarManager.applyStatusBarPadding(binding.toolbar)
		statusBarManager.enableLightStatusBar(this)

		// The error view's retry action calls loadData again, the same path as refresh().
		loadingController.bindTargetView(binding.flContainer) { loadData() }
		loadData()
	}

	override fun onDestroy() {
		// Cancels any load still running, so no fragment transaction is started after the activity
		// is destroyed.
		scope.cancel()
		super.onDestroy()
	}

	/**
	 * Only an agent whose first three flags are all "1" and whose signStatus is "0" gets the new
	 * push clues view. Any other value, including null, selects the order grabbing hall.
	 */
	private fun isEligibleAgent(resp: AgentGrabInfoResp): Boolean {
		return "1" == resp.agencyIdcard &&
				"1" == resp.isTestPass &&
				"1" == resp.hasApprove &&
				"0" == resp.signStatus
	}

	/**
	 * 显示结果 Fragment
	 */
	private fun showResultFragment(resp: AgentGrabInfoResp) {
		val isEligible = isEligibleAgent(resp)

		if (isEligible) {
			if (newPushCluesFragment == null) {
				newPushCluesFragment = NewPushCluesFragment()
			}
			// The info is set before the replace transaction, unlike the other branch, where the
			// update follows the commit.
			newPushCluesFragment!!.setGrabInfo(resp)
			supportFragmentManager.beginTransaction()
				.replace(
					R.id.flContainer,
					newPushCluesFragment!!,
					"NewPushCluesFragment"
				).commit()

		} else {
			if (orderGrabbingFragment == null) {
				orderGrabbingFragment = OrderGrabbingHallFragment()
			}
			supportFragmentManager.beginTransaction()
				.replace(
					R.id.flContainer,
					orderGrabbingFragment!!,
					"OrderGrabbingHallFragment"
				).commit()
			// Runs after commit(), which is asynchronous, so the fragment may not be attached yet
			// when it receives the grab info.
			orderGrabbingFragment!!.updateGrabInfo(resp)
		}
	}

	/**
	 * 刷新数据
	 */
	fun refresh() {
		loadData()
	}

	override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
		return viewFinder.findView(owner, id)
	}

	private fun loadData() {
		scope.launch {
			loadingController.showLoading()

			val api = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
			val resp = api.fetchAgentGrabInfo().awaitCommonResp()

			// Any nonzero code shows the error state and leaves the current fragment in place.
			if (resp.code != 0) {
				loadingController.showError()
				return@launch
			}
			loadingController.showContent()
			// A null result hides the loading view without showing any fragment.
			resp.result?.let { showResultFragment(it) }
		}
	}
}
