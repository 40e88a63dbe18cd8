package com.gardevik.trace.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.Router
import app.trace.callback.NorveNexListener
import app.util2.StringUtil
import app.util2.UserPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.noober.background.view.BLFrameLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.R
import com.gardevik.trace.adapter.CollectHouseAdapter
import com.gardevik.trace.entity.HouseResBean
import com.gardevik.trace.entity.ShareDataEntity
import tiktok.TiktokApiFactory
import house.action.HouseCollectContract
import house.action.HouseCollectPresenter
import org.greenrobot.eventbus.Subscribe
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList
import java.util.HashMap

/**
 * Lists the user's collected houses in two parts: the main list (house_status "0") and, after it,
 * a sub list (house_status "1") that loads once the main list runs out.
 */
class CollectHouseFragment : BaseFragment<HouseCollectContract>(), BaseQuickAdapter.OnItemChildClickListener, NorveNexListener, BaseQuickAdapter.OnItemClickListener {

    var adapter: CollectHouseAdapter = CollectHouseAdapter(ArrayList<MultiItemEntity>())

    //打电话相关
    private lateinit var callPhoneBean: ConnectMobileEntity

    /**
     * Last sub-list page loaded; 0 means no sub-list page has been shown yet, which the first-item
     * flag in onHouseListShown depends on.
     */
    private var subPage = 0
    private var mainPage = 1
    /**
     * Decides which list the load-more listener pages, so it must match the last list the
     * presenter answered for.
     */
    private var isSubList = false

