package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.navigation.Router
import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import app.util2.EventTracker
import com.elvalio.baseui.toast.ToastUtil
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueNewIndexNumBean
import com.gardevik.tourists.entity.CustomerSquareBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import network.api.ApiConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SensorsDataFragmentTitle(title = "客源广场")
class CustomersSquareFragment : RxFragment(), View.OnClickListener {

    private var userList: List<CustomerSquareBean.User>? = null

    private var hasOthersCircleCustomer: Boolean = false

    private var squareBean: CustomerSquareBean? = null

    private var applyStatus: String? = null

    private var applyRemark: String? = null

    private val statusHelper = LoadingStatusController()

    /**
     * Lazy so one adapter instance is reused; reattaching it on each refresh recreates pages with
     * the fields as they stand then.
     */
    private val adapter: SquareTabAdapter by lazy {
        SquareTabAdapter(this)
    }

    /**
     * Fills the pushed-house and contact counters. Called after every refresh and on the
     * "refresh_clue_index_num" event.
     */
    private fun loadClueIndexNum() {
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchClueIndexNum()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ClueNewIndexNumBean>() {
                // A null body leaves the counters showing their previous text.
                override fun onData(bean: ClueNewIndexNumBean?) {
                    bean?.let {
                        // Safe-call on view, so a response arriving after the view is destroyed
                        // is ignored.
                        view?.findViewById<MediumBoldTextView>(R.id.tvPushHouseCount)?.text = "${bean.audit_house_num}套"
                        view?.findViewById<MediumBoldTextView>(R.id.tvContactCount)?.text = "${bean.call_num}位"
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtil.showError(e.message);
                }

                override fun onFailure(resp: CommonResp<ClueNewIndexNumBean>?) {
                    ToastUtil.showError(resp?.msg);
                }
            })
    }

    /**
     * Separate request used only to put the matched-clue total into the second tab title. It races
     * the customer load, and whichever answers last sets the title.
     */
    private fun loadTabCounts() {
        val params = linkedMapOf<String, Any>()
        params["from"] = 42
        params["P"] = 1
        params["S"] = 20
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchMatchClueList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CustomerSquareBean>() {
                override fun onData(bean: CustomerSquareBean?) {
                    bean?.let {
                        // Safe-call on view, so a late response after the view is gone is ignored
                        // rather than crashing.
                        view?.findViewById<BltTabLayout?>(R.id.tab_layout)
                            ?.setTabs(listOf("在找房租客", "已联系/已匹配租客(${bean.total})"))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtil.showError(e.message);
                }

                override fun onFailure(resp: CommonResp<CustomerSquareBean>?) {
                    ToastUtil.showError(resp?.msg);
                }
            })
    }

