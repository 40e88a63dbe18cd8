package com.gardevik.trace.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.trace.R
import com.gardevik.trace.adapter.LocationHouseListAdapter
import com.gardevik.trace.entity.FocusLocationDetailEntity
import com.gardevik.trace.entity.HouseResBean
import com.gardevik.trace.entity.ShareDataEntity
import app.navigation.Router
import app.trace.callback.ShareTraceListener
import app.util2.StringUtil
import tiktok.TiktokApiFactory
import focus.filter.FocusFilterFormatter
import house.action.HouseShareContract
import house.action.VideoSharePresenter
import org.greenrobot.eventbus.Subscribe
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 描述: 关注位置详情
 */
public class FocusLocationDetailActivity : BaseMvpActivity<HouseShareContract>(), ShareTraceListener,
    BaseQuickAdapter.OnItemClickListener {

    @Arg("care_id")
    var careId: String? = null

    private var oneDayOnly: Boolean = false

    var page: Int = 1

    val adapter by lazy { LocationHouseListAdapter(ArrayList()) }

    public override fun createPresenter(): VideoSharePresenter {
        return VideoSharePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_focus_location_detail
    }

    override fun initViews() {
        super.initViews()
        //设置 toolbar 高度
        val toolbar = findViewById<BltToolbar>(R.id.tool_bar)
        BltStatusBarManager(this).applyStatusBarPadding(toolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    fun initView() {
        // This overwrites any value injected for the "care_id" argument with the "careId" extra,
        // which is null if the intent lacks it.
        this.careId = intent.getStringExtra("careId")
        adapter.bindToRecyclerView(findViewById(R.id.rv_house))
        adapter.onItemClickListener = this
        adapter.setOnLoadMoreListener({
            // The page number is incremented before the request, so page holds the page last asked
            // for, which onFocusLocationDetail compares with 1.
            requestHouseList(++page, false)
        }, findViewById(R.id.rv_house))
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener { refreshFirstPage() }
        adapter.setOnItemChildClickListener { _, view, position ->
            val houseResBean = adapter.data[position] as? HouseResBean
            when (view.id) {
                R.id.tvSendTiktok -> {
                    //未登录，去登录
                    if (!StringUtil.isLoggedIn(this)) {
                        Router.open(this, "/OARUserInfoModule/presentLoginPage")
                        return@setOnItemChildClickListener
                    }
                    //生成转发小视频
                    val create = TiktokApiFactory.create(this)
                    // The share data is requested only when the Tiktok app is installed and the
                    // row has a house_id.
                    if (create.isAppInstalled) {
                        houseResBean?.house_id?.let { presenter.loadShareData(it) }
                    } else {
                        ToastUtil.showWarning("请先安装抖音")
                    }
                }
                R.id.tvSendWechat -> {
                    //未登录，去登录
                    if (!StringUtil.isLoggedIn(this)) {
                        Router.open(this, "/OARUserInfoModule/presentLoginPage")
                        return@setOnItemChildClickListener
                    }
                    val bundle = Bundle()
                    bundle.putString("houseId", houseResBean?.house_id)
                    Router.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", bundle)
                }
            }
        }
    }

    /**
     * Pull to refresh reloads page 1 without the loading indicator, since the swipe spinner is
     * already visible.
     */
    fun refreshFirstPage() {
        page = 1
        requestHouseList(page, false)
    }

    //跳第一页
    override fun refresh() {
        this.page = 1
        requestHouseList(page, true)
    }

    fun requestHouseList(page: Int, isShowLoading: Boolean) {
        val params = HashMap<String, String>().apply {
            put("P", page.toString())
            // A null careId is sent as the text "null", because toString is called on the nullable
            // value.
            put("care_id", careId.toString())
            put("publish_one_day_house", if (oneDayOnly) "1" else "0")
        }
        presenter.loadFocusDetail(params, isShowLoading)
    }

    //仅看一天内发布的房源
    fun enableOneDayFilter() {
        // Returns early when the filter is already on, so the radio group firing for an unchanged
        // selection does not reload page 1.
        if (oneDayOnly) return
        this.oneDayOnly = true
        refresh()
    }

    //取消仅看一天内发布的房源
    fun disableOneDayFilter() {
        // Returns early when the filter is already off, for the same reason as enableOneDayFilter.
        if (!oneDayOnly) return
        this.oneDayOnly = false
        refresh()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list and its listeners are set up before the first request so that the response has
        // an adapter to fill.
        initView()
        refresh()
        // Registration comes after the first refresh; onDestroy unregisters it so events stop
        // reaching a destroyed screen.
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val `object` = adapter?.data?.get(position)
        if (`object` is HouseResBean) {
            val data = `object`
            // Member houses marked not_show with no remaining vip_house_cnt send the user to the
            // VIP centre, or to login if logged out, and never open the detail page; with a
            // remaining count a notice is shown and the detail page opens.
            if (data.is_member == "1") {
                SensorsDataAPI.sharedInstance().track("vipMaskClickEvent");
                if (data.not_show == "1") {
                    if (data.vip_house_cnt == 0) {
                        if (StringUtil.isLoggedIn(this)) {
                            Router.open(this, "/OARUserInfoModule/vipCenterPage")
                        } else {
                            Router.open(this, "/OARUserInfoModule/presentLoginPage")
                        }
                        return
                    } else {
                        ToastUtil.showNormal("消耗1套餐数")
                    }
                }}
            val bundle = Bundle()
            bundle.putString("house_id", data.house_id)
            bundle.putString("entrance", "13")
            Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
        }
    }

    override fun onFinish() {
        // RESULT_OK is returned so the caller knows this screen finished after an action.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    fun deleteLocation() {
        val params = HashMap<String, String>().apply {
            put("care_id", careId.toString())
        }
        presenter.deleteCareConditions(params)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        if (event.key == "refresh_location_detail") {
            refresh()
        }
    }

    /**
     * 关注位置详情
     */
    override fun onFocusLocationDetail(data: FocusLocationDetailEntity) {
        // The swipe spinner is stopped on every response, including later pages.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        // The header is rebuilt and the list cleared only for the first page, so a refresh or
        // filter change replaces the old results while later pages append to them.
        if (page == 1) {
            addHeaderView(data)
            adapter.setNewData(ArrayList())
        }
        // An empty first page shows the empty footer and returns before the load-more state is
        // touched; an empty later page falls through to loadMoreEnd below.
        if (StringUtil.isEmpty(data.house_list) && page == 1) {
            addEmptyFooter()
            return
        }
        adapter.removeAllFooterView()

        if (StringUtil.isNotEmpty(data.house_list)) {
            adapter.addData(data.house_list)
        }
        // A page with fewer than 10 houses is taken as the last one and ends load-more; with 10 or
        // more, scrolling to the bottom asks for the next page.
        if (StringUtil.isNotEmpty(data.house_list) && data.house_list.size >= 10) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    fun addEmptyFooter() {
        val inflater = LayoutInflater.from(this)
        // The inflated activity layout is used only as the parent for layout params and is not
        // attached anywhere.
        val header = inflater.inflate(R.layout.activity_focus_location_detail, null)
        val view = inflater.inflate(R.layout.empty_view, header as ViewGroup, false)
        adapter.setFooterView(view.rootView, 0)
    }

    @SuppressLint("InflateParams")
    fun addHeaderView(data: FocusLocationDetailEntity) {
        val inflater = LayoutInflater.from(this)
        val header = inflater.inflate(R.layout.activity_focus_location_detail, null)
        val view = inflater.inflate(R.layout.item_location_header, header as ViewGroup, false)
        bindLocationHeader(view, data)
        adapter.setHeaderView(view.rootView, 0)
    }

    fun bindLocationHeader(view: View, data: FocusLocationDetailEntity) {
        val info = data.care_info
        val topDescHtml = Html.fromHtml(
            "根据你关注的位置，我们为你找到了<font color=#F7323F>${data.house_count}</font>套"
        )
        if (info?.house_type != "0" && info != null) {
            info.house_type
        }

        view.findViewById<TextView>(R.id.tv_top_title).text = topDescHtml

        view.findViewById<TextView>(R.id.tv_location).text =
            FocusFilterFormatter.describeAreasAndSubways(info)

        view.findViewById<TextView>(R.id.tv_money).text =
            FocusFilterFormatter.describePriceRange(info)

        view.findViewById<TextView>(R.id.tv_house_type).text =
            FocusFilterFormatter.describeHireAndHouseType(info)

        view.findViewById<TextView>(R.id.tv_delete).setOnClickListener { deleteLocation() }
        view.findViewById<TextView>(R.id.tv_edit).setOnClickListener { navigateToEditCare() }

        val cardLocationInfo = view.findViewById<ConstraintLayout>(R.id.cl_location_info)
        applyInfoCardStyle(cardLocationInfo)

        val rgFilter = view.findViewById<RadioGroup>(R.id.rg_filter_btn)
        // The radio button is checked before the listener is attached, so restoring the current
        // filter when the header is rebuilt does not trigger a reload.
        rgFilter.check(if (oneDayOnly) R.id.rb_24_btn else R.id.rb_all_btn)
        rgFilter.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_all_btn -> disableOneDayFilter()
                R.id.rb_24_btn -> enableOneDayFilter()
            }
        }
    }

    fun navigateToEditCare() {
        val bundle = Bundle()
        bundle.putString("care_id", careId)
        Router.openWithBundle(this, "/OARTraceModule/addCarePositionPage", bundle)
    }
    fun applyInfoCardStyle(view: ConstraintLayout) {
        view.elevation = 5f
        view.background = ContextCompat.getDrawable(this, R.drawable.bg_tag_unselect)

    }

    @SuppressLint("CheckResult")
    override fun onShareData(data: ShareDataEntity) {
        // The storage permissions are requested only when there is a video URL; the download
        // starts only after both are granted.
        if (data.video_url != null && data.video_url.isNotEmpty()) {
            val rxPermissions = RxPermissions(this)
            rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .subscribe { granted ->
                    if (granted) {
                        presenter.downloadVideo(data.video_url, data.share_id)
                    } else {
                        ToastUtil.showWarning("请开启读写权限")
                    }
                }
        } else {
            ToastUtil.showWarning("视频下载失败")
        }
    }
}