    override fun initViews() {
        // Without a stored user id, nothing is loaded and the login empty view is shown.
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(requireHostActivity()))) {
            adapter.setEmptyView(
                R.layout.empty_view,
                view?.findViewById<RecyclerView>(R.id.rvCollectHouse)
            )
            refresh()
        } else {
            adapter.setEmptyView(
                R.layout.empty_login_view,
                view?.findViewById<RecyclerView>(R.id.rvCollectHouse)
            )
        }
    }

    override fun getLayoutId() = R.layout.fragment_collect_house

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        // Logging out drops all rows so another user's collection is not left on screen.
        if (event.key == "login_out" && event.value == "1") {
            adapter.setNewData(null)
            adapter.setEmptyView(
                R.layout.empty_login_view,
                view?.findViewById<RecyclerView>(R.id.rvCollectHouse)
            )
        } else if (event.key == "login_in" && event.value == "1") {
            adapter.setEmptyView(
                R.layout.empty_view,
                view?.findViewById<RecyclerView>(R.id.rvCollectHouse)
            )
            refresh()
        } else if (event.key == "collect_house") {
            //收藏 刷新
            if (isVisible2()) {
                refresh()
            } else {
                doOnNextVisible {
                    refresh()
                }
            }
        }
    }

    /**
     * Resets to the main list only; subPage keeps its value here, while the swipe listener resets
     * it too.
     */
    override fun refresh() {
        isSubList = false
        mainPage = 1
        loadHouses(1, "0", true)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Registration happens on first visibility but unregistration only in onDestroy, so events
        // fired before the page is first shown are not received.
        EventBus.getDefault().register(this)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rvCollectHouse)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnItemClickListener(this@CollectHouseFragment)
        adapter.setOnItemChildClickListener(this@CollectHouseFragment)
        // Pages whichever list was shown last: page n+1 of the sub list when isSubList is set,
        // otherwise of the main list.
        adapter.setOnLoadMoreListener({
            // 加载下一页
            if (isSubList) {
                loadHouses(subPage + 1, "1", false)
            } else {
                loadHouses(mainPage + 1, "0", false)
            }
        }, recyclerView)

        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener {
            isSubList = false
            subPage = 0
            mainPage = 1
            loadHouses(1, "0", false)
        }

        // A second listener bound through loadingHelper on the same layout; it reloads without
        // resetting isSubList or subPage.
        val layout = view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        layout?.let {
            loadingHelper.bindTargetView(it) {
                mainPage = 1
                loadHouses(1, "0", true)
            }
        }

        requireView().findViewById<BLFrameLayout>(R.id.llFocusLocation).setOnClickListener {
            // 通知切换主页面
            EventBus.getDefault().post(CommonBean("switch_main_fragemnt", "1"))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun loadHouses(page: Int, houseStatus: String, isShowLoading: Boolean) {
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(context))) {
            val params = HashMap<String, Any>()
            // "P" carries the page number and "S" a fixed size of 10 per request.
            params["P"] = page
            params["S"] = 10
            params["house_status"] = houseStatus
            presenter.loadCollectHouseList(params, isShowLoading)
        } else {
            val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            refreshLayout?.isRefreshing = false
            // Also stops the spinner so a swipe without login does not stay refreshing.
            ToastUtil.showWarning("请先登录")
        }
    }

    override fun onCollectCancelled(position: Int, isClean: Boolean) {
        // isClean drops the clear header row and every house row with house_status "1", leaving
        // only main-list rows.
        if (isClean) {
            val mutableIterator = adapter.data.iterator()
            while (mutableIterator.hasNext()) {
                val houseResBean = mutableIterator.next()
                if (houseResBean.itemType == CollectHouseAdapter.clearItemType)
                    mutableIterator.remove()
                if (houseResBean.itemType == CollectHouseAdapter.houseItemType) {
                    if ("1" == (houseResBean as HouseResBean).house_status) {
                        mutableIterator.remove()
                    }
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            // A single delete removes just the row at position, so position must still match the
            // adapter at this point.
            adapter.remove(position)
        }
    }

    override fun onTraceError(data: String) {
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.isRefreshing = false

        if (data.isNotEmpty())
            ToastUtil.showWarning(data)
    }

    override fun onHouseListShown(
        page: Int,
        houses: List<HouseResBean>?,
        houseStatus: String,
        isSubList: Boolean,
        isRefresh: Boolean
    ) {
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.isRefreshing = false
        // Page 1 of the main list replaces everything, including any sub-list rows appended
        // earlier.
        if (page == 1 && houseStatus == "0") {
            adapter.setNewData(null)
        }
        if (StringUtil.isNotEmptyList(houses)) {
            if ("1" == houseStatus) {
                // Only the first item of the first sub-list page gets clear_flag "1", which marks
                // where the sub list begins.
                if (subPage == 0 && !houses.isNullOrEmpty())
                    houses[0].clear_flag = "1"
            }
            adapter.addData(houses!!)
            adapter.loadMoreComplete()
        } else {
            // An empty sub-list page ends load-more for good; an empty main-list page only
            // completes, so paging can move on.
            if ("1" == houseStatus) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        }
        // The presenter's isSubList and isRefresh decide the paging state: the sub-list page is
        // kept only when isRefresh is true, otherwise it is reset to 0.
        this.isSubList = isSubList
        if (isSubList) {
            if (isRefresh) {
                subPage = page
            } else {
                subPage = 0
            }
        } else {
            mainPage = page
        }
        // When page 1 of the main list is empty, the sub list is requested at once so the screen
        // is not left blank.
        if (page == 1 && houseStatus == "0" && (houses == null || houses.isEmpty())) {
            loadHouses(1, "1", true)
        }
    }

    override fun createPresenter(): HouseCollectContract {
        return HouseCollectPresenter(this, loadingHelper)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.flDel -> {
                //显示删除dialog
                val houseItem = adapter?.getItem(position) as HouseResBean
                showDeleteRecordDialog(position, houseItem)
            }
            R.id.ivCall -> {
                val houseItem = adapter?.getItem(position) as HouseResBean
                // Rows with a mask_text are locked; calls and remarks are only allowed when it is
                // null or empty.
                if (houseItem.sale_info?.mask_text.isNullOrEmpty()) {
                    val param = HashMap<String, Any>()
                    param["house_id"] = houseItem.house_id!!
                    param["type"] = 0
                    presenter.getLandMobile(param)
                }
            }
            R.id.llMark -> {
                val houseItem = adapter?.getItem(position) as HouseResBean
                if (houseItem.sale_info?.mask_text.isNullOrEmpty()) {
                    showRemarkDialog(houseItem)
                }
            }
            R.id.llClear -> {
                //清空已出租
                showClearRentedDialog(position)
            }
            R.id.tvSendWechat -> {
                //分享
                val houseItem = adapter?.getItem(position) as HouseResBean
                if (!StringUtil.isLoggedIn(requireHostActivity())) {
                    Router.open(requireHostActivity(), "/OARUserInfoModule/presentLoginPage")
                } else {
                    val bundle = Bundle()
                    bundle.putString("houseId", houseItem.house_id)
                    Router.openWithBundle(
                        requireHostActivity(),
                        "/OARHouseModule/shareHouseDetailPage",
                        bundle
                    )
                }
            }
            R.id.tvSendTiktok -> {
                //抖音分享
                val houseItem = adapter?.getItem(position) as HouseResBean
                if (!StringUtil.isLoggedIn(requireHostActivity())) {
                    Router.open(requireHostActivity(), "/OARUserInfoModule/presentLoginPage")
                } else {
                    val douYinApi = TiktokApiFactory.create(requireHostActivity())
                    if (douYinApi.isAppInstalled) {
                        // A null house_id ends the click without requesting share data.
                        presenter.loadShareData(houseItem.house_id ?: return)
                    } else {
                        ToastUtil.showWarning("请先安装抖音")
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (adapter?.getItemViewType(position)) {
            CollectHouseAdapter.clearItemType -> {
            }
            CollectHouseAdapter.houseItemType, CollectHouseAdapter.saleItemType -> {
                val houseEntity = adapter.getItem(position) as HouseResBean
                // Sale rows always return here; they open the sale detail only when unmasked and
                // never reach the member checks below.
                if (houseEntity.sale_info?.is_sale == "1") {
                    if (houseEntity.sale_info?.mask_text.isNullOrEmpty()) {
                        val bundle = Bundle().apply {
                            putString("house_id", houseEntity.house_id)
                        }
                        Router.openWithBundle(activity, "/OARHouseModule/sellHouseDetailPage", bundle)
                    }
                    return
                }
                if(houseEntity.is_member == "1"){
                    SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")
                    // A hidden member house with a zero vip_house_cnt sends the user to the VIP
                    // centre, or to login first; a non-zero count shows a toast that one package
                    // unit is used, then opens the detail.
                    if (houseEntity.not_show == "1") {
                        if (houseEntity.vip_house_cnt == 0) {
                            if (StringUtil.isLoggedIn(context)) {
                                Router.open(requireHostActivity(), "/OARUserInfoModule/vipCenterPage")
                            } else {
                                Router.open(requireHostActivity(), "/OARUserInfoModule/presentLoginPage")
                            }
                            return
                        } else {
                            ToastUtil.showNormal("消耗1套餐数")
                        }
                        val bundle = Bundle()
                        bundle.putString("house_id", houseEntity.house_id)
                        // Every path into the house detail from this list passes entrance "14".
                        bundle.putString("entrance", "14")
                        Router.openWithBundle(
                            activity, "/OARHouseModule/goToHouseDetail", bundle
                        )
                    }else{
                        val bundle = Bundle()
                        bundle.putString("house_id", houseEntity.house_id)
                        bundle.putString("entrance", "14")
                        Router.openWithBundle(
                            activity, "/OARHouseModule/goToHouseDetail", bundle
                        )
                    }
                }else{
                    val bundle = Bundle()
                    bundle.putString("house_id", houseEntity.house_id)
                    bundle.putString("entrance", "14")
                    Router.openWithBundle(
                        activity, "/OARHouseModule/goToHouseDetail", bundle
                    )
                }
            }
        }
    }

    /**
     * An edited remark reloads page 1 of the main list with the loading view.
     */
    override fun onHouseCommentEdited(data: String) {
        mainPage = 1
        loadHouses(1, "0", true)
    }

    @SuppressLint("CheckResult")
    override fun onConnectMobile(data: ConnectMobileEntity) {
        // Stored before asking for permission because callPhone runs later, inside the permission
        // callback, and reads this field.
        callPhoneBean = data

        RxPermissions(requireHostActivity())
            .requestEach(android.Manifest.permission.CALL_PHONE)
            .filter {
                it.name == android.Manifest.permission.CALL_PHONE
            }
            .subscribe {
                if (it.granted) {
                    callPhone()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    @SuppressLint("CheckResult")
    override fun onShareData(data: ShareDataEntity) {
        // A null or empty video_url skips the permission request and shows the download-failure
        // toast.
        data.video_url?.takeIf { item ->
            item.isNotEmpty()
        }?.let {
            RxPermissions(requireHostActivity())
                .request(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe {
                    // The download starts only when both storage permissions are granted.
                    if (it) {
                        presenter.downloadVideo(data.video_url, data.share_id)
                    } else {
                        ToastUtil.showWarning("请开启读写权限")
                    }
                }
        } ?: ToastUtil.showWarning("视频下载失败")
    }

    private fun showClearRentedDialog(position: Int) {
        val messageDialog = BltMessageDialog()
        messageDialog.setStyle(2)
        messageDialog.setConfirmText("删除")
        messageDialog.setCancelText("取消")
        messageDialog.setMessage("确定要清空已出租房源记录吗？")
        messageDialog.setCancelable(true)
        // Select position 0 is the confirm button; any other choice only closes the dialog.
        messageDialog.setSelectListener { _, selectPosition ->
            if (selectPosition == 0) {
                val params = HashMap<String, Any>()
                // Clearing rented houses sends a flag and the row position rather than a house_id.
                params["clear_rented_house"] = 1
                params["position"] = position
                presenter.cancelCollect(params, true)
            }
            messageDialog.dismissSafely()
        }
        // Needs the context to be a FragmentActivity, otherwise the cast throws.
        messageDialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    private fun showDeleteRecordDialog(position: Int, houseEntity: HouseResBean) {
        val messageDialog = BltMessageDialog()
        messageDialog.setStyle(2)
        messageDialog.setConfirmText("删除")
        messageDialog.setCancelText("取消")
        messageDialog.setMessage("确定要删除该条记录吗？")
        messageDialog.setCancelable(true)
        messageDialog.setSelectListener { _, selectPosition ->
            if (selectPosition == 0) {
                val params = HashMap<String, Any>()
                params["position"] = position
                // house_id must be non-null here, or the !! throws when the user confirms.
                params["house_id"] = houseEntity.house_id!!
                presenter.cancelCollect(params, false)
            }
            messageDialog.dismissSafely()
        }
        messageDialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    fun showRemarkDialog(houseEntity: HouseResBean) {
        val inputDialog = BltInputDialog()
        inputDialog.setTitleText("备注信息")
        inputDialog.setButtonMode(2)
        inputDialog.setSelectListener { dialog, selectPosition ->
            if (selectPosition == 0) {
                val mark = inputDialog.getInputText()?.toString()
                if (StringUtil.isNotEmpty(mark)) {
                    val params = HashMap<String, Any>()
                    params["house_id"] = houseEntity.house_id!!
                    params["house_comment"] = mark!!
                    presenter.editHouseComment(params)
                } else {
                    // 未输入内容时保留弹窗
                    ToastUtil.showWarning("请输入备注信息")
                    // Returning before dismissSafely keeps the dialog open so the user can enter
                    // text.
                    return@setSelectListener
                }
            }
            dialog.dismissSafely()
        }
        // Needs the host activity to be an RxAppCompatActivity, otherwise the cast throws.
        inputDialog.showDialog((requireHostActivity() as RxAppCompatActivity).supportFragmentManager)
    }

    private fun callPhone() {
        // 直接拨打联系电话
        if (StringUtil.isNotBlank(callPhoneBean.connect_mobile)) {
            val uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            // ACTION_CALL dials straight away, which is why CALL_PHONE is requested before this
            // runs.
            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }
}