    /**
     * Reloads the first page, 20 items, of unassigned customers. It also fires the counter and
     * tab-title requests, which run independently of this one.
     */
    private fun refreshCustomers() {
        statusHelper.showLoading()

        val params = linkedMapOf<String, Any>()
        params["is_assigned_house"] = 0
        params["P"] = 1
        params["S"] = 20
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchUserCustomersList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CustomerSquareBean>() {
                override fun onFailure(resp: CommonResp<CustomerSquareBean>?) {
                    // Code 1 is treated as "no data" and shows the server message as the empty
                    // state. Any other failure shows the retryable error state.
                    if (resp?.code == 1) {
                        statusHelper.onCancel()
                        statusHelper.onResult(resp?.msg)
                    } else {
                        statusHelper.showError()
                    }
                }

                override fun onData(bean: CustomerSquareBean?) {
                    // These fields must be set before the adapter is attached below, since
                    // createFragment reads them when pages are built.
                    squareBean = bean
                    applyStatus = bean?.apply_status
                    applyRemark = bean?.apply_remark
                    view?.findViewById<BltTabLayout?>(R.id.tab_layout)
                        ?.setTabs(listOf("在找房租客", "已联系/已匹配租客(${bean?.assigned_house_total})"))
                    statusHelper.showContent()
                    // Both visibility changes are skipped if the response arrives after
                    // onDestroyView.
                    view?.findViewById<ImageView>(R.id.iv_tips_setting_area)?.visibility = View.GONE
                    view?.findViewById<ConstraintLayout>(R.id.cl_content)?.visibility = View.VISIBLE

                    userList = bean?.user_list
                    // The flag is true unless the server sends exactly "1", including when the
                    // field is absent.
                    hasOthersCircleCustomer = bean?.no_user_message != "1"
                    view?.findViewById<ViewPager2>(R.id.view_pager2_customers)?.adapter = adapter
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    statusHelper.showError()
                }
            })
        loadClueIndexNum()
        loadTabCounts()
    }

    /**
     * Delivered on the main thread, so handlers can touch views directly. Both keys act only when
     * value is "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        if (event.key == "city_change" && event.value == "1") {
            refreshCustomers()
        } else if (event.key == "refresh_clue_index_num" && event.value == "1") {
            loadClueIndexNum()
        }
    }

    /*
    请求码是 1
    返回成功时刷新页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshCustomers()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_customer_square, container, false)
    }

    inner class SquareTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Fixed at two pages. Position 0 is the looking-for-house list and 1 is the
            // contacted/matched list, matching the tab order.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putString("apply_status", applyStatus)
            bundle.putString("apply_remark", applyRemark)
            // Only page 0 receives the preloaded user list. If userList is null it also gets no
            // protocol fields and no circle flag.
            if (position == 0) {
                bundle.putInt("clues_type", 0)
                userList?.let {
                    bundle.putParcelableArrayList("data", ArrayList(it))
                    bundle.putBoolean("has_others_circle_customer", hasOthersCircleCustomer)
                    bundle.putString("is_agree_protocol", squareBean?.is_agree_protocol);
                    bundle.putString("ky_protocol_url", squareBean?.ky_protocol_url);
                }
            } else {
                bundle.putInt("clues_type", 1)
                bundle.putString("is_agree_protocol", squareBean?.is_agree_protocol);
                bundle.putString("ky_protocol_url", squareBean?.ky_protocol_url);
            }
            val frag = CustomersSquareContentFragment()
            frag.arguments = bundle
            return frag
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager and the tab layout keep each other in sync. The currentItem check stops the
        // two listeners from driving each other in a loop.
        requireView().findViewById<ViewPager2>(R.id.view_pager2_customers).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<BltTabLayout>(R.id.tab_layout).setSelectTab(position);
            }
        })
        requireView().findViewById<BltTabLayout>(R.id.tab_layout).onTabChangeListener = { position ->
            val tab: ViewPager2 = requireView().findViewById(R.id.view_pager2_customers)
            if (tab.currentItem != position) {
                tab.currentItem = position
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_tips_setting_area).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.tv_set_customer_areas).setOnClickListener(this)
        requireView().findViewById<BLTextView>(R.id.btnRealPushHouse).setOnClickListener(this)
        EventTracker.setViewProperty(context, requireView().findViewById<BLTextView>(R.id.btnRealPushHouse), "\$element_content", "实地发房-立即去发")

        // The status controller's retry action reruns the full refresh.
        statusHelper.bindTargetView(requireView().findViewById<Space>(R.id.space_whole)) {
            refreshCustomers()
        }
        refreshCustomers()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.iv_tips_setting_area || v.id == R.id.tv_set_customer_areas) {
            // Hides the area tip before opening area settings. Request code 1 makes
            // onActivityResult refresh when that screen returns RESULT_OK.
            requireView().findViewById<ImageView>(R.id.iv_tips_setting_area).visibility = View.GONE
            startActivityForResult(Intent(activity, SetGrobClueBusinessDistricActivity::class.java), 1)
        } else if (v.id == R.id.btnRealPushHouse) {
            Router.openWithTwoParams(activity, "/OARTaskModule/taskCenterListPage", "entrance", "3")
        }
        // Runs for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
