package com.gardevik.tourists.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueBase

import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import network.api.ApiConfig
import net.bravelin.LoadingCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_chare_to_get_customers.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChargeToGetCustomersFragment : RxFragment() {
    private val loader: LoadingStatusController = LoadingStatusController()
    /**
     * Guards onResume so the status check and the EventBus registration happen once per view;
     * onDestroyView resets it.
     */
    private var firstResume = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chare_to_get_customers, container, false)
    }

    /**
     * Picks the child content from the purchase flag. Only the string "1" shows the
     * contacted-tourists view. Any other value, or a null response, shows the get-tourists view.
     * The request is dropped when the fragment is destroyed.
     */
    private fun checkPurchaseStatus() {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchClueBase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : LoadingCallback<ClueBase>(loader) {
                override fun onData(t: ClueBase?) {
                    super.onData(t)
                    Log.d("fsfsfdspopoq", t?.is_purchased.toString())
                    if (t?.is_purchased == "1") {
                        showNewContactedTouristsFragment()
                    } else {
                        showGetTouristsFragment()
                    }
                }
            })
    }

    override fun onDestroyView() {
        // The check is needed because registration happens in onResume, and the view can be
        // destroyed before the first resume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        firstResume = true
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventBase: CommonBean) {
        // Payment success switches to the contacted view, and "charge_again" goes back to the
        // purchase view. After login, the status is fetched again instead of assumed. Other keys
        // are ignored.
        when (eventBase.key) {
            "ali_pay_status", "pay_succ" -> {
                showNewContactedTouristsFragment()
            }
            "charge_again" -> {
                showGetTouristsFragment()
            }
            "login_in" -> {
                checkPurchaseStatus()
            }
        }
    }

    /**
     * 显示联系新游客Fragment
     */
    private fun showNewContactedTouristsFragment() {
        val bundle = Bundle()
        bundle.putBoolean("show_charge", true)
        val fragment = NewContactedTouristsFragment()
        fragment.arguments = bundle
        // Both show methods use the same container and tag "content", so each call replaces
        // whichever child is there.
        childFragmentManager.beginTransaction().replace(R.id.fl_content, fragment, "content").commitAllowingStateLoss()
    }

    /**
     * 显示获客界面Fragment
     */
    private fun showGetTouristsFragment() {
        val bundle = Bundle()
        bundle.putBoolean("choice_business_district_tag", true)
        val fragmen = GetTouristsFragmen()
        fragmen.arguments = bundle
        childFragmentManager.beginTransaction().replace(R.id.fl_content, fragmen, "content").commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            checkPurchaseStatus()
            // Registration comes after the request starts. Events are only received from the first
            // resume onward.
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs the synthetic fl_content, so it must run after the view exists. Retrying from
        // the error state repeats the purchase check.
        loader.bindTargetView(fl_content) {
            checkPurchaseStatus()
        }
    }
}
