package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.api.HomeApiService
import app.imageplugin.SobotChatHelper
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.appbar.AppBarLayout
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sobot.chat.api.enumtype.SobotAutoSendMsgMode
import com.sobot.chat.api.model.Information
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.base.widget.CommuteCompanyLayout
import com.gardevik.homemodule.widget.CommuteCompanyTextView
import com.gardevik.homemodule.widget.CommuteTransportSelectorView
import com.gardevik.homemodule.widget.CommuteTripSelectorView
import app.density.DisplayUnits
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.ui.common.LoadingStatusController
import network.api.ApiConfig
import net.bravelin.LoadingObserver
import okhttp3.ResponseBody
import com.tbruyelle.rxpermissions2.RxPermissions
import app.navigation.Router
import tiktok.TiktokApi
import tiktok.TiktokApiFactory
import app.util2.AppBarStateListener
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.EventTracker
import app.util2.ImmersiveUtil
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.StringUtil
import app.util2.ShareUtil
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.min

class CommuteActivity : RxAppCompatActivity(), View.OnClickListener {
    private lateinit var rentTypeViews: Array<BltTextView>
    private lateinit var commuteSp: SharedPreferences
    private var latitude: String? = null
    private var longitude: String? = null
    private var cityCode: String? = null
    private var houseListDisposable: Disposable? = null
    private var tripViewWrapper: CommuteTripSelectorView.TripViewWrapper? = null
    private var companyLayoutWidth = 0f
    private var scrollOffset = 0
    private var filterDialog: CommuteFilterDialog? = null
    private var needReturnInfo: String? = null
    private val loadingHelper = LoadingStatusController()
    private var pageIndex = 1
    private val trackParams = HashMap<String, Any>()
    private var ivEmptyIcon: ImageView? = null
    private var emptyTextView: TextView? = null
    private val emptyViewLazy = lazy {
        val emptyView = layoutInflater.inflate(
            R.layout.house_list_empty_view,
            findViewById<RecyclerView>(R.id.rvHouse),
            false
        )
        ivEmptyIcon = emptyView.findViewById<ImageView>(R.id.ivIcon)
        emptyTextView = emptyView.findViewById<TextView>(R.id.tvText)
        emptyTextView!!.text = "设置公司地址，开始找房"
        emptyView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5))
        return@lazy emptyView
    }

    private val requestParams: ArrayMap<String, Any?> = ArrayMap<String, Any?>().also {
        it["P"] = 1
        it["S"] = 20
        it["commute_way"] = 1
        it["commute_minute"] = 30
    }
    private var filterParams: MutableMap<String, Any> = LinkedHashMap()

    private val houseAdapterLazy = lazy { HomeHouseListAdapter(emptyList()) }

    /**
     * 折叠区域是否是展开状态
     */
    private var isAppBarExpanded = true

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commute)
        commuteSp = getSharedPreferences("commute_info", MODE_PRIVATE)
        // The retry action always reloads page 1, which resets the list and not the paging.
        loadingHelper.bindTargetView(findViewById<RecyclerView>(R.id.rvHouse)) { loadHouseList(1) }
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolbar))
        ImmersiveUtil.setImmersive(this)
        cityCode = CityUtils.getCurrentCityId()
        initViews()
        // Restoring and the first load wait for a post so the selector views are laid out before
        // setCurrentDate and setCurrentPosition run, and before loadHouseList reads their current
        // values.
        findViewById<RecyclerView>(R.id.rvHouse).post {
            restoreCommuteInfo()
            loadHouseList(1)
        }
        findViewById<AppBarLayout>(R.id.mAppBarLayout).addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateListener.State) {
                if (state == AppBarStateListener.State.COLLAPSED) {
                    isAppBarExpanded = false
                    findViewById<ConstraintLayout>(R.id.clFilter).setBackgroundColor(Color.WHITE)
                    updateRentTypeColors()
                } else {
                    isAppBarExpanded = true
                    findViewById<ConstraintLayout>(R.id.clFilter).setBackgroundColor(Color.TRANSPARENT)
                    updateRentTypeColors()
                }
            }
        })
    }

    private fun initViews() {
        findViewById<RecyclerView>(R.id.rvHouse).adapter = houseAdapterLazy.value
        houseAdapterLazy.value.emptyView = emptyView()
        houseAdapterLazy.value.setOnLoadMoreListener({ loadMoreHouses() }, findViewById<RecyclerView>(R.id.rvHouse))
        houseAdapterLazy.value.setOnItemClickListener { adapter, view, position ->
            onHouseItemClick(adapter, view, position)
        }
        houseAdapterLazy.value.setOnItemChildClickListener { adapter, view, position ->
            onHouseItemChildClick(adapter, view, position)
        }
        rentTypeViews = arrayOf(
            findViewById<BltTextView>(R.id.tvRentWayAll),
            findViewById<BltTextView>(R.id.tvWholeRent),
            findViewById<BltTextView>(R.id.tvShareRent),
            findViewById<BltTextView>(R.id.tvApartment)
        )
        // This is a quick select, so no request is sent before the coordinates are restored.
        selectRentType(findViewById<BltTextView>(R.id.tvRentWayAll), true)
        for (rentType in rentTypeViews) {
            rentType.setOnClickListener(this)
        }
        findViewById<ImageView>(R.id.ivTripArrow).setOnClickListener(this)
        findViewById<BltTextView>(R.id.tvTrip).setOnClickListener(this)
        findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivExpand).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCustomerService).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivFilter).setOnClickListener(this)
        findViewById<CommuteTripSelectorView>(R.id.tripSelectorView).post { initTripSelector() }
        findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).setOnItemCheckedListener { position ->
            val elementContent = when (position) {
                0 -> "公交"
                1 -> "开车"
                2 -> "骑行"
                3 -> "步行"
                else -> "公交"
            }
            trackParams["element_content"] = elementContent
            EventTracker.track(trackParams, "commuteTripClick")
            val tvTripAndTransport = findViewById<TextView>(R.id.tvTripAndTransport)
            tvTripAndTransport.text = " · ${
                findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).getCurrentData()
            }${
                findViewById<CommuteTripSelectorView>(R.id.tripSelectorView).getCurrentData()
            }分钟内"
            // The transport position is saved as-is and restored by position, so reordering the
            // selector changes what saved users see.
            commuteSp.edit().putInt("transport", position).apply()
            loadHouseList(1)
        }
        findViewById<CommuteTripSelectorView>(R.id.tripSelectorView).setOnItemSelectedListener { minutesPosition, minutesData ->
            val tvTripAndTransport = findViewById<TextView>(R.id.tvTripAndTransport)
            tvTripAndTransport.text = " · ${
                findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).getCurrentData()
            }${minutesData}分钟内"
            findViewById<BltTextView>(R.id.tvTrip).text = "${minutesData}分钟内"
            tripViewWrapper?.collapse()

            // 保存选择的通勤时间
            commuteSp.edit()
                .putInt("commute_time", minutesPosition)
                .putInt("commute_data", minutesData)
                .apply()
            loadHouseList(1)
        }
        // The width is read after layout, since before that it is 0. The scroll listener relies on
        // it.
        findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).post {
            companyLayoutWidth = findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).width.toFloat()
        }
        findViewById<AppBarLayout>(R.id.mAppBarLayout).addOnOffsetChangedListener { _, verticalOffset ->
            scrollOffset = verticalOffset
            // 交通方式/通勤时间 渐显渐隐
            val expandRange = 50
            // The fraction is the share of the scroll range travelled, capped at 1. For example,
            // with an app bar 600 px tall and 50 dp worth 150 px, an offset of -225 gives 225 /
            // 450 = 0.5, and -450 or beyond gives 1. It drives the fades, the slide and the arrow
            // rotation below.
            var fraction = min(abs(verticalOffset) / (findViewById<AppBarLayout>(R.id.mAppBarLayout).height - DisplayUnits.dpToPx(expandRange)).toFloat(), 1f)
            findViewById<TextView>(R.id.tvTripAndTransport).alpha = fraction
            // 位移
            val distance = findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).left - findViewById<MediumBoldTextView>(R.id.tvCompanyTitle).left
            findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).translationX = -distance * fraction
            findViewById<MediumBoldTextView>(R.id.tvCompanyTitle).translationX = -distance * fraction
            findViewById<MediumBoldTextView>(R.id.tvCompanyTitle).alpha = 1 - fraction
            // 旋转ivExpand
            findViewById<ImageView>(R.id.ivExpand).pivotX = findViewById<ImageView>(R.id.ivExpand).width / 2f
            findViewById<ImageView>(R.id.ivExpand).pivotY = findViewById<ImageView>(R.id.ivExpand).height / 2f
            findViewById<ImageView>(R.id.ivExpand).rotation = 90 * fraction
            // 渐显渐隐
            applyFadeByOffset(
                findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView),
                abs(verticalOffset),
                0,
                findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).height -
                        findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).paddingTop
            )
            // When the trip list is open it sits between the transport row and the trip title, so
            // the title fade must start only after both have scrolled past. Otherwise it starts
            // right after the transport row.
            if (tripViewWrapper?.isExpand() == true) {
                val range1 = findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).height
                val range2 = range1 + findViewById<CommuteTripSelectorView>(R.id.tripSelectorView).height -
                        findViewById<CommuteTripSelectorView>(R.id.tripSelectorView).paddingTop
                applyFadeByOffset(findViewById<CommuteTripSelectorView>(R.id.tripSelectorView), abs(verticalOffset), range1, range2)
                val range3 = findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).height +
                        findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).height
                val range4 = range3 + findViewById<MediumBoldTextView>(R.id.tvTripTitle).height -
                        findViewById<MediumBoldTextView>(R.id.tvTripTitle).paddingTop
                applyFadeByOffset(findViewById<MediumBoldTextView>(R.id.tvTripTitle), abs(verticalOffset), range3, range4)
                applyFadeByOffset(findViewById<BltTextView>(R.id.tvTrip), abs(verticalOffset), range3, range4)
                applyFadeByOffset(findViewById<View>(R.id.viewDivider1), abs(verticalOffset), range3, range4)
            } else {
                val range1 = findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).height
                val range2 = range1 + findViewById<MediumBoldTextView>(R.id.tvTripTitle).height -
                        findViewById<MediumBoldTextView>(R.id.tvTripTitle).paddingTop
                applyFadeByOffset(findViewById<MediumBoldTextView>(R.id.tvTripTitle), abs(verticalOffset), range1, range2)
                applyFadeByOffset(findViewById<BltTextView>(R.id.tvTrip), abs(verticalOffset), range1, range2)
                applyFadeByOffset(findViewById<View>(R.id.viewDivider1), abs(verticalOffset), range1, range2)
            }
            // 位移消失后再offset一下
            val targetPercent = 0.05
            if (fraction < targetPercent) {
                findViewById<TextView>(R.id.tvTripAndTransport).visibility = View.GONE
                val layoutParams = findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).layoutParams as ConstraintLayout.LayoutParams
                if (layoutParams.endToStart != R.id.ivExpand) {
                    layoutParams.width = 0
                    layoutParams.endToStart = R.id.ivExpand
                    findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).layoutParams = layoutParams
                }
            } else {
                findViewById<TextView>(R.id.tvTripAndTransport).visibility = View.VISIBLE
                val layoutParams = findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).layoutParams as ConstraintLayout.LayoutParams
                // Once scrolling starts, the row gets a fixed width in place of its constraint.
                // The width is its measured expanded width plus the slide distance minus the
                // expand icon, so the shifted row keeps its text from running under the icon.
                if (layoutParams.endToStart != ConstraintLayout.LayoutParams.UNSET) {
                    val expandWidth = findViewById<ImageView>(R.id.ivExpand).width
                    layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                    // companyLayoutWidth is captured in a post, so until the first layout it is
                    // still 0 and the width comes only from distance minus the icon width.
                    layoutParams.width = (companyLayoutWidth + distance - expandWidth).toInt()
                    findViewById<CommuteCompanyLayout>(R.id.llCompanyInfo).layoutParams = layoutParams
                }
            }
            // The trip arrow has no fade of its own; it always copies the trip label's alpha so
            // the two vanish together.
            findViewById<ImageView>(R.id.ivTripArrow).alpha = findViewById<BltTextView>(R.id.tvTrip).alpha
        }
    }

    /**
     * Maps the offset onto alpha, fully visible below minRange and hidden above maxRange. For
     * example, with minRange 100, maxRange 300 and offset 250, alpha is 1 - 150/200 = 0.25. When
     * the bounds are equal only the two outer branches can match except at that exact point.
     */
    private fun applyFadeByOffset(view: View, offset: Int, minRange: Int, maxRange: Int) {
        view.alpha = when {
            offset > maxRange -> 0f
            offset < minRange -> 1f
            else -> 1 - (offset - minRange) * 1f / (maxRange - minRange)
        }
    }

    override fun onDestroy() {
        houseListDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * 交通方式选择器位置对应的接口通勤方式
     */
    private fun getCommuteWayCode(): Int =
        when (findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).getCurrentPosition()) {
            0 -> 1
            1 -> 2
            2 -> 4
            3 -> 3
            else -> 0
        }

    private fun emptyView(): View {
        return emptyViewLazy.value
    }

    /**
     * 获取租住类型第一个被选下标
     */
    private fun getRentTypeIndex(): Int {
        rentTypeViews.forEachIndexed { index, bltTextView ->
            if (bltTextView.isChecked) return index
        }
        return 0
    }

    /**
     * 恢复保存的通勤信息
     */
    private fun restoreCommuteInfo() {
        val lat = commuteSp.getString("lat", null)
        val lon = commuteSp.getString("lon", null)
        val placeName = commuteSp.getString("place_name", null)
        val cityCodeStr = commuteSp.getString("city_code", null)
        val commuteTime = commuteSp.getInt("commute_time", -1)
        // The label uses the saved minutes value directly, and 30 is used when only the transport
        // choice was saved.
        val commuteData = commuteSp.getInt("commute_data", 30)
        val transport = commuteSp.getInt("transport", -1)
        if (lat.isNullOrEmpty() || lon.isNullOrEmpty()) return
        findViewById<CommuteCompanyTextView>(R.id.tvCompany).text = placeName
        latitude = lat
        longitude = lon
        if (!cityCodeStr.isNullOrEmpty()) {
            cityCode = CityUtils.cityCodeToId(cityCodeStr)
        }
        if (commuteTime != -1) {
            findViewById<CommuteTripSelectorView>(R.id.tripSelectorView).setCurrentDate(commuteData)
        }
        if (transport != -1) {
            findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).setCurrentPosition(
                transport,
                false,
                false
            )
        }
        if (commuteTime != -1 || transport != -1) {
            val tvTripAndTransport = findViewById<TextView>(R.id.tvTripAndTransport)
            tvTripAndTransport.text = " · ${
                findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView).getCurrentData()
            }${commuteData}分钟内"
            findViewById<BltTextView>(R.id.tvTrip).text = "${commuteData}分钟内"
        }
    }

    /**
     * 加载房源列表
     *
     * @param pageIndex 页码
     */
    @SuppressLint("CheckResult")
    private fun loadHouseList(pageIndex: Int) {
        // Without coordinates no request is sent, and the empty view keeps its prompt to set a
        // company address.
        if (latitude.isNullOrBlank() || longitude.isNullOrBlank()) return
        requestParams["city_id"] = cityCode
        requestParams["lat"] = latitude ?: ""
        requestParams["lon"] = longitude ?: ""
        requestParams["commute_way"] = getCommuteWayCode()
        requestParams["commute_minute"] = findViewById<CommuteTripSelectorView>(R.id.tripSelectorView).getCurrentData()
        requestParams["hire_way"] = getRentTypeIndex()
        // The request is built from a fresh map so the page number and entrance never leak into
        // requestParams. filterParams is copied last, so a filter key with the same name overrides
        // the base values.
        val params = ArrayMap<String, Any?>()
        params.putAll(requestParams)
        params.putAll(filterParams)
        params["P"] = pageIndex
        params["entrance"] = "7"
        // Any earlier list request is dropped first, so a slow earlier page cannot land after a
        // newer refresh.
        houseListDisposable?.dispose()
        if (pageIndex == 1) {
            // 第一页才展示加载中
            loadingHelper.showLoading()
        }
        ApiConfig.getRetrofit()
            .create(HomeApiService::class.java)
            .getCommuteHouseList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResp<HouseListBean>> {
                override fun onSubscribe(d: Disposable) {
                    houseListDisposable = d
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showLoadError(null, pageIndex)
                }

                override fun onSuccess(t: CommonResp<HouseListBean>) {
                    // After the first answer, whether empty or not, the empty view no longer asks
                    // for an address.
                    emptyTextView?.text = "暂无房源"
                    // A missing code gives null, which is not 0 and so is treated as an error.
                    if (t.code?.toInt() != 0) {
                        showLoadError(t, pageIndex)
                    } else {
                        onHouseListLoaded(t.result, pageIndex)
                    }
                }
            })
    }

    private fun showLoadError(resp: CommonResp<HouseListBean>?, pageIndex: Int) {
        // A failed first page shows the full-screen error; a failed later page only marks
        // load-more as failed, so the list already loaded stays in place.
        if (pageIndex == 1) loadingHelper.showError()
        else houseAdapterLazy.value.loadMoreFail()
        ToastUtil.showNormal(resp?.msg ?: getString(R.string.net_err_and_retry))
    }

    private fun onHouseListLoaded(houseListBean: HouseListBean?, pageIndex: Int) {
        val houseList = arrayListOf<MultiItemEntity>()
        houseList.addAll(houseListBean?.list ?: emptyList())
        needReturnInfo = houseListBean?.need_return_info
        if (pageIndex == 1) { // 刷新
            loadingHelper.showContent()
            if (houseListBean?.number_desc.isNullOrBlank()) {
                findViewById<TextView>(R.id.tvHouseNumber).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvHouseNumber).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvHouseNumber).text = houseListBean?.number_desc
            }
            houseAdapterLazy.value.setNewData(houseList)
        } else { // 加载更多
            houseAdapterLazy.value.addData(houseList)
            houseAdapterLazy.value.loadMoreComplete()
        }
        // An empty page, including an empty first page, ends paging so the adapter stops asking
        // for more.
        if (houseList.isEmpty()) {
            houseAdapterLazy.value.loadMoreEnd()
        }
        // The stored page only moves forward after a success, so a failed load-more retries the
        // same page number.
        this.pageIndex = pageIndex
    }

    private fun loadMoreHouses() {
        loadHouseList(pageIndex + 1)
    }

    /**
     * Only unchecked tabs are recoloured, so the red of the selected tab stays.
     */
    private fun updateRentTypeColors() {
        val unselectedColor = if (isAppBarExpanded) R.color.white else R.color.color_F2F2F2
        for (rentTypeId in intArrayOf(R.id.tvRentWayAll, R.id.tvWholeRent, R.id.tvShareRent, R.id.tvApartment)) {
            val rentType = findViewById<BltTextView>(rentTypeId)
            if (!rentType.isChecked) {
                rentType.setSolidColorRes(unselectedColor)
            }
        }
    }

    /**
     * Exactly one tab ends up checked. Unselected background colours follow the app bar state so
     * they contrast with the white bar when it is collapsed.
     */
    private fun selectRentType(rentType: BltTextView, isQuickLoad: Boolean = false) {
        rentTypeViews.forEach {
            it.isChecked = rentType == it
            val textColor = if (it.isChecked) ContextCompat.getColor(this, R.color.white)
            else ContextCompat.getColor(this, R.color.color_666666)
            val bgColor = if (it.isChecked) ContextCompat.getColor(this, R.color.color_F7323F)
            else if (isAppBarExpanded) ContextCompat.getColor(this, R.color.white)
            else ContextCompat.getColor(this, R.color.color_F2F2F2)
            it.setTextColor(textColor)
            it.setSolidColor(bgColor)
        }
        if (!isQuickLoad) {
            loadHouseList(1)
        }
    }

    private fun onHouseItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val house = houseAdapterLazy.value.data[position]
        if (house is HouseResBean) {
            // For member-only listings with no quota left, the user is sent to the package page or
            // to login and never reaches the detail page. With quota left, a toast about using one
            // quota is shown before the detail page opens.
            if (house.is_member == "1") {
                // 单独定义一个vipMaskClickEvent的埋点事件
                SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")

                if (house.not_show == "1") {
                    if (house.vip_house_cnt == 0) {
                        if (StringUtil.isLogin(this)) {
                            // 跳转到我的套餐页面
                            Router.open(this, "/OARUserInfoModule/vipCenterPage")
                        } else {
                            // 跳转登录页面
                            Router.open(this, "/OARUserInfoModule/presentLoginPage")
                        }
                        return
                    } else {
                        ToastUtil.showNormal("消耗1套餐数")
                    }
                }
            }

            val bundle = Bundle()
            bundle.putString("house_id", house.house_id)
            bundle.putString("need_return_info", needReturnInfo)
            bundle.putString("entrance", "9")
            Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
        }
    }

    private fun onHouseItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast yields null for item types that are not listings, in which case nothing is
        // shared or a null id is passed on.
        val house = houseAdapterLazy.value.data[position] as? HouseResBean

        // 点击抖音
        if (view.id == R.id.tvSendTiktok) {
            if (!StringUtil.isLogin(this)) {
                Router.open(this, "/OARUserInfoModule/presentLoginPage")
            } else {
                val api = TiktokApiFactory.create(this)
                // Installation is checked before any network call so no share data is fetched when
                // the video could never be posted.
                if (!api.isAppInstalled) {
                    ToastUtil.showNormal("请先安装抖音")
                    return
                }
                house?.house_id?.let {
                    fetchShareData(it)
                }
            }
        } else if (view.id == R.id.tvSendWechat) {
            // 发送至微信，先登录
            if (!StringUtil.isLogin(this)) {
                Router.open(this, "/OARUserInfoModule/presentLoginPage")
            } else {
                val params = Bundle()
                params.putString("houseId", house?.house_id)
                Router.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", params)
            }
        }
    }

    private fun fetchShareData(houseId: String) {
        ApiConfig.getRetrofit().create(HomeApiService::class.java)
            .getShareId(houseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                LoadingObserver<ShareDataEntity>(this@CommuteActivity) {
                override fun onData(`object`: ShareDataEntity?) {
                    super.onData(`object`)
                    `object`?.run {
                        downloadShareVideo(`object`)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun downloadShareVideo(dataEntity: ShareDataEntity) {
        // Storage permission is asked for only when there is a video to download.
        if (dataEntity.video_url?.isNotEmpty() == true) {
            RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { granted ->
                if (granted) {
                    downloadVideoFile(dataEntity.video_url, dataEntity.share_id)
                } else {
                    ToastUtil.showNormal("请开启读写权限")
                }
            }
        } else {
            ToastUtil.showNormal("视频下载失败")
        }
    }

    @SuppressLint("CheckResult")
    private fun downloadVideoFile(videoUrl: String?, shareId: String?) {
        var loadingDialog: Dialog? = null
        loadingDialog = LoadingDialogs.initLoadingDialogWithMsg(
                this,
                "下载中…"
        )
        LoadingDialogs.showSafely(loadingDialog, this)
        ApiConfig.getRetrofit()
                .create(HomeApiService::class.java)
                .downloadFileUrl(videoUrl).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                // The file is named by the current time in milliseconds, so repeated shares do
                // not overwrite each other. The path is kept in prefs for later use of the
                // cached video.
                .map { body: ResponseBody ->
                    MediaFileUtils.writeBodyToFile(TiktokApi.getVideoDir(), body, System.currentTimeMillis().toString() + ".mp4")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ f ->
                    LoadingDialogs.dismissSafely(loadingDialog, this)
                    AppPrefs.putString("share_tiktok_video_cache", f.absolutePath)
                    ShareUtil.shareVideo(this, shareId, f.absolutePath)
                }) { e ->
                    ToastUtil.showError("下载失败")
                    LoadingDialogs.dismissSafely(loadingDialog, this)
                }
    }

    private fun initTripSelector() {
        tripViewWrapper = CommuteTripSelectorView.TripViewWrapper(
            findViewById<CommuteTripSelectorView>(R.id.tripSelectorView)
        ) { fraction ->
            findViewById<ImageView>(R.id.ivTripArrow).rotation = fraction * 90f
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 38 must match the request code used when opening AddressChoiceActivity in onClick.
        if (requestCode == 38 && resultCode == RESULT_OK) {
            val placeName = data!!.getStringExtra("place_name")
            findViewById<CommuteCompanyTextView>(R.id.tvCompany).text = placeName
            latitude = data.getStringExtra("lat")
            longitude = data.getStringExtra("lon")
            val cityCodeStr = data.getStringExtra("city_code")
            // 存储经纬度信息
            commuteSp.edit()
                .putString("place_name", placeName)
                .putString("lat", latitude)
                .putString("lon", longitude)
                .putString("city_code", cityCodeStr)
                .apply()
            // The saved city is changed only when the code maps to a non-blank id; otherwise the
            // previous city is kept while the new coordinates are used.
            if (!cityCodeStr.isNullOrBlank()) {
                val cityCode = CityUtils.cityCodeToId(cityCodeStr)
                if (!cityCode.isNullOrBlank()) {
                    this.cityCode = cityCode
                }
            }
            // 清空筛选
            filterParams.clear()
            findViewById<ImageView>(R.id.ivFilter).setImageResource(R.drawable.ic_commute_filter)
            // 重新加载数据
            loadHouseList(1)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvTrip, R.id.ivTripArrow -> {
                findViewById<CommuteTripSelectorView>(R.id.tripSelectorView).visibility = View.VISIBLE
                tripViewWrapper?.toggle()
            }
            R.id.llCompanyInfo, R.id.ivExpand -> {
                // Opening the picker needs a fully expanded header; if it is scrolled at all, the
                // first tap only expands it.
                if (scrollOffset == 0) {
                    val bundle = Bundle()
                    bundle.putString("title", "公司位置")
                    bundle.putString("search_hint", "请输入公司地址")
                    bundle.putInt("location_icon_res", R.drawable.ic_commute_location)
                    val intent = Intent(this, AddressChoiceActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 38)
                } else {
                    findViewById<AppBarLayout>(R.id.mAppBarLayout).setExpanded(true)
                }
            }
            R.id.ivCustomerService -> {
                // 跳转到客服会话窗口
                if (StringUtil.isLogin(this)) {
                    val info = Information()
                    val autoSendMsgMode = SobotAutoSendMsgMode.SendToAll
                    autoSendMsgMode.setIsEveryTimeAutoSend(true)
                    val cityName = CityUtils.getCurrentCityName()
                    autoSendMsgMode.setContent("我正在浏览${cityName}的房源，麻烦咨询一下问题")
                    info.setAutoSendMsgMode(autoSendMsgMode)
                    SobotChatHelper.openChat(this, info)
                } else {
                    Router.open(this, "/OARUserInfoModule/presentLoginPage")
                }
            }
            R.id.ivFilter -> {
                // The dialog is made once and reused, with its listener set only at creation. It
                // is given the current filters each time it opens.
                if (filterDialog == null) {
                    filterDialog = CommuteFilterDialog()
                    filterDialog!!.onConfirmListener = { params ->
                        updateFilterIcon(params)
                        filterParams = params.toMutableMap()
                        loadHouseList(1) // 重新加载房源列表
                        filterDialog?.dismiss()
                    }
                }
                filterDialog!!.initParams = filterParams
                filterDialog!!.show(supportFragmentManager, "CommuteFilterDialog")
            }
            R.id.tvRentWayAll -> {
                val rentWay = findViewById<BltTextView>(R.id.tvRentWayAll)
                // 如果这已经是选中状态，点击不处理
                if (!rentWay.isChecked) {
                    selectRentType(rentWay, false)
                }
            }
            R.id.tvWholeRent -> {
                val rentWay = findViewById<BltTextView>(R.id.tvWholeRent)
                // Tapping a checked tab other than "all" falls back to "all", so one tab stays
                // checked at all times.
                if (!rentWay.isChecked) {
                    selectRentType(rentWay, false)
                } else {
                    // 原来选中的恢复成全部
                    selectRentType(findViewById<BltTextView>(R.id.tvRentWayAll), false)
                }
            }
            R.id.tvShareRent -> {
                val rentWay = findViewById<BltTextView>(R.id.tvShareRent)
                if (!rentWay.isChecked) {
                    selectRentType(rentWay, false)
                } else {
                    // 原来选中的恢复成全部
                    selectRentType(findViewById<BltTextView>(R.id.tvRentWayAll), false)
                }
            }
            R.id.tvApartment -> {
                val rentWay = findViewById<BltTextView>(R.id.tvApartment)
                if (!rentWay.isChecked) {
                    selectRentType(rentWay, false)
                } else {
                    // 原来选中的恢复成全部
                    selectRentType(findViewById<BltTextView>(R.id.tvRentWayAll), false)
                }
            }
        }
    }

    /**
     * 是否有生效的筛选条件，价格为默认值时不算
     */
    private fun hasPriceFilter(params: Map<String, Any>): Boolean {
        // The loop returns true at the first key that is not a price. It reaches the check below
        // only when price keys are the only ones present.
        for ((key, value) in params) {
            // 价格筛选单独再做了
            if (key == "start_price" || key == "end_price") continue
            // 如果有除价格以外的筛选条件，直接返回
            return true
        }
        // 只有价格筛选的处理
        return params["start_price"] ?: "0" != "0" || params["end_price"] ?: "" != ""
    }

    /**
     * 是否需要更改筛选icon
     */
    private fun updateFilterIcon(params: Map<String, Any>) {
        // The empty-map check means an empty filter set keeps the plain icon without the price
        // defaults being looked at.
        if (params.isNotEmpty() && hasPriceFilter(params)) {
            findViewById<ImageView>(R.id.ivFilter).setImageResource(R.drawable.ic_commute_filter_checked)
        } else {
            findViewById<ImageView>(R.id.ivFilter).setImageResource(R.drawable.ic_commute_filter)
        }
    }
}
