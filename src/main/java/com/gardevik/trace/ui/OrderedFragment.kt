package com.gardevik.trace.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.trace.callback.HouseListTraceListener
import com.elvalio.baseui.dialog.BltMessageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.base.entity.RefreshOrderBean
import com.gardevik.base.widget.BltTextView
import com.gardevik.trace.R
import com.gardevik.trace.adapter.OrderedAdapter
import com.gardevik.trace.entity.HouseListBean
import com.gardevik.trace.entity.HouseResBean
import house.action.HouseContract
import house.action.HousePresenter
import app.navigation.Router
import app.navigation.SchemeRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.CityUtils
import app.util2.StringUtil

/**
 * 预约房源
 *
 */
class OrderedFragment : BaseFragment<HouseContract>(), HouseListTraceListener,
    BaseQuickAdapter.OnItemChildClickListener {

    var tipTextView: TextView? = null

    val adapter = OrderedAdapter()
    var pageNum = 1

    //预约状态："1" 为已预约，"2,3" 为已完成
    private var appointmentStatus = "1"
    var resetList = true
    var requestParams = hashMapOf<String, Any>()

    override fun onConnectMobile(data: ConnectMobileEntity) {
        showConnectMobileDialog(data)
    }

    override fun getLayoutId(): Int = R.layout.fragment_ordered_list

    override fun onClockedIn(data: String, houseId: String) {
        //重新加载列表
        pageNum = 1
        resetList = true
        refresh()
        if (houseId.isNotEmpty()) {
            val connectParams = hashMapOf<String, Any>()
            connectParams["house_id"] = houseId
            connectParams["type"] = "0"
            presenter.connectMobile(connectParams)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: Any) {
        when (event) {
            is CommonBean -> {
                when (event.key) {
                    "login_in" -> {
                        pageNum = 1
                        appointmentStatus = "1"
                        resetList = true
                        refresh()
                    }
                    "login_out" -> {
                        // Logout clears the rows at once without a request.
                        adapter.setNewData(null)
                    }
                }
            }
            is RefreshOrderBean -> {
                if (event.key == "switch_trace_position") {
                    pageNum = 1
                    resetList = true
                    refresh()
                }
            }
        }
    }

    override fun initViews() {
        EventBus.getDefault().register(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            pageNum = 1
            // Pull-to-refresh restarts at page 1 but passes resetList as false, unlike a tab
            // switch or login.
            resetList = false
            refresh()
        }
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.empty_ordered_view, null, false)
        tipTextView = emptyView.findViewById(R.id.tv_no_data_tips)
        val btnGotoOrder = emptyView.findViewById<BltTextView>(R.id.tv_to_order)
        btnGotoOrder.setOnClickListener {
            SchemeRouter.getInstance().openUrl(context, "/OARHouseModule/appointmentHouseListPage")
        }
        adapter.setEmptyView(emptyView)
        requireView().findViewById<RadioGroup>(R.id.rb_date)
            .setOnCheckedChangeListener { group, checkedId ->
                //点击事件  tab点击状态变化
                if (checkedId == R.id.rb_order) {
                    tipTextView?.text = "您还没有预约带看哦"
                    pageNum = 1
                    appointmentStatus = "1"
                    resetList = true
                    refresh()
                } else if (checkedId == R.id.rb_finish) {
                    tipTextView?.text = "抱歉，暂无数据"
                    pageNum = 1
                    appointmentStatus = "2,3"
                    resetList = true
                    refresh()
                }
            }
        refresh()
    }

    override fun onHouseListItem(data: HouseListBean) {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        if (StringUtil.isNotEmpty(data.list)) {
            // Page 1 replaces the rows, while later pages append; an empty page 1 clears the list
            // so the empty view shows.
            if (pageNum == 1) {
                adapter.setNewData(data.list)
            } else {
                adapter.addData(data.list!!)
            }
            adapter.loadMoreComplete()
        } else {
            if (pageNum == 1) {
                adapter.setNewData(null)
            }
            // loadMoreEnd stops further load-more calls until a reset reloads page 1.
            adapter.loadMoreEnd()
        }
        // pageNum moves past the page just loaded even when it came back empty, so the next
        // load-more request asks for the following page.
        pageNum++
    }

    override fun onHouseListError(data: String) {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        // An error only ends the spinner and load state; pageNum is unchanged, so a retry asks for
        // the same page again.
        adapter.loadMoreComplete()
    }

    /**
     * show connect mobile dialog
     *
     */
    private fun showConnectMobileDialog(bean: ConnectMobileEntity) {
        val dialog = BltMessageDialog()
        dialog.setStyle(2)
        dialog.setTitle("是否立即联系业主？")
        dialog.setCancelText("取消")
        dialog.setMessage(bean.connect_mobile)
        dialog.setConfirmText("确定")
        dialog.setSelectListener { _, isConfirm ->
            if (isConfirm == 0) {
                // isConfirm equal to 0 is the confirm branch, which places the call; both choices
                // then close the dialog.
                StringUtil.callPhone(context as Activity, bean.connect_mobile)
            }
            dialog.dismissSafely()
        }
        dialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rv_list))
        adapter.onItemChildClickListener = this
        // The load-more listener is attached on first visibility, after the RecyclerView is bound,
        // and it fetches the page held in pageNum.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            resetList = false
            refresh()
        }, requireView().findViewById(R.id.rv_list))

    }

    override fun refresh() {
        // P is the page number and S the page size, here 10 rows per page.
        requestParams["P"] = pageNum
        requestParams["S"] = 10
        // "1" asks for booked viewings and "2,3" for completed ones, matching the two tabs.
        requestParams["appointment_status"] = appointmentStatus
        presenter.loadHouseList(requestParams, resetList)
    }

    override fun createPresenter(): HouseContract = HousePresenter(this)

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the register call in initViews.
        EventBus.getDefault().unregister(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as HouseResBean
        if (view?.id == R.id.tv_order) {
            if (null != item.appointment_id && item.appointment_id!!.isNotEmpty()) {
                // The clock-in call clears the shared request map, so the next list refresh
                // rebuilds its keys from pageNum and appointmentStatus.
                requestParams.clear()
                requestParams["source"] = "1"
                requestParams["appointment_id"] = item.appointment_id!!
                requestParams["lat"] = CityUtils.getCityLat()
                requestParams["lon"] = CityUtils.getCityLon()
                presenter.clockIn(requestParams, item.house_id ?: "")
            }
        } else if (view?.id == R.id.cl_container) {
            val bundle = Bundle()
            bundle.putString("house_id", item.house_id)
            // The entrance value tells the detail page which tab opened it: 11 for booked, 12 for
            // completed.
            if (appointmentStatus == "1") {
                bundle.putString("entrance", "11")
            } else {
                bundle.putString("entrance", "12")
            }
            Router.openWithBundle(context, "/OARHouseModule/goToHouseDetail", bundle)
        }
    }

}
