package com.gardevik.trace.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.R
import com.gardevik.trace.adapter.CallRecordAdapter
import com.gardevik.trace.entity.CallRecordEntity
import app.navigation.Router
import app.trace.callback.TraceListener
import app.util2.StringUtil
import app.util2.UserPrefs
import house.action.CallRecordContract
import house.action.CallRecordPresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_call_record.*
import org.greenrobot.eventbus.Subscribe

/**
 * 功能：房源足迹-通话记录
 */
@SensorsDataFragmentTitle(title = "房源足迹")
class CallRecordFragment : BaseFragment<CallRecordContract>(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, TraceListener {

    private var pageIndex = 1
    private var subPage = 1
    private var isSubList: Boolean = false

    private val adapter: CallRecordAdapter = CallRecordAdapter(arrayListOf())
    private lateinit var rootView: View
    private lateinit var callPhoneBean: ConnectMobileEntity
    private var refreshLayout: SwipeRefreshLayout? = null
    private var callType: String = "0" //（0：全部；1：呼出；2：呼入）

    override fun createPresenter(): CallRecordContract {
        return CallRecordPresenter(this, loadingHelper)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_record
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Registration happens on first visibility, and onDestroy undoes it.
        EventBus.getDefault().register(this)
        adapter.bindToRecyclerView(rvCallRecord)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        adapter.setOnLoadMoreListener({
            loadMore()
        }, rvCallRecord)
        //列表间距设置
        rvCallRecord.addItemDecoration(ItemSpacingDecoration())

        //监听刷新
        refreshLayout = rootView.findViewById<View>(R.id.refresh_layout) as SwipeRefreshLayout
        refreshLayout?.apply {
            // A pull resets to page 1 of the "0" list with isRefresh false; refresh() passes true
            // instead.
            setOnRefreshListener {
                pageIndex = 1
                loadRecords(1, "0", false)
            }
        }
        refreshLayout?.let {
            loadingHelper.bindTargetView(it) {
                pageIndex = 1
                loadRecords(1, "0", false)
            }
        }
    }

    override fun refresh() {
        pageIndex = 1
        loadRecords(pageIndex, "0", true)
    }

    override fun initViews() {
        rgTab.getChildAt(0).apply {
            (this as RadioButton).isChecked = true
        }
        rgTab.setOnCheckedChangeListener { group, checkedId ->
            onCallTypeChanged(group, checkedId)

        }
        //请求记录
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(requireHostActivity()))) {
            adapter?.setEmptyView(R.layout.empty_trace_view, rvCallRecord)
            refresh()
        } else {
            adapter?.setEmptyView(R.layout.empty_login_view, rvCallRecord)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val entity: CallRecordEntity.RecordEntity =
            adapter?.getItem(position) as CallRecordEntity.RecordEntity
        //不展示的记录：已登录进VIP会员页，未登录进登录页
        if (TextUtils.equals(entity.not_show, "1")) {
            if (StringUtil.isLoggedIn(context)) {
                Router.open(requireHostActivity(), "/OARUserInfoModule/vipCenterPage")
            } else {
                Router.open(requireHostActivity(), "/OARUserInfoModule/presentLoginPage")
            }
            return
        }
        val viewId: Int? = view?.id
        when {
            viewId == R.id.ivCall -> {
                val map: HashMap<String, Any> = HashMap()
                map["call_id"] = entity.call_id
                map["type"] = 0
                map["house_id"] = entity.house_id
                presenter.getLandMobile(map)
            }
            viewId == R.id.llMark -> {
                showRemarkDialog(entity)
            }
            viewId == R.id.cl_container -> {
                // The sale detail page opens only for records that are on sale and whose
                // house_status is "0". Taps on other records do nothing.
                if (entity.sale_info?.isSale == "1" && "0" == entity.house_status) {
                    val bundle = Bundle()
                    bundle.putString("house_id", entity.house_id)
                    Router.openWithBundle(requireHostActivity(), "/OARHouseModule/sellHouseDetailPage", bundle)
                }
            }
        }
    }


    /**
     * 请求通话记录列表
     */
    fun loadRecords(pageIndex: Int, order: String, isRefresh: Boolean) {
        if (pageIndex == 1 && order == "0") isSubList = false
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(requireHostActivity()))) {
            val params = HashMap<String, Any>().apply {
                this["P"] = pageIndex//页码
                this["house_status"] = order
                this["S"] = 10
                this["call_type"] = callType
            }
            presenter.refreshCallList(params, isRefresh)
        } else {
            if (refreshLayout != null) {
                refreshLayout?.isRefreshing = false
            }
            ToastUtil.showWarning("请先登录")
        }
    }

    /**
     * 请求更多
     */
    private fun loadMore() {
        // Once onCallRecord has switched to the "1" list, each load-more moves to the next page of
        // that list. Before that, the next page of the "0" list is requested.
        if (isSubList) {
            loadRecords(++subPage, "1", false)
        } else {
            loadRecords(++pageIndex, "0", false)
        }
    }


    override fun onHouseCommentEdited(data: String) {
        pageIndex = 1
        loadRecords(pageIndex, "0", true)
    }

    @SuppressLint("CheckResult")
    override fun onConnectMobile(data: ConnectMobileEntity) {
        callPhoneBean = data
        // ACTION_CALL dials without asking the user, so it needs CALL_PHONE. callPhoneBean is
        // stored before the request so the grant callback can read the number.
        RxPermissions(requireHostActivity()).requestEach(Manifest.permission.CALL_PHONE)
            .filter { it.name == Manifest.permission.CALL_PHONE }.subscribe {
                if (it.granted) {
                    callPhoneNumber()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    /**
     * The spinner is stopped for every response, whether it came from a pull, a tab switch or a
     * load-more.
     */
    override fun onCallRecord(data: CallRecordEntity, hasMore: Boolean) {
        if (refreshLayout != null) {
            refreshLayout?.isRefreshing = false
        }
        // Page 1 means a fresh list, so the old items are cleared before the new ones are
        // appended.
        if (pageIndex == 1) {
            adapter.setNewData(null)
        }
        // An empty or null list ends load-more, so the adapter stops asking for further pages.
        if (StringUtil.isNotEmptyList(data.list)) {
            adapter.addData(data.list ?: arrayListOf())
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        // When hasMore is set, isSubList is turned on and page 1 of the "1" list is requested,
        // so later load-more calls follow that list.
        if (hasMore) {
            isSubList = true
            pageIndex++
            subPage = 1
            loadRecords(1, "1", false)
        }
    }

    override fun onTraceError(data: String) {
        refreshLayout?.isRefreshing = false
        if (data.isNotEmpty()) {
            ToastUtil.showWarning(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The root view is kept so onFirstVisible can find the refresh layout. A null view from
        // the base class throws here.
        rootView = view!!
        return rootView
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChanged(event: CommonBean) {
        // Only a value of "1" acts on a login or logout event. Logout clears the list and shows
        // the login prompt; login reloads from page 1.
        if ("login_out" == event.key && "1" == event.value) {
            adapter?.setNewData(null)
            adapter.setEmptyView(R.layout.empty_login_view, rvCallRecord)
        } else if ("login_in" == event.key && "1" == event.value) {
            adapter.setEmptyView(R.layout.empty_view, rvCallRecord)
            refresh()
        }
    }

    /**
     * 权限申请成功直接拨打电话
     */
    private fun callPhoneNumber() {
        if (StringUtil.isNotBlank(callPhoneBean.connect_mobile)) {
            val data: Uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = data
            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    /**
     * 展示房源备注弹窗
     */
    private fun showRemarkDialog(entity: CallRecordEntity.RecordEntity) {
        val inputDialog = BltInputDialog().apply {
            setTitleText("备注信息")
            setInputType(2)
            setSelectListener { dialog, id ->
                onRemarkConfirmed(this, entity, dialog, id)
            }
        }
        inputDialog.showDialog((requireHostActivity() as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * 添加房源备注
     */
    private fun onRemarkConfirmed(
        inputDialog: BltInputDialog,
        data: CallRecordEntity.RecordEntity,
        dialog: BltBaseDialog,
        id: Int
    ) {
        // Only id 0 validates and sends the remark. Every other id just closes the dialog.
        if (id == 0) {
            val content = inputDialog.getInputText()?.toString()
            // An empty remark shows a warning and returns before dismissSafely, so the dialog
            // stays open for input.
            if (!StringUtil.isNotEmpty(content)) {
                ToastUtil.showWarning("请输入备注信息")
                return
            }

            val param = HashMap<String, Any>()
            // A record without call_id or house_id throws here rather than sending a partial
            // request.
            param["call_id"] = data.call_id!!
            param["house_id"] = data.house_id!!
            param["call_comment"] = content!!
            presenter.editHouseComment(param)
        }
        dialog.dismissSafely()
    }


    /**
     * 通话类型（0：全部；1：呼出；2：呼入）
     */
    @SensorsDataInstrumented
    fun onCallTypeChanged(group: RadioGroup, checkedId: Int) {
        // Each tab resets to page 1 of the "0" list, and isRefresh is true. Inbound maps to "2"
        // and outbound to "1", as the doc comment states.
        when (checkedId) {
            R.id.rbAll -> {
                callType = "0"
                pageIndex = 1
                loadRecords(1, "0", true)
            }
            R.id.rbCallIn -> {
                callType = "2"
                pageIndex = 1
                loadRecords(1, "0", true)
            }
            R.id.rbCallOut -> {
                callType = "1"
                pageIndex = 1
                loadRecords(1, "0", true)
            }
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(
            group,
            checkedId
        )
    }

}
