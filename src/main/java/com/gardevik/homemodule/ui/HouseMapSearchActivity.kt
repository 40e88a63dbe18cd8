package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import api.view.MapView2
import app.area.AreaFilterHelper
import app.home2.HousePresenter
import app.home2.MapSearchView
import app.navigation.Router
import app.ui.util.MarkerViewFactory
import app.ui.util.SubwayUtil
import app.util2.AppPrefs
import utils.BundleUtils
import app.util2.CityUtils
import app.util2.GsonUtils
import app.util2.MediaFileUtils
import app.util2.NavBarUtils
import app.util2.ScreenUtils
import app.util2.StringUtil
import city.dialog.MapUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineResult
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.RouteSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.EvraRen
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.Sub
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.WheelView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.CompanyAddressBean
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.HouseSearchEntity
import com.gardevik.homemodule.bean.MapDetailBean
import com.gardevik.homemodule.bean.MarkListBean
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.homemodule.bean.SubBusBean
import com.google.gson.reflect.TypeToken
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.view.BLLinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sobot.chat.utils.StringUtils
import filter.FilterChangeListener
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_house_map_search.*
import kotlin.jvm.internal.Ref
import com.tbruyelle.rxpermissions2.RxPermissions
import tiktok.TiktokApiFactory
import ui.slide.LoadingDialog
import ui.slide.LocationClient
import java.util.ArrayList
import java.util.Locale

/**
 * 房源地图页面
 */
@Suppress("OVERRIDE_DEPRECATION")
class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2, AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, PoiSearch.OnPoiSearchListener,
    AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLongClickListener,
    AMap.OnMapClickListener, AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener,
    BusStationSearch.OnBusStationSearchListener, LocationSource,
    BaseQuickAdapter.OnItemChildClickListener,
    FilterChangeListener {

    var routeSearch: RouteSearch? = null
    var activity: Activity? = null
    var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    var moduleSource: String? = null
    var needReturnInfo: String? = null
    @JvmField
    @Arg("latitude")
    var latitude: String? = null
    @JvmField
    @Arg("longitude")
    var longitude: String? = null
    @JvmField
    @Arg("subdistrict_id")
    var subdistrictId: String? = null
    @JvmField
    @Arg("subdistrict_name")
    var subdistrictName: String? = null
    var selectedMarker: Marker? = null
    var areaList: List<Area>? = null
    var northeastBounds: String? = null
    // 高德地图
    var aMap: AMap? = null
    var subdistricts: List<Area>? = null
    // 地图定位类
    var locationHelper: LocationClient? = null
    var myLat = 0.0
    var myLon = 0.0
    //声明AMapLocationClient类对象
    var locationClient: AMapLocationClient? = null
    var bottomSheetController: LoadingDialog? = null
    var pageIndex: Int = 0
    var endPoint: LatLonPoint? = null
    var keyword: String? = null
    var busLineItems: List<BusLineItem>? = null
    var currentLineName: String? = null
    var houseCount = 0
    var centerMarker: Marker? = null
    var busPolyline: Polyline? = null
    var markerCount = 0
    var currentStationName: String? = null
    var centerPoint: LatLonPoint? = null
    // 公交站 / 地铁站列表
    var busStations: ArrayList<SubBusBean>? = ArrayList()
    /**
     * The list is built at construction, so it is non-null here even though its type allows null.
     */
    val markerIds: MutableList<String>? = ArrayList()
    var geocodeSearch2: GeocodeSearch? = null
    // 公交线路查询
    var busLineQuery: BusLineQuery? = null
    var busMarker: Marker? = null
    private var areaId: String? = null
    var address: String? = null
    var centerLatitude2 = 0.0
    var centerLongitude2 = 0.0
    var lastLatitude = 0.0
    var lastLongitude = 0.0
    /**
     * 经纬度和层级
     */
    var centerLatitude = 0.0
    var centerLongitude = 0.0
    var currentAddress: String? = null
    var companyAddress: CompanyAddressBean? = null
    var selectedSubdistrictName: String? = null
    var cityId: String? = null
    // 逆地理编码
    var geocodeSearch: GeocodeSearch? = null
    var zoomLevel = 0f
    // 地图标注点
    val markers: MutableList<Marker> = ArrayList()
    val otherMarkers: MutableList<Marker> = ArrayList()
    var mapDetail: MapDetailBean? = MapDetailBean()
    var markList: MutableList<MarkListBean> = ArrayList()
    var filterPopup: PopupWindow? = null
    val evraRen = EvraRen()
    // 半径范围，单位：米
    var searchRadius: Int = 10000
    var priceType: String = "0"
    var filterType: String = "0"
    var queryParams: MutableMap<String, Any> = HashMap()
    var requestParamsMap = HashMap<String, Any>()
    var searchType = "1"
    var priceRange: String? = null
    val houseList: MutableList<HouseResBean> = ArrayList()
    var houseAdapter = HomeHouseListAdapter(null)
    /**
     * Starts at 1 and only goes up in onLoadMoreHouses. Reset it before a new search, or paging
     * continues from the old page.
     */
    var pageNumber: Int = 1
    /**
     * Starts as "021" until a city is resolved.
     */
    var cityCode: String = "021"
    /**
     * defaultZoom is 14.8 and defaultZoom2 is 10.0. moveCameraToCenter uses only defaultZoom2.
     */
    var defaultZoom = 14.8f
    // 搜索半径，单位：米
    var searchRadius2 = 2000
    var searchLevel = 1
    var defaultZoom2 = 10.0f
    val areaMarkers: MutableList<Marker> = ArrayList()
    /**
     * Runs for 3000 ms and ticks about every 1000 ms, so markerCount is refreshed from
     * otherMarkers about three times per start. Finishing does nothing.
     */
    val countDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            markerCount = otherMarkers.size
        }

        override fun onFinish() {
        }
    }
    private var mloaddinstance: LoadingDialog? = null
    private var filterPop: PopupWindow? = null
    private var destLon = 0.0
    private var destLat = 0.0
    private var currentMarker: Marker? = null
    private var searchKeyword: String? = null
    // 定位服务类。
    private var mlocationClient: AMapLocationClient? = null
    /**
     * 默认位置
     */
    @Arg("latitude")
    private var navCenterLatitude: String? = null //中心纬度
    @Arg("subdistrict_name")
    private var navShopArea: String? = null // 商圈名称
    private var isSvrMode = 0
    private var lineItems: List<BusLineItem>? = null
    private var searchPoint: LatLonPoint? = null
    var latLonPoint: LatLonPoint? = null
    var currentLat = 0.0
    var currentLon = 0.0
    // Another name for busStations: the bus line search and the previous/next station buttons use
    // the list the station marker reads.
    val busStationsArr: ArrayList<SubBusBean>? get() = busStations
    var level = 1
    var lngValue: Double = 0.0
    private var selectedId: String? = null
    private var selectedPosition = 0

    /**
     * Search mode codes are 2 for area, 3 for subway and 4 for bus. DEFAULT_PAGE_SIZE is 1.
     */
    companion object {

        const val DEFAULT_PAGE_SIZE = 1
        const val SEARCH_MODE_AREA = 2
        const val SEARCH_MODE_SUBWAY = 3
        const val SEARCH_MODE_BUS = 4

        /**
         * Each handler calls trackViewOnClick last, so the click is logged after the action has
         * run.
         */
        @SensorsDataInstrumented
        fun onBusLineConfirmClick(
            bottomSheetDialogFxSub: BottomSheetDialogFx,
            wvBusLine: WheelView,
            wvBusStation: WheelView,
            activity: HouseMapSearchActivity,
            mLineList: MutableList<Sub>?,
            subLineList: MutableList<*>,
            view: View?
        ) {
            bottomSheetDialogFxSub.dismiss()
            wvBusLine.setSeletion(wvBusLine.seletedIndex)
            wvBusStation.setSeletion(wvBusStation.seletedIndex)
            // Set early so that markerCount matches the wheel even when no branch below runs.
            activity.markerCount = wvBusStation.seletedIndex

            // filterType "1" rebuilds the station list and polyline from the chosen subway line;
            // "2" only moves to another station of the list already loaded, so it relies on
            // busStations being filled earlier.
            if (activity.filterType == "1") {
                MarkerViewFactory.hideProgress(activity.llProgress)
                // Old overlays are removed before the new polyline is added, so only one line is
                // shown at a time.
                activity.clearOverlays("0")
                val sub = mLineList!![wvBusLine.seletedIndex]
                val realmResultsSubLine = SubwayUtil.getSubStations(sub.id)

                val polylineOptions2 = ArrayList<LatLng>()
                // When the subway line has no stations, nothing is cleared, drawn or requested
                // beyond the earlier overlay reset, and markerCount keeps the raw wheel index.
                if (StringUtil.isNotEmpty(realmResultsSubLine)) {
                    // busStations is reused and refilled so that markerCount always indexes the
                    // stations of the line just chosen.
                    if (activity.busStations != null) {
                        activity.busStations!!.clear()
                    } else {
                        activity.busStations = ArrayList()
                    }
                    for (subwayLine in realmResultsSubLine) {
                        // The station's lat goes into the first LatLng argument (latitude) and lon
                        // into the second, matching the SubBusBean fields below.
                        val lat = subwayLine.lat.toDouble()
                        val lng = subwayLine.lon.toDouble()
                        polylineOptions2.add(LatLng(lat, lng))
                        val subBusBean = SubBusBean()
                        subBusBean.lat = subwayLine.lat.toDouble()
                        subBusBean.lon = subwayLine.lon.toDouble()
                        subBusBean.name = subwayLine.name
                        activity.busStations!!.add(subBusBean)
                    }
                    // The clamp falls back to the last index of subLineList, not busStations, so
                    // it only stays in range while both lists have the same length.
                    activity.markerCount = if (wvBusStation.seletedIndex >= activity.busStations!!.size) {
                        subLineList.size - 1
                    } else {
                        wvBusStation.seletedIndex
                    }
                    activity.tv_subway_station!!.text = activity.busStations!![activity.markerCount].name
                    activity.ftv_subway_line!!.text = mLineList[wvBusLine.seletedIndex].name
                    activity.destLat = activity.busStations!![activity.markerCount].lat
                    activity.destLon = activity.busStations!![activity.markerCount].lon
                    // The returned Polyline is kept in busPolyline so it can be removed later.
                    activity.busPolyline = activity.aMap!!.addPolyline(
                        PolylineOptions().addAll(polylineOptions2).width(10f)
                            .color(Color.argb(255, 43, 136, 232))
                    )
                    activity.applySearchMode("2")
                    // Zooming and the house request both use the selected station and
                    // searchRadius, which defaults to 10000.
                    activity.zoomToDistance(activity.destLat, activity.destLon, activity.searchRadius)
                    activity.addBusMarker()
                    activity.requestHousesByLocation(activity.destLat, activity.destLon, activity.searchRadius)
                }
            } else if (activity.filterType == "2") {
                // Same clamp as the subway branch; with an empty busStations the lookup below
                // throws.
                activity.markerCount = if (wvBusStation.seletedIndex >= activity.busStations!!.size) {
                    subLineList.size - 1
                } else {
                    wvBusStation.seletedIndex
                }
                activity.tv_subway_station!!.text = activity.busStations!![activity.markerCount].name

                activity.destLat = activity.busStations!![activity.markerCount].lat
                activity.destLon = activity.busStations!![activity.markerCount].lon
                activity.clearOverlays("1")
                activity.applySearchMode("3")
                activity.zoomToDistance(activity.destLat, activity.destLon, activity.searchRadius)
                activity.addBusMarker()
                activity.requestHousesByLocation(activity.destLat, activity.destLon, activity.searchRadius)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        fun onSevenTagClick(activity: HouseMapSearchActivity, view: TextView, clickedView: View?) {
            activity.toggleFilterTag(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        @SensorsDataInstrumented
        fun onAllFilterClick(activity: HouseMapSearchActivity, textViewList: MutableList<TextView>, view: View?) {
            activity.resetFilterTags(textViewList, "all_filter")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        fun onHouseTypeClick(activity: HouseMapSearchActivity, view: TextView, textViewList: MutableList<TextView>, clickedView: View?) {
            activity.selectFilterTag(view, textViewList, "house_type")
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        @SensorsDataInstrumented
        fun onFilterConfirmClick(textViewList: MutableList<TextView>, activity: HouseMapSearchActivity, view: View?) {
            // flag counts the selected tags; one or more switches the filter icon to the red
            // version.
            var flag = 0
            for (n in textViewList.indices) {
                if (textViewList[n].tag.toString() == "1") {
                    flag++
                }
            }
            if (flag > 0) {
                activity.iv_house_filter!!.setImageResource(R.mipmap.icon_red_filter)
            } else {
                activity.iv_house_filter!!.setImageResource(R.mipmap.icon_black_filter)
            }
            activity.onFilterChanged(textViewList)
            // filterPopup is created in onCreate (showFilterPopup), before its confirm button can be tapped.
            activity.filterPopup!!.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        fun refreshFilterTags(activity: HouseMapSearchActivity, textViewList: MutableList<TextView>) {
            // One "1"/"0" entry per filter tag, in the same order as textViewList
            val filter = ArrayList<String>()
            filter.add(if (activity.evraRen.new_shelves == "1") "1" else "0")         //新上架
            filter.add(if (activity.evraRen.is_duchu == "1") "1" else "0")              //独厨
            filter.add(if (activity.evraRen.room_type == "1") "1" else "0")
            filter.add(if (activity.evraRen.walking_time == "1") "1" else "0")
            filter.add(if (activity.evraRen.is_charter == "1") "1" else "0")
            filter.add(if (activity.evraRen.has_yangtai == "1") "1" else "0")         //有阳台
            filter.add(if (activity.evraRen.is_appliance_complete == "1") "1" else "0") //家电
            filter.add(if (activity.evraRen.room_direction == "1") "1" else "0")
            filter.add(if (activity.evraRen.is_elevator == "1") "1" else "0")
            filter.add(if (activity.evraRen.ind_bathroom == "1") "1" else "0")      //独立卫浴
            filter.add(if (activity.evraRen.is_groundfloor == "1") "1" else "0")
            filter.add(if (activity.evraRen.is_jingzhuang == "1") "1" else "0")       //精装修
            // house_type and hire_way each take one value, so at most one tag in each of these
            // groups is marked.
            filter.add(if (activity.evraRen.house_type == "1") "1" else "0")
            filter.add(if (activity.evraRen.house_type == "2") "1" else "0")
            filter.add(if (activity.evraRen.house_type == "3") "1" else "0")
            filter.add(if (activity.evraRen.house_type == "4") "1" else "0")
            filter.add(if (activity.evraRen.hire_way == "2") "1" else "0")
            filter.add(if (activity.evraRen.hire_way == "1") "1" else "0")
            filter.add(if (activity.evraRen.hire_way == "3") "1" else "0")
            // Price tags match only an exact start/end pair; for example start 1500 with end 2000
            // lights the second price tag only. The last tag checks start_price alone, so any
            // range starting at 5000 matches it.
            filter.add(if (activity.evraRen.start_price == "0" && activity.evraRen.end_price == "1500") "1" else "0")          //1500
            filter.add(if (activity.evraRen.start_price == "1500" && activity.evraRen.end_price == "2000") "1" else "0")          //2000
            filter.add(if (activity.evraRen.start_price == "2000" && activity.evraRen.end_price == "3000") "1" else "0")          //3000
            filter.add(if (activity.evraRen.start_price == "3000" && activity.evraRen.end_price == "4000") "1" else "0")          //4000
            filter.add(if (activity.evraRen.start_price == "4000" && activity.evraRen.end_price == "5000") "1" else "0")          //5000
            filter.add(if (activity.evraRen.start_price == "5000") "1" else "0")          //5000

            // filter must have at least as many entries as textViewList, since it is indexed by
            // the view's position; extra entries are ignored.
            for (i in textViewList.indices) {
                if (filter[i] == "1") {
                    textViewList[i].setTextColor(activity.resources.getColor(R.color.color_pink_txt))
                    textViewList[i].setBackgroundResource(R.drawable.filter_selected_pink)
                    // The tag "1"/"0" marks selection state; onFilterConfirmClick counts tags
                    // equal to "1".
                    textViewList[i].setTag("1")
                } else {
                    textViewList[i].setTextColor(activity.resources.getColor(R.color.color_gray_txt))
                    textViewList[i].setBackgroundResource(R.drawable.house_filter_tag)
                    textViewList[i].setTag("0")
                }
            }
        }
    }

    /**
     * Each click handler applies the selection change first and then reports the click through
     * trackViewOnClick. Keep that order when adding handlers.
     */
    @SensorsDataInstrumented
    fun onTagOneThreeClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onHouseTypeTwoClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        // The third argument names the filter group the selection belongs to. The groups used here
        // are "house_type", "rent_type" and "rent_range".
        selectFilterTag(typeView, textViewList, "house_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onHouseTypeThreeClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(typeView, textViewList, "house_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagTwoOneClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onHouseTypeFourClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(typeView, textViewList, "house_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagTwoTwoClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentTypeOneClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(typeView, textViewList, "rent_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagThreeOneClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagThreeTwoClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onFilterCloseClick(view: View) {
        // filterPopup must have been created before the close button can be clicked, or this
        // assertion throws.
        if (filterPopup!!.isShowing) {
            filterPopup!!.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagThreeThreeClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentTypeTwoClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(typeView, textViewList, "rent_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentTypeThreeClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(typeView, textViewList, "rent_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentFiveClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        // All rent range buttons share the "rent_range" group.
        selectFilterTag(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 加载下一页房源
     */
    fun onLoadMoreHouses() {
        // The page number is advanced before the request, so with pageNumber starting at 1 the
        // first load-more asks for page 2, with the price type, area and keyword of the search
        // that loaded page 1.
        pageNumber++
        presenter.loadHouseListWithParams(pageNumber, priceType, areaId!!, keyword!!, queryParams, llProgress)
    }

    @SensorsDataInstrumented
    fun onRentSixClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentSevenClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentEightClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagFourOneClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentNineClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Recentres at the fixed defaultZoom2 (10.0), not at the current zoomLevel.
     */
    fun moveCameraToCenter() =
        aMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    centerLatitude,
                    centerLongitude
                ), defaultZoom2
            )
        )

    /**
     * 定位服务提示框：按钮0回到当前城市中心，按钮1打开系统定位设置
     */
    fun onLocationServiceDialogClick(messageDialog: BltMessageDialog, dialog: BltBaseDialog, which: Int) {
        // Button 0 recentres on the city and any other button only opens settings. This is the
        // reverse of the button order in onLocationPermissionDialogClick, so keep the two dialogs'
        // button layouts in step with these branches.
        if (which != BltMessageDialog.CLICK_CONFIRM) {
            if (which == BltMessageDialog.CLICK_CANCEL) {
                // Request code 5 marks a return from system location settings. The result handler
                // must use the same number.
                startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 5)
            }
        } else {
            val cityList = CityUtils.loadCityList()
            val currentCityId = CityUtils.getCurrentCityId()
            for (entity in cityList) {
                if (entity.city_id == currentCityId && StringUtil.isNotEmpty(entity.city_lat) && StringUtil.isNotEmpty(entity.city_lon)) {
                    myLat = entity.city_lat?.toDouble()!!
                    myLon = entity.city_lon?.toDouble()!!
                }
            }
            // The camera moves to whatever myLat and myLon hold after the loop. If no city entry
            // matched, they keep their earlier values, which start at 0.0, 0.0.
            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(myLat, myLon), zoomLevel))
            // The nearby search uses a fixed 1000 radius here, not searchRadius or searchRadius2.
            requestHousesByLocation(myLat, myLon, 1000)
        }
        // The dialog is dismissed on every button, including values other than 0 and 1.
        messageDialog.dismiss()
    }

    @SensorsDataInstrumented
    fun onRentTenClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterTag(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun zoomOutCamera() {
        aMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(centerLatitude, centerLongitude), zoomLevel - 1.8f
            )
        )
    }

    @SensorsDataInstrumented
    fun onSpecialResetClick(textViewList: List<TextView>, view: View) {
        // Reset clears every tag in textViewList under the "special" group.
        resetFilterTags(textViewList, "special")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagFourTwoClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 定位权限提示框：按钮0打开应用详情设置，按钮1回到当前城市中心
     */
    fun onLocationPermissionDialogClick(messageDialog: BltMessageDialog, dialog: BltBaseDialog, which: Int) {
        // Button 1 recentres on the city and button 0 opens app details settings, the reverse of
        // onLocationServiceDialogClick.
        if (which != BltMessageDialog.CLICK_CONFIRM) {
            if (which == BltMessageDialog.CLICK_CANCEL) {
                val cityList = CityUtils.loadCityList()
                val currentCityId = CityUtils.getCurrentCityId()
                // As in the service dialog, the last matching city entry wins. When nothing
                // matches, the previous myLat and myLon are kept.
                for (entity in cityList) {
                    if (entity.city_id == currentCityId && StringUtil.isNotEmpty(entity.city_lat) && StringUtil.isNotEmpty(entity.city_lon)) {
                        myLat = entity.city_lat?.toDouble()!!
                        myLon = entity.city_lon?.toDouble()!!
                    }
                }
                aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(myLat, myLon), zoomLevel))
                requestHousesByLocation(myLat, myLon, 1000)
            }
        } else {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            // Request code 2 marks a return from the app details page, where the location
            // permission is granted. It must match the result handler.
            startActivityForResult(intent, 2)
        }
        messageDialog.dismiss()
    }

    @SensorsDataInstrumented
    fun onHouseTypeResetClick(textViewList: List<TextView>, view: View) {
        // Clears the "house_type" group only. The other groups keep their selections.
        resetFilterTags(textViewList, "house_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagFiveOneClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagOneTwoClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagFiveTwoClick(tagView: TextView, view: View) {
        toggleFilterTag(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentTypeResetClick(textViewList: List<TextView>, view: View) {
        // Clears the "rent_type" group only.
        resetFilterTags(textViewList, "rent_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onLocationDialogDismiss(dialogInterface: DialogInterface) {
        // Location restarts whenever this dialog is dismissed, by any route. locationHelper must
        // be set by then.
        locationClient!!.startLocation()
    }

    @SensorsDataInstrumented
    fun onRentRangeResetClick(textViewList: List<TextView>, view: View) {
        // Clears the "rent_range" group only.
        resetFilterTags(textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onLocationSheetConfirmClick(sheetDialog: BottomSheetDialogFx, view: View) {
        // The sheet is dismissed before location restarts, so it is already gone when location
        // results arrive.
        sheetDialog.dismiss()
        locationClient!!.startLocation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Despite the resource name, this hides the count panel and shows the count icon once the
     * animation ends.
     */
    private fun animateHouseCountOut() {
        val houseCntInAni = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in)
        ll_house_count!!.startAnimation(houseCntInAni)
        // The listener is set after the animation starts; it still gets the end callback because
        // the animation runs on a later frame.
        houseCntInAni.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                iv_house_count!!.visibility = View.VISIBLE
                ll_house_count!!.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * isOpen gives the red text and arrow; closed goes back to the default grey. A null textView
     * only updates the arrow.
     */
    private fun setDropdownState(isOpen: Boolean, textView: TextView?, imageView: ImageView) {
        if (isOpen) {
            textView?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
            imageView.setImageResource(R.drawable.ic_down_red)
        } else {
            textView?.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            imageView.setImageResource(R.drawable.ic_down)
        }
    }

    fun onFilterChanged(list: List<TextView>) {
        MarkerViewFactory.showProgress(findViewById<LinearLayout>(R.id.llProgress))
        list.indices.forEach {
            when (it) {
                0 -> {
                    // A view counts as selected only when its tag is the string "1"; any other
                    // tag, including null, writes "0".
                    evraRen.new_shelves = if (list[it].tag == "1") "1" else "0"
                }
                1 -> {
                    evraRen.is_duchu = if (list[it].tag == "1") "1" else "0"
                }
                2 -> {
                    evraRen.room_type = if (list[it].tag == "1") "1" else "0"
                }
                3 -> {
                    evraRen.walking_time = if (list[it].tag == "1") "1" else "0"
                }
                4 -> {
                    evraRen.is_charter = if (list[it].tag == "1") "1" else "0"
                }
                5 -> {
                    evraRen.has_yangtai = if (list[it].tag == "1") "1" else "0"
                }
                6 -> {
                    evraRen.is_appliance_complete = if (list[it].tag == "1") "1" else "0"
                }
                7 -> {
                    evraRen.room_direction = if (list[it].tag == "1") "1" else "0"
                }
                8 -> {
                    evraRen.is_elevator = if (list[it].tag == "1") "1" else "0"
                }
                9 -> {
                    evraRen.ind_bathroom = if (list[it].tag == "1") "1" else "0"
                }
                10 -> {
                    evraRen.is_groundfloor = if (list[it].tag == "1") "1" else "0"
                }
                11 -> {
                    evraRen.is_jingzhuang = if (list[it].tag == "1") "1" else "0"
                }
                12 -> {
                    evraRen.house_type = when {
                        list[it].tag == "1" -> {
                            "1"
                        }
                        // Indexes 12 to 15 form one exclusive group for house_type; the first
                        // tagged view wins in the order 1, 2, 3, 4, and none tagged gives "0".
                        // Positions 13 to 15 have no case of their own, so the list needs at least
                        // 16 views once it reaches 12.
                        list[it + 1].tag == "1" -> {
                            "2"
                        }
                        list[it + 2].tag == "1" -> {
                            "3"
                        }
                        list[it + 3].tag == "1" -> {
                            "4"
                        }
                        else -> {
                            "0"
                        }
                    }
                }
                16 -> {
                    // Indexes 16 to 18 map to hire_way in the order "2", "1", "3", not in position
                    // order, so reordering the views changes the values sent.
                    evraRen.hire_way = when {
                        list[it].tag == "1" -> {
                            "2"
                        }
                        list[it + 1].tag == "1" -> {
                            "1"
                        }
                        list[it + 2].tag == "1" -> {
                            "3"
                        }
                        else -> {
                            "0"
                        }
                    }
                }
                19 -> {
                    // Indexes 19 to 24 are price bands; the first tagged one sets both ends, e.g.
                    // position 21 gives 2000 to 3000. The top band leaves end_price empty to mean
                    // no upper limit, and no selection clears both.
                    when {
                        list[it].tag == "1" -> {
                            evraRen.start_price = "0"
                            evraRen.end_price = "1500"
                        }
                        list[it + 1].tag == "1" -> {
                            evraRen.start_price = "1500"
                            evraRen.end_price = "2000"
                        }
                        list[it + 2].tag == "1" -> {
                            evraRen.start_price = "2000"
                            evraRen.end_price = "3000"
                        }
                        list[it + 3].tag == "1" -> {
                            evraRen.start_price = "3000"
                            evraRen.end_price = "4000"
                        }
                        list[it + 4].tag == "1" -> {
                            evraRen.start_price = "4000"
                            evraRen.end_price = "5000"
                        }
                        list[it + 5].tag == "1" -> {
                            evraRen.start_price = "5000"
                            evraRen.end_price = ""
                        }
                        else -> {
                            evraRen.start_price = ""
                            evraRen.end_price = ""
                        }
                    }
                }
            }
        }
        // Old markers are taken off the map before the reload so results from the previous filter
        // do not stay visible; the list itself is not cleared here.
        if (StringUtil.isNotEmpty(markers)) {
            markers.forEach {
                it.remove()
            }
        }
        // Bounds can be null before the map is ready, in which case null corners are passed to the
        // presenter.
        val bounds = aMap?.projection?.visibleRegion?.latLngBounds
        presenter.loadMarkers(
            centerLatitude2 ,
            centerLongitude2 ,
            searchRadius,
            evraRen,
            bounds?.southwest,
            bounds?.northeast
        )
    }

    /**
     * 根据半径设定 上下左右的经纬边界
     */
    fun setBoundsByRadius(lat: Double, lng: Double, radius: Int) {
        val longitude = lng //经度
        val latitude = lat //纬度
        // Earth circumference of 24901 miles times 1609 metres per mile over 360 gives about
        // 111296 metres per degree of latitude.
        val degree = (24901 * 1609) / 360.0
        val dpmLat = 1 / degree
        val radiusLat = dpmLat * radius
        // A degree of longitude shrinks with the cosine of latitude; at 31 degrees it is about
        // 95400 metres. 3.14 approximates pi, so this is slightly off at high latitudes.
        val mpdLng = degree * Math.cos(latitude * (3.14 / 180))
        val dpmLng = 1 / mpdLng
        val radiusLng = dpmLng * radius
        // Each side is 0.7 of the radius from the centre. For a 10000 metre radius that is about
        // 0.0629 degrees of latitude and, at 31 degrees, about 0.0734 degrees of longitude.
        val leftBottomLat = latitude - radiusLat *0.7
        val leftBottomLng = longitude - radiusLng *0.7
        // The south-west corner goes into searchKeyword as "lat,lng", and the north-east corner
        // goes into northeastBounds in the same form.
        searchKeyword = "$leftBottomLat,$leftBottomLng"
        val rightTopLat = latitude + radiusLat *0.7
        val rightTopLng = longitude + radiusLng *0.7
        northeastBounds = "$rightTopLat,$rightTopLng"
    }

    /**
     * 根据步行，自驾，公交换算半径 公式:半径=速度*时长
     */
    fun setSearchRadius(mapRadio: String, minutes: Double) {
        //速度 千米/小时
        val speed: Double = when (mapRadio) {
            "4"-> 12.0
            "5" ->5.5
            "6" -> 20.0
            else -> 10.0
        }
        //半径(米)=速度*时长
        searchRadius = Math.round(speed * minutes / 60 * 1000).toInt()
    }

    /**
     * 计算路线
     */
    fun searchRoute(index: Int, mode: Int) {
        // 1 is bus, 2 drive, 3 walk and 4 ride; any other index starts no search. routeSearch must
        // be set first or the !! throws, and the result comes back asynchronously.
        if (index == 1) {
            val query = RouteSearch.BusRouteQuery(
                RouteSearch.FromAndTo(centerPoint, endPoint),
                mode, cityCode, 0
            )
            routeSearch!!.calculateBusRouteAsyn(query)
        } else if (index == 2) {
            val query = RouteSearch.DriveRouteQuery(
                RouteSearch.FromAndTo(centerPoint, endPoint),
                mode, null, null, ""
            )
            routeSearch!!.calculateDriveRouteAsyn(query)
        } else if (index == 3) {
            val query = RouteSearch.WalkRouteQuery(RouteSearch.FromAndTo(centerPoint, endPoint), mode)
            routeSearch!!.calculateWalkRouteAsyn(query)
        } else if (index == 4) {
            val query = RouteSearch.RideRouteQuery(
                RouteSearch.FromAndTo(centerPoint, endPoint), mode
            )
            routeSearch!!.calculateRideRouteAsyn(query)
        }
    }

    //层级 1：区域标注，2、3：房源标注（3 显示价格）
    fun refreshMarkers(level: Int) {
        // Clearing runs before the level branch, so whatever markers the previous level drew are
        // gone before new ones are added.
        removeScreenMarkers()
        when (level) {
            1 -> {
                // House markers are dropped only when mapDetail is non-null. With a null detail,
                // any house markers already drawn stay on the map under the area markers.
                if (mapDetail != null) {
                    if (StringUtil.isNotEmpty(markers)) {
                        // Markers are removed from the map before the list is cleared. Clearing
                        // the list alone would leave them drawn with no reference left to remove
                        // them.
                        markers.forEach { it?.remove() }
                    }
                    if (StringUtil.isNotEmpty(markList)) {
                        markList.clear()
                    }
                    if (markers.size > 0) {
                        markers.clear()
                    }

                    if (otherMarkers.size > 0) {
                        otherMarkers.clear()
                    }
                }
                // Area markers are always removed and rebuilt, so repeated level-1 refreshes never
                // stack duplicate area labels.
                if (StringUtil.isNotEmpty(areaMarkers)) {
                    areaMarkers.forEach {
                        it?.remove()
                    }
                }
                if (StringUtil.isNotEmpty(areaMarkers)) {
                    areaMarkers.clear()
                }
                val list = AreaFilterHelper.loadCityAreas()
                areaList = list
                list?.let {
                    for (index in it.indices) {
                        val area = it[index]
                        if (StringUtil.isNotEmpty(area.lat)) {
                            val markerOptions = MarkerOptions()
                            markerOptions.position(
                                LatLng(
                                    area.lat.trim { c -> c <= ' ' }.toDouble(), area.lon.trim { c -> c <= ' ' }.toDouble()
                                )
                            )
                            markerOptions.icon(
                                BitmapDescriptorFactory.fromView(
                                    MarkerViewFactory
                                        .createMarkerView(this@HouseMapSearchActivity, area.name)
                                )
                            )
                            // aMap must already be set before any refresh, because the non-null
                            // assertion throws otherwise.
                            val marker = aMap!!.addMarker(markerOptions)
                            // The area itself is attached to the marker, so it can be read back
                            // from the Marker alone.
                            marker.`object` = area
                            areaMarkers.add(marker)
                        }
                    }
                }
                // The progress view is hidden only after all area markers are added.
                MarkerViewFactory.hideProgress(findViewById<LinearLayout>(R.id.llProgress))
            }

            2, 3 -> {
                // The house levels remove area markers first, so zooming in from level 1 never
                // leaves area labels behind.
                if(StringUtil.isNotEmpty(areaMarkers)){
                    areaMarkers.forEach {
                        it?.remove()
                    }
                }
                if (StringUtil.isNotEmpty(areaMarkers)) {
                    areaMarkers.clear()
                }
                mapDetail?.apply {
                    if (StringUtil.isNotEmpty(markers)) {
                        markers.forEach { it?.remove() }
                    }
                    if (StringUtil.isNotEmpty(markList)) {
                        markList.clear()
                    }
                    if (markers.size > 0) {
                        markers.clear()
                    }

                    if (otherMarkers.size > 0) {
                        otherMarkers.clear()
                    }
                    // This replaces the list reference with the server's marker_list. Marker order
                    // and markIds follow this list.
                    markList = marker_list
                    // A null or empty marker_list falls through to the zero-count branch. Nothing
                    // is drawn there, and the count row is hidden.
                    if (StringUtil.isNotEmpty(markList) && markList.size > 0) {
                        houseCount = 0
                        for (index in markList.indices) {
                            val markerOptions = MarkerOptions()
                            markerOptions.position(
                                LatLng(
                                    markList[index]!!.lat.trim { it <= ' ' }.toDouble(), markList[index]!!.lon.trim { it <= ' ' }.toDouble()
                                )
                            )
                            //<editor-fold desc="房源显示样式">
                            if (level == 3) {
                                if (StringUtil.isNotEmpty(markList[index]!!.amount)) {
                                    // is_hot equal to "1" picks the highlighted price style. Any
                                    // other value, or an empty one, gives the plain style.
                                    if (StringUtil.isNotEmpty(markList[index]!!.is_hot) && markList[index]!!.is_hot == "1") {
                                        // amount is split on whitespace, and trailing empty tokens
                                        // are dropped. For example, "3500 元/月" gives sell "3500"
                                        // and unit "¥ 元/月".
                                        val split = markList[index]!!.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                        if (split.size > 1) {
                                            var sell = split[0].trim { it <= ' ' }
                                            val unit = String.format("¥ %s", split[1].trim { it <= ' ' })
                                            markerOptions.icon(
                                                BitmapDescriptorFactory.fromView(
                                                    MarkerViewFactory
                                                        .createMarkerView(this@HouseMapSearchActivity, sell, unit, true)
                                                )
                                            )
                                        } else {
                                            // With a single token such as "3500", there is no unit
                                            // in amount. The first whitespace-separated word of
                                            // name is used as the unit instead.
                                            var sell = split[0].trim { it <= ' ' }
                                            val unit = markList[index]!!.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()[0].trim { it <= ' ' }

                                            markerOptions.icon(
                                                BitmapDescriptorFactory.fromView(
                                                    MarkerViewFactory
                                                        .createMarkerView(this@HouseMapSearchActivity, sell, unit, true)
                                                )
                                            )
                                        }
                                    } else {
                                        val split = markList[index]!!.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                        if (split.size > 1) {
                                            var sell = split[0].trim { it <= ' ' }
                                            val unit = String.format("¥ %s", split[1].trim { it <= ' ' })
                                            markerOptions.icon(
                                                BitmapDescriptorFactory.fromView(
                                                    MarkerViewFactory
                                                        .createMarkerView(this@HouseMapSearchActivity, sell, unit, false)
                                                )
                                            )
                                        } else {
                                            var sell = split[0].trim { it <= ' ' }
                                            val unit = markList[index]!!.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()[0].trim { it <= ' ' }

                                            markerOptions.icon(
                                                BitmapDescriptorFactory.fromView(
                                                    MarkerViewFactory
                                                        .createMarkerView(this@HouseMapSearchActivity, sell, unit, false)
                                                )
                                            )
                                        }
                                    }
                                    // The count is summed only for level 3 entries that have an
                                    // amount, and cnt must parse as an Int. At level 2 houseCount
                                    // stays 0.
                                    houseCount += markList[index]!!.cnt.toInt()
                                } else {
                                    // A level 3 entry without an amount falls back to the name
                                    // plus "num套" label, the same label level 2 uses.
                                    val name = markList[index]!!.name
                                    markerOptions.icon(
                                        BitmapDescriptorFactory.fromView(
                                            MarkerViewFactory
                                                .createMarkerView(this@HouseMapSearchActivity, name, "${markList[index]!!.num}套", false)
                                        )
                                    )
                                }
                            } else {
                                val name = markList[index]!!.name
                                markerOptions.icon(
                                    BitmapDescriptorFactory.fromView(
                                        MarkerViewFactory
                                            .createMarkerView(this@HouseMapSearchActivity, name, "${markList[index]!!.num}套", false)
                                    )
                                )
                            }
                            //</editor-fold>
                            val marker = aMap!!.addMarker(markerOptions)
                            // The bean is attached to its marker so it can be read back when that
                            // marker is used.
                            marker.`object` = markList[index]
                            markers.add(marker)
                        }

                        // The text shows houseCount, which counts only priced level 3 entries, not
                        // the number of markers drawn.
                        findViewById<BltTextView>(R.id.ftv_house_count).text = String.format(Locale.getDefault(), "附近共%d套房源", houseCount)
                        // markerIds is rebuilt from scratch, so it always holds the ids of the
                        // current markers in the same order.
                        if (markerIds!!.size > 0) {
                            markerIds.clear()
                        }
                        for (i in markers.indices) {
                            markerIds.add(markers[i]!!.id)
                        }
                    } else {
                        //没有数据
                        findViewById<BltTextView>(R.id.ftv_house_count).text = "附近共有0套房源"
                        // Only the empty branch hides the count row. The non-empty branch updates
                        // the text but leaves the visibility as it is.
                        findViewById<LinearLayout>(R.id.ll_house_count).visibility = View.GONE
                    }
                    // The progress view is hidden in both the data and no-data cases. It is
                    // skipped only when mapDetail is null.
                    MarkerViewFactory.hideProgress(findViewById<LinearLayout>(R.id.llProgress))
                }
            }
        }


    }

    fun initMap2() {
        // The map object is fetched once and reused on later calls.
        if (aMap == null) {
            aMap = mapView.map
        }
        aMap!!.uiSettings.isZoomControlsEnabled = false
    }

    fun setSearchStr(str: String?) {
        // A non-empty search text replaces location, area, subway and distance filters; an empty
        // one drops the text and the subdistrict instead.
        if (StringUtil.isNotEmpty(str)) {
            queryParams["searchStr"] = str!!
            queryParams.remove("lon")
            queryParams.remove("lat")
            queryParams.remove("area_ids")
            queryParams.remove("subway_ids")
            queryParams.remove("distance")
        } else {
            queryParams.remove("searchStr")
            queryParams.remove("subdistrict_id")
        }
        refreshFilterStates()
    }

    fun applyFilterBundle(bundle: Bundle?) {
        CommonFilterUtil.getInstance().reset()
        val bundleMap = BundleUtils.bundleToMap(bundle)
        val distance = BundleUtils.getBundleStringExtra(bundle, "distance", "0")
        queryParams["distance"] = distance

        val areaIds = BundleUtils.getBundleStringExtra(bundle, "area_ids", "")
        if (StringUtil.isNotEmpty(areaIds)) {
            queryParams["area_ids"] = areaIds
            queryParams.remove("subway_ids")
            queryParams.remove("distance")

            if (StringUtil.isNotEmpty(bundleMap["lon"].toString()) && StringUtil.isNotEmpty(bundleMap["lat"].toString())) {
                centerLatitude2 = bundleMap["lat"].toString().toDouble()
                centerLongitude2 = bundleMap["lon"].toString().toDouble()
            }

            queryParams.remove("lon")
            queryParams.remove("lat")

            val searchStr = bundleMap["searchStr"] as String?
            if (searchStr?.isNotEmpty() == true) {
                tv_house_filter_area.text = searchStr
            }
        } else {
            tv_house_filter_area.text = "位置"
        }
        // Tag is true when a distance other than "0" or any area ids are set; it marks the
        // location tab as having an active filter.
        house_filter_area.tag = "0" != distance || StringUtil.isNotEmpty(areaIds)

        val subwayIds = BundleUtils.getBundleStringExtra(bundle, "subway_ids", "")
        if (StringUtil.isNotEmpty(subwayIds)) {
            queryParams["subway_ids"] = subwayIds
            queryParams.remove("area_ids")
            queryParams.remove("distance")

            if (StringUtil.isNotEmpty(bundleMap["lon"].toString()) && StringUtil.isNotEmpty(bundleMap["lat"].toString())) {
                centerLatitude2 = bundleMap["lat"].toString().toDouble()
                centerLongitude2 = bundleMap["lon"].toString().toDouble()
            }

            // Unlike the area branch, which clears lon/lat from queryParams, this removes them
            // from bundleMap, so they are not passed into the rent and more-filter builders below.
            bundleMap.remove("lon")
            bundleMap.remove("lat")

            val searchStr = bundleMap["searchStr"] as String?
            if (searchStr?.isNotEmpty() == true) {
                tv_house_filter_metro.text = searchStr
            }
        } else {
            tv_house_filter_metro.text = "地铁"
        }
        house_filter_metro.tag = StringUtil.isNotEmpty(subwayIds)

        // Rent parameters are merged back into bundleMap so buildMoreFilterParams sees them as
        // well.
        val rentFilterMap = CommonFilterUtil.getInstance().buildRentParams(bundleMap, false)
        house_filter_rent.tag = rentFilterMap["has_filter"]
        bundleMap.putAll(rentFilterMap)
        
        if (rentFilterMap.containsKey("has_filter")) {
            val hasFilter = rentFilterMap["has_filter"] as Boolean
            if (hasFilter) {
                val priceRange = "${rentFilterMap["start_price"]}-${rentFilterMap["end_price"]}元"
                tv_house_filter_rent.text = priceRange
            } else {
                tv_house_filter_rent.text = "租金"
            }
        } else {
            tv_house_filter_rent.text = "租金"
        }

        bundleMap["hire_way"] = BundleUtils.getBundleStringExtra(bundle, "hire_way", "0")
        // The owner-listing label takes priority over any hire_way value.
        val isYezhu = bundleMap["lan_co_type"] == "5"
        val hireWay = bundleMap["hire_way"]
        when {
            isYezhu -> tv_house_filter_more.text = "业主房源"
            hireWay == "1" -> tv_house_filter_more.text = "整租"
            hireWay == "2" -> tv_house_filter_more.text = "合租"
            hireWay == "3" -> tv_house_filter_more.text = "公寓"
            else -> tv_house_filter_more.text = "筛选"
        }
        
        val moreFilterMap = CommonFilterUtil.getInstance().buildMoreFilterParams(bundleMap, false)
        house_filter_more.tag = moreFilterMap["has_filter"]
        bundleMap.putAll(moreFilterMap)

        val subdistrictId = BundleUtils.getBundleStringExtra(bundle, "subdistrict_id", "")
        if (StringUtil.isNotEmpty(subdistrictId)) {
            bundleMap["subdistrict_id"] = subdistrictId
        }

        val searchStr = BundleUtils.getBundleStringExtra(bundle, "searchStr", "")
        // A searchStr containing "title" is parsed as a HouseSearchEntity JSON; any other
        // non-empty text falls back to the bundle coordinates or the city centre.
        if (StringUtil.isNotEmpty(searchStr) && searchStr.contains("title")) {
            val searchEntity = GsonUtils.getGson().fromJson<HouseSearchEntity>(
                searchStr,
                object : TypeToken<HouseSearchEntity>() {}.type
            )
            // setSearchStr clears lon/lat, so the entity coordinates must be written after this
            // call.
            setSearchStr(searchEntity.title)
            if (StringUtil.isNotEmpty(searchEntity.lon) && StringUtil.isNotEmpty(searchEntity.lat)) {
                queryParams["lon"] = searchEntity.lon
                queryParams["lat"] = searchEntity.lat
                centerLatitude2 = searchEntity.lat.toDouble()
                centerLongitude2 = searchEntity.lon.toDouble()
            }
        } else if (!searchStr.isNullOrEmpty()) {
            if (StringUtil.isNotEmpty(bundleMap["lon"].toString()) && StringUtil.isNotEmpty(bundleMap["lat"].toString())) {
                centerLatitude2 = bundleMap["lat"].toString().toDouble()
                centerLongitude2 = bundleMap["lon"].toString().toDouble()
            } else {
                queryParams["lon"] = CityUtils.getCityLon()
                queryParams["lat"] = CityUtils.getCityLat()
                centerLatitude2 = CityUtils.getCityLat().toDouble()
                centerLongitude2 = CityUtils.getCityLon().toDouble()
            }
        }

        // Filter state and centre are settled before the camera moves and before houses are
        // requested with the 2000 m radius.
        refreshFilterStates()
        zoomToDistance(centerLatitude2, centerLongitude2, searchRadius2)
        addBusMarker()
        requestHouses(searchRadius2)
    }

    fun addBusMarker() {
        // With no stations, no marker is added and the loading view is left as it is.
        if (!StringUtil.isNotEmptyList(busStations)) return
        
        val stationCount = busStations!!.size
        // Clamps a stale index to the last station, e.g. markerCount 5 with 3 stations becomes 2,
        // so the list lookup stays in range.
        if (markerCount >= stationCount) {
            markerCount = stationCount - 1
        }

        val markerOptions = MarkerOptions()
        val lat = busStations!![markerCount]!!.lat
        val lng = busStations!![markerCount]!!.lon
        markerOptions.position(LatLng(lat, lng))
        markerOptions.zIndex(1.0f)
        markerOptions.icon(
            BitmapDescriptorFactory.fromView(
                MarkerViewFactory.createMarkerView(
                    this,
                    busStations!![markerCount]!!.name
                )
            )
        )
        busMarker = aMap!!.addMarker(markerOptions)
        MarkerViewFactory.hideProgress(llProgress)
    }

    // Selects the station at the destination coordinates, or the one named like the current station.
    fun findSelectedStation() {
        val stationCount = busStations!!.size
        var index = 0
        while (index < stationCount) {
            // A station matches when both coordinates equal the destination exactly, or when its
            // name equals currentStationName; the last match wins because the loop keeps going
            // after a hit.
            if (destLat != busStations!![index]!!.lat || destLon != busStations!![index]!!.lon) {
                if (currentStationName != busStations!![index]!!.name) {
                    index++
                    continue
                }
            }
            // If nothing matches, markerCount keeps its previous value, so addBusMarker may still
            // draw an earlier station.
            markerCount = index
            index++
        }
        addBusMarker()
        zoomToDistance(destLat, destLon, searchRadius)
        requestHousesByLocation(destLat, destLon, searchRadius)
    }

    // Offsets the base zoom level according to the search radius.
    fun zoomToDistance(lat: Double, lng: Double, distance: Int) {
        // Bands step the zoom down as the radius grows; with zoomLevel 0 and a distance of 2000
        // the camera zooms to -1.0. A distance of exactly 1800, zero or a negative value falls
        // through to the widest offset of -3.8.
        if (distance > 0 && distance <= 800) {
            defaultZoom = zoomLevel + 0.4f
        } else if (distance > 800 && distance <= 1200) {
            defaultZoom = zoomLevel + 0.2f
        } else if (distance > 1200 && distance < 1500) {
            defaultZoom = zoomLevel - 0.4f
        } else if (distance >= 1500 && distance < 1800) {
            defaultZoom = zoomLevel - 0.7f
        } else if (distance > 1800 && distance <= 2400) {
            defaultZoom = zoomLevel - 1.0f
        } else if (distance > 2400 && distance <= 3300) {
            defaultZoom = zoomLevel - 1.5f
        } else if (distance > 3300 && distance <= 3800) {
            defaultZoom = zoomLevel - 1.5f
        } else if (distance > 3800 && distance <= 4200) {
            defaultZoom = zoomLevel - 2.0f
        } else if (distance > 4200 && distance <= 4800) {
            defaultZoom = zoomLevel - 2.0f
        } else if (distance > 4800 && distance <= 5300) {
            defaultZoom = zoomLevel - 2.3f
        } else if (distance > 5300 && distance <= 7000) {
            defaultZoom = zoomLevel - 2.6f
        } else if (distance > 7000 && distance <= 10000) {
            defaultZoom = zoomLevel - 3.0f
        } else {
            defaultZoom = zoomLevel - 3.8f
        }
        // The offset is added to zoomLevel rather than to the previous defaultZoom, so calling
        // this twice with the same radius gives the same zoom.
        aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), defaultZoom))
    }

    fun getStationNames(lineId: String?): MutableList<String> {
        val stationNames = mutableListOf<String>()
        if (StringUtil.isNotEmpty(lineId)) {
            val subwayStations = SubwayUtil.getSubsByLine(lineId)
            if (StringUtil.isNotEmptyList(subwayStations)) {
                subwayStations.forEach {
                    if (StringUtil.isNotEmpty(it!!.name)) {
                        stationNames.add(it.name)
                    }
                }
            }
        }
        return stationNames
    }

    override fun onSubwayFilter(data: MutableMap<String, Any>?) {
        // Metro filter changes always switch the query to level 3.
        searchLevel = 3
        queryParams["level"] = "3"
        // has_filter is removed before data is merged into queryParams, so it is never sent as a
        // query parameter. A missing or non-Boolean value throws here.
        val hasFilter = data!!.remove("has_filter") as Boolean
        setDropdownState(hasFilter, tv_house_filter_metro, iv_house_filter_metro)
        house_filter_metro.tag = hasFilter
        // A missing refresh flag throws; a false flag stops after the tab state is updated,
        // leaving the query unchanged.
        if (!(data["refresh"] as? Boolean)!!) {
            return
        }
        
        queryParams.putAll(data)
        // An active metro filter clears every location and text filter, since only one of them
        // applies at a time.
        if (hasFilter) {
            queryParams.remove("area_ids")
            queryParams.remove("distance")
            queryParams.remove("lon")
            queryParams.remove("lat")
            house_filter_area.tag = false
            tv_house_filter_area.text = "位置"
            // Passing "" also removes searchStr and subdistrict_id and refreshes the filter views.
            setSearchStr("")
        }
        
        // A new filter restarts paging from the first page.
        pageNumber = 1
        queryParams["P"] = DEFAULT_PAGE_SIZE
        // check_str is split on commas; only a two-part value supplies the tab label, and the key
        // is removed after the merge, so it stays in queryParams.
        val subwayInfo = (data["check_str"] as String?)?.split(",")
        if (subwayInfo != null && subwayInfo.size == 2) {
            tv_house_filter_metro.text = subwayInfo[0]
        } else {
            tv_house_filter_metro.text = "地铁"
        }
        data.remove("check_str")
        
        refreshFilterStates()
        setFilterHeight(0)
        
        val sub = CommonFilterUtil.getInstance().selectedSub
        // The map re-centres on the selected station only when its longitude parses as a number;
        // otherwise the previous centre is kept.
        if (sub != null && StringUtils.isDouble(sub.lon)) {
            centerLongitude2 = sub.lon.toDouble()
            centerLatitude2 = sub.lat.toDouble()
        }
        zoomToDistance(centerLatitude2, centerLongitude2, searchRadius2)
        addBusMarker()
        requestHouses(searchRadius2)
    }

    /**
     * 显示相关的popup
     */
    fun showFilterPanel(index: Int) {
        // The first when toggles the tab header: if the matching popup is not showing,
        // refreshFilterStates() runs and setArrowUp marks this tab's title and arrow, otherwise
        // dismissPopup runs and setFilterHeight(0) is passed. The second when then always opens
        // the popup for the index.
        when (index) {
            0 -> if (!CommonFilterUtil.subwayPopupShown) {
                refreshFilterStates()
                setArrowUp(
                    findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro),
                    findViewById<ImageView>(R.id.iv_house_filter_metro)
                )
                // Subway, area and more use 405, rent uses 240; sort gets 160 after its popup is
                // opened, so its value does not depend on whether the popup was already showing.
                setFilterHeight(405)
            } else {
                CommonFilterUtil.getInstance().dismissPopup(this, findViewById(R.id.filter_ll))
                setFilterHeight(0)
            }
            1 -> if (!CommonFilterUtil.areaPopupShown) {
                refreshFilterStates()
                setArrowUp(
                    findViewById<MediumBoldTextView>(R.id.tv_house_filter_area),
                    findViewById<ImageView>(R.id.iv_house_filter_area)
                )
                setFilterHeight(405)
            } else {
                CommonFilterUtil.getInstance().dismissPopup(this, findViewById(R.id.filter_ll))
                setFilterHeight(0)
            }
            2 -> if (!CommonFilterUtil.rentPopupShown) {
                refreshFilterStates()
                setArrowUp(
                    findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent),
                    findViewById<ImageView>(R.id.iv_house_filter_rent)
                )
                setFilterHeight(240)
            } else {
                CommonFilterUtil.getInstance().dismissPopup(this, findViewById(R.id.filter_ll))
                setFilterHeight(0)
            }
            3 -> if (!CommonFilterUtil.morePopupShown) {
                refreshFilterStates()
                setArrowUp(
                    findViewById<MediumBoldTextView>(R.id.tv_house_filter_more),
                    findViewById<ImageView>(R.id.iv_house_filter_more)
                )
                setFilterHeight(405)
            } else {
                CommonFilterUtil.getInstance().dismissPopup(this, findViewById(R.id.filter_ll))
                setFilterHeight(0)
            }
            // Sort has no else branch, so a second tap does not call dismissPopup or
            // setFilterHeight(0) here.
            4 -> if (!CommonFilterUtil.sortPopupShown) {
                refreshFilterStates()
            }
        }
        // Each popup receives queryParams itself, not a copy, and this activity as the listener,
        // so choices come back through onSearchParamsChanged.
        when (index) {
            0 -> CommonFilterUtil.getInstance().showSubwayFilterPopupClearing(
                this,
                findViewById<BLLinearLayout>(R.id.filter_ll),
                queryParams,
                this
            )
            1 -> CommonFilterUtil.getInstance()
                .showSingleAreaFilter(this, findViewById<BLLinearLayout>(R.id.filter_ll), queryParams, this)
            2 -> CommonFilterUtil.getInstance()
                .showRentPopupDefault(this, findViewById<BLLinearLayout>(R.id.filter_ll), queryParams, this)
            3 -> CommonFilterUtil.getInstance()
                .showMoreFilterPopupDefault(this, findViewById<BLLinearLayout>(R.id.filter_ll), queryParams, this)
            4 -> CommonFilterUtil.getInstance()
                .showSortPopup(this, findViewById<BLLinearLayout>(R.id.filter_ll), queryParams, true, this)
        }
        if (index == 4) {
            setFilterHeight(160)
        }
    }

    // 定位
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        // The listener is stored on every activation, but the client and its options are built
        // only once; later activations reuse the first setup.
        locationChangedListener = onLocationChangedListener
        //初始化定位
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this)
            //初始化定位参数
            val mLocationOption = AMapLocationClientOption()
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.isNeedAddress = true
            //设置是否只定位一次,默认为false
            mLocationOption.isOnceLocation = true
            //设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.isMockEnable = false
            //设置定位间隔,单位毫秒,默认为2000ms
            mLocationOption.interval = 2000
            //给定位客户端对象设置定位参数
            locationClient!!.setLocationOption(mLocationOption)
            //设置定位监听
            locationClient!!.setLocationListener(this)
        }
    }

    @SuppressLint("InflateParams")
    fun showFilterPopup() {

        val contentView: View = LayoutInflater.from(this).inflate(R.layout.map_house_filter, null)
        // The popup is focusable and fills the whole screen; clipping is turned off so it can also
        // draw outside the window bounds.
        filterPopup = PopupWindow(
            contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        filterPopup!!.isOutsideTouchable = true
        filterPopup!!.isTouchable = true
        filterPopup!!.isClippingEnabled = false
        filterPopup!!.animationStyle = R.style.house_filter_animTranslate

        contentView.findViewById<View>(R.id.cover_view)
            .setOnClickListener { v -> onFilterCloseClick(v) }

        // Every tag view starts with tag "0" and goes into filterList in a fixed order: the tag
        // group, then house type, rent type, then rent ranges. The no-limit, clear and confirm
        // handlers all share this one list.
        val filterList = ArrayList<TextView>()

        val tvTagOneTwo = contentView.findViewById<TextView>(R.id.tv_tag_one_two)
        tvTagOneTwo.tag = "0"
        filterList.add(tvTagOneTwo)
        tvTagOneTwo.setOnClickListener { v -> onTagOneTwoClick(tvTagOneTwo, v) }

        val tvTagOneThree = contentView.findViewById<TextView>(R.id.tv_tag_one_three)
        tvTagOneThree.tag = "0"
        filterList.add(tvTagOneThree)
        tvTagOneThree.setOnClickListener { v -> onTagOneThreeClick(tvTagOneThree, v) }

        val tvTagTwoOne = contentView.findViewById<TextView>(R.id.tv_tag_two_one)
        tvTagTwoOne.tag = "0"
        filterList.add(tvTagTwoOne)
        tvTagTwoOne.setOnClickListener { v -> onTagTwoOneClick(tvTagTwoOne, v) }

        val tvTagTwoTwo = contentView.findViewById<TextView>(R.id.tv_tag_two_two)
        tvTagTwoTwo.tag = "0"
        filterList.add(tvTagTwoTwo)
        tvTagTwoTwo.setOnClickListener { v -> onTagTwoTwoClick(tvTagTwoTwo, v) }

        val tvTagThreeOne = contentView.findViewById<TextView>(R.id.tv_tag_three_one)
        tvTagThreeOne.tag = "0"
        filterList.add(tvTagThreeOne)
        tvTagThreeOne.setOnClickListener { v -> onTagThreeOneClick(tvTagThreeOne, v) }

        val tvTagThreeTwo = contentView.findViewById<TextView>(R.id.tv_tag_three_two)
        tvTagThreeTwo.tag = "0"
        filterList.add(tvTagThreeTwo)
        tvTagThreeTwo.setOnClickListener { v -> onTagThreeTwoClick(tvTagThreeTwo, v) }

        val tvTagThreeThree = contentView.findViewById<TextView>(R.id.tv_tag_three_three)
        tvTagThreeThree.tag = "0"
        filterList.add(tvTagThreeThree)
        tvTagThreeThree.setOnClickListener { v -> onTagThreeThreeClick(tvTagThreeThree, v) }

        val tvTagFourOne = contentView.findViewById<TextView>(R.id.tv_tag_four_one)
        tvTagFourOne.tag = "0"
        filterList.add(tvTagFourOne)
        tvTagFourOne.setOnClickListener { v -> onTagFourOneClick(tvTagFourOne, v) }

        val tvTagFourTwo = contentView.findViewById<TextView>(R.id.tv_tag_four_two)
        tvTagFourTwo.tag = "0"
        filterList.add(tvTagFourTwo)
        tvTagFourTwo.setOnClickListener { v -> onTagFourTwoClick(tvTagFourTwo, v) }

        val tvTagFiveOne = contentView.findViewById<TextView>(R.id.tv_tag_five_one)
        tvTagFiveOne.tag = "0"
        filterList.add(tvTagFiveOne)
        tvTagFiveOne.setOnClickListener { v -> onTagFiveOneClick(tvTagFiveOne, v) }

        val tvTagFiveTwo = contentView.findViewById<TextView>(R.id.tv_tag_five_two)
        tvTagFiveTwo.tag = "0"
        filterList.add(tvTagFiveTwo)
        tvTagFiveTwo.setOnClickListener { v -> onTagFiveTwoClick(tvTagFiveTwo, v) }

        val tvTagSevenOne = contentView.findViewById<TextView>(R.id.tv_tag_seven_one)
        // The tag is only made INVISIBLE, so it keeps its space in the layout and is still in
        // filterList.
        if ("1272" != CityUtils.getCurrentCityId()) //当前城市不是1272时，标签七隐藏
            tvTagSevenOne.visibility = View.INVISIBLE
        tvTagSevenOne.tag = "0"
        filterList.add(tvTagSevenOne)
        tvTagSevenOne.setOnClickListener { v -> onSevenTagClick(this, tvTagSevenOne, v) }


        val tvHouseTypeOne = contentView.findViewById<TextView>(R.id.tv_house_type_one)
        val tvHouseTypeTwo = contentView.findViewById<TextView>(R.id.tv_house_type_two)
        val tvHouseTypeThree = contentView.findViewById<TextView>(R.id.tv_house_type_three)
        val tvHouseTypeFour = contentView.findViewById<TextView>(R.id.tv_house_type_four)

        tvHouseTypeOne.tag = "0"
        tvHouseTypeTwo.tag = "0"
        tvHouseTypeThree.tag = "0"
        tvHouseTypeFour.tag = "0"

        filterList.add(tvHouseTypeOne)
        filterList.add(tvHouseTypeTwo)
        filterList.add(tvHouseTypeThree)
        filterList.add(tvHouseTypeFour)

        val tvTypeOne = contentView.findViewById<TextView>(R.id.tv_type_one)
        val tvTypeTwo = contentView.findViewById<TextView>(R.id.tv_type_two)
        val tvTypeThree = contentView.findViewById<TextView>(R.id.tv_type_three)

        tvTypeOne.tag = "0"
        tvTypeTwo.tag = "0"
        tvTypeThree.tag = "0"

        filterList.add(tvTypeOne)
        filterList.add(tvTypeTwo)
        filterList.add(tvTypeThree)

        val tvRentFive = contentView.findViewById<TextView>(R.id.tv_rent_five)
        val tvRentSix = contentView.findViewById<TextView>(R.id.tv_rent_six)
        val tvRentSeven = contentView.findViewById<TextView>(R.id.tv_rent_seven)
        val tvRentEight = contentView.findViewById<TextView>(R.id.tv_rent_eight)
        val tvRentNine = contentView.findViewById<TextView>(R.id.tv_rent_nine)
        val tvRentTen = contentView.findViewById<TextView>(R.id.tv_rent_ten)

        tvRentFive.tag = "0"
        tvRentSix.tag = "0"
        tvRentSeven.tag = "0"
        tvRentEight.tag = "0"
        tvRentNine.tag = "0"
        tvRentTen.tag = "0"

        filterList.add(tvRentFive)
        filterList.add(tvRentSix)
        filterList.add(tvRentSeven)
        filterList.add(tvRentEight)
        filterList.add(tvRentNine)
        filterList.add(tvRentTen)

        tvHouseTypeOne.setOnClickListener { v -> onHouseTypeClick(this, tvHouseTypeOne, filterList, v) }

        tvHouseTypeTwo.setOnClickListener { v -> onHouseTypeTwoClick(tvHouseTypeTwo, filterList, v) }

        tvHouseTypeThree.setOnClickListener { v -> onHouseTypeThreeClick(tvHouseTypeThree, filterList, v) }

        tvHouseTypeFour.setOnClickListener { v -> onHouseTypeFourClick(tvHouseTypeFour, filterList, v) }

        tvTypeOne.setOnClickListener { v -> onRentTypeOneClick(tvTypeOne, filterList, v) }

        tvTypeTwo.setOnClickListener { v -> onRentTypeTwoClick(tvTypeTwo, filterList, v) }

        tvTypeThree.setOnClickListener { v -> onRentTypeThreeClick(tvTypeThree, filterList, v) }

        tvRentFive.setOnClickListener { v -> onRentFiveClick(tvRentFive, filterList, v) }

        tvRentSix.setOnClickListener { v -> onRentSixClick(tvRentSix, filterList, v) }

        tvRentSeven.setOnClickListener { v -> onRentSevenClick(tvRentSeven, filterList, v) }

        tvRentEight.setOnClickListener { v -> onRentEightClick(tvRentEight, filterList, v) }

        tvRentNine.setOnClickListener { v -> onRentNineClick(tvRentNine, filterList, v) }

        tvRentTen.setOnClickListener { v -> onRentTenClick(tvRentTen, filterList, v) }

        val tvNoLimitOne = contentView.findViewById<TextView>(R.id.tv_no_limit_one)
        tvNoLimitOne.setOnClickListener { v -> onSpecialResetClick(filterList, v) }
        val tvNoLimitTwo = contentView.findViewById<TextView>(R.id.tv_no_limit_two)
        tvNoLimitTwo.setOnClickListener { v -> onHouseTypeResetClick(filterList, v) }
        val tvNoLimitThree = contentView.findViewById<TextView>(R.id.tv_no_limit_three)
        tvNoLimitThree.setOnClickListener { v -> onRentTypeResetClick(filterList, v) }
        val tvNoLimitFour = contentView.findViewById<TextView>(R.id.tv_no_limit_four)
        tvNoLimitFour.setOnClickListener { v -> onRentRangeResetClick(filterList, v) }

        val tvClear = contentView.findViewById<TextView>(R.id.tv_clear)
        tvClear.setOnClickListener { v -> onAllFilterClick(this, filterList, v) }

        val tvComplete = contentView.findViewById<TextView>(R.id.tv_complete)
        tvComplete.setOnClickListener { v -> onFilterConfirmClick(filterList, this, v) }

        //popupwindow关闭时回调
        filterPopup!!.setOnDismissListener { refreshFilterTags(this, filterList) }

    }

    //注册位置
    fun requestLocationAccess() {
        // Only from the second call on (the flag is set below on every call) does the camera jump
        // to the current city's centre; the dialog is still shown every time.
        if (AppPrefs.getBoolean2("map_search_gps")) {
            val cityEntities = CityUtils.loadCityList()
            val cityId = CityUtils.getCurrentCityId()
            // The loop does not stop at the first match, so if the city id appears more than once,
            // the last entry with both coordinates wins. With no match the previous centre,
            // initially 0.0/0.0, is used.
            for (i in cityEntities.indices) {
                if (cityId == cityEntities[i].city_id && StringUtil.isNotEmpty(cityEntities[i].city_lat) && StringUtil.isNotEmpty(
                        cityEntities[i].city_lon
                    )
                ) {
                    centerLatitude2 = cityEntities[i].city_lat?.toDouble()!!
                    centerLongitude2 = cityEntities[i].city_lon?.toDouble()!!
                }
            }
            // aMap must already be set, or the !! throws. zoomLevel starts at 0, so until it is
            // assigned the camera shows the whole world.
            aMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(centerLatitude2, centerLongitude2),
                    zoomLevel
                )
            )
            // This request uses a range of 1000, smaller than the 9000 used when filters change.
            requestHousesByLocation(centerLatitude2, centerLongitude2, 1000)
        }
        // The flag is written after the check, so the first call never moves the camera.
        AppPrefs.putBoolean("map_search_gps", true)
        val dialog = BltMessageDialog()
        dialog.setStyle(2)
        dialog.setMessage("请允许示例应用使用你的位置信息，以便给你推荐周围好房源")
        dialog.setSelectListener { dialog1, which -> onLocationServiceDialogClick(dialog, dialog1, which) }
        // 使用Fragment方式进行展示
        dialog.showDialog(supportFragmentManager)
    }

    override fun onSortFilter(params: MutableMap<String, Any>?) {
        // "has_filter" is removed before the merge so it never enters queryParams; the map must be
        // non-null and carry a Boolean under this key, or the !! or the cast throws.
        val hasFilter = params!!.remove("has_filter") as Boolean
        findViewById<LinearLayout>(R.id.ll_sort).tag = hasFilter
        // The "refresh" flag must be present and Boolean; a missing or non-Boolean value makes the
        // cast null and the !! throw. When it is false only the sort tag is updated and no reload
        // happens.
        if (!(params["refresh"] as? Boolean)!!) return
        queryParams.putAll(params)
        // The visible bounds come from the current camera; before the map is set up these stay
        // null and are passed on as null.
        val latLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        val latLngSouth = latLngBounds?.southwest
        val latLngNorth = latLngBounds?.northeast
        // Loading uses the stored centre, not the camera target, with a fixed range of 9000 plus
        // the visible corners.
        presenter.loadMarkersWithParams(
            centerLatitude2, centerLongitude2,
            9000, queryParams, latLngSouth, latLngNorth
        )
        refreshFilterStates()
        setFilterHeight(0)
    }

    /**
     * Stops and destroys the client and clears both references so a later activation starts fresh.
     */
    override fun deactivate() {
        locationChangedListener = null
        if (locationClient != null) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
        }
        locationClient = null
    }

    fun requestHousesByLocation(latitude: Double, longitude: Double, radius: Int) {
        MarkerViewFactory.showProgress(findViewById<LinearLayout>(R.id.llProgress))
        val latLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        var southWest = latLngBounds?.southwest
        var northeast = latLngBounds?.northeast
        // Location-based requests always use level 3, though searchLevel itself is left unchanged
        // here.
        queryParams["level"] = "3"  // 设置默认为3
        presenter.loadMarkersWithParams(
            centerLatitude,
            centerLongitude,
            radius,
            queryParams,
            southWest,
            northeast
        )
    }

    fun requestHouses(radius: Int) {
        MarkerViewFactory.showProgress(findViewById<LinearLayout>(R.id.llProgress))
        val latLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        var southWest = latLngBounds?.southwest
        var northeast = latLngBounds?.northeast
        presenter.loadMarkersWithParams(
            centerLatitude,
            centerLongitude,
            radius,
            queryParams,
            southWest,
            northeast
        )
    }

    override fun onRentFilter(params: MutableMap<String, Any>?) {
        // 设置搜索级别为3
        searchLevel = 3
        // Price filtering always asks for level 3 markers, overriding whatever level the area or
        // zoom logic set before.
        queryParams["level"] = "3"  // 添加level参数
        // 获取价格参数
        val startPrice = params!!["start_price"] as String? ?: "0"
        val endPrice = params["end_price"] as String? ?: ""

        // 更新租金按钮文字和选中状态
        when {
            // "No rent chosen" means start "0" with a blank end; any other pair, including start
            // "0" with an end, counts as selected.
            startPrice == "0" && endPrice.isBlank() -> {
                // 未选择任何租金
                setDropdownState(
                    false,
                    findViewById(R.id.tv_house_filter_rent),
                    findViewById(R.id.iv_house_filter_rent)
                )
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = "租金"
            }
            else -> {
                // 有租金选择，显示租金范围
                setDropdownState(
                    true,
                    findViewById(R.id.tv_house_filter_rent),
                    findViewById(R.id.iv_house_filter_rent)
                )
                // An empty end price shows an open range, e.g. start "3000" gives "3000以上", while
                // "2000" and "4000" give "2000-4000".
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = if (endPrice.isBlank()) {
                    startPrice + "以上"
                } else {
                    "$startPrice-$endPrice"
                }
            }
        }

        // 计算租金按钮的实际选中状态
        val isRentSelected = when {
            startPrice == "0" && endPrice.isBlank() -> false  // 未设置租金范围
            else -> true  // 有租金范围，视为选中状态
        }

        // 设置租金按钮的选中状态
        findViewById<LinearLayout>(R.id.house_filter_rent).tag = isRentSelected

        // 检查是否需要刷新
        val refresh = params["refresh"] as? Boolean
        // refresh is read with a safe cast but then forced non-null, so the caller must always put
        // a Boolean under "refresh"; a missing or non-Boolean value throws here rather than
        // skipping.
        if (!refresh!!) {
            // The rent button text and tag are updated before this check, so a non-refresh call
            // still changes the button state without reloading markers.
            return  // 如果不需要刷新，直接返回
        }

        // 添加或更新查询参数
        queryParams.putAll(params)

        // The visible region is read at call time; if aMap is null both corners are passed as
        // null.
        val latLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        var southWest = latLngBounds?.southwest
        var northeast = latLngBounds?.northeast
        presenter.loadMarkersWithParams(
            centerLatitude,
            centerLongitude,
            9000,
            queryParams,
            southWest,
            northeast
        )

        refreshFilterStates()

        setFilterHeight(0)
    }

    fun requestHousesByArea(radius: Int) {
        MarkerViewFactory.showProgress(findViewById<LinearLayout>(R.id.llProgress))
        val latLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        var southWest = latLngBounds?.southwest
        var northeast = latLngBounds?.northeast
        searchLevel = 2
        queryParams["level"] = "2"
        presenter.loadMarkersWithParams(
            centerLatitude,
            centerLongitude,
            radius,
            queryParams,
            southWest,
            northeast
        )
    }

    /**
     * 已提示过时先移动到当前城市中心，然后显示开启定位的提示框
     */
    @SuppressLint("InflateParams")
    fun showLocationPermissionDialog() {
        // The preference is set to true after the first showing, so the camera jump to the city
        // center happens only from the second call on.
        if (AppPrefs.getBoolean2("map_search_location")) {
            val cityList = CityUtils.loadCityList()
            val cityId = CityUtils.getCurrentCityId()
            for (city in cityList) {
                // If several cities match, the last match wins; with no match the previous center
                // is kept.
                if (city.city_id == cityId && StringUtil.isNotEmpty(city.city_lat) && StringUtil.isNotEmpty(city.city_lon)) {
                    centerLatitude = city.city_lat?.toDouble()!!
                    centerLongitude = city.city_lon?.toDouble()!!
                }
            }
            // aMap must already be set up here, or this throws.
            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(centerLatitude, centerLongitude), zoomLevel))
            requestHousesByLocation(centerLatitude, centerLongitude, 1000)
        }
        AppPrefs.putBoolean("map_search_location", true)
        // The dialog is held in a Ref so the click handler can reach the same instance.
        val dialogRef = Ref.ObjectRef<BltMessageDialog>()
        val dialog = BltMessageDialog()
        dialogRef.element = dialog
        dialog.setStyle(2)
        dialogRef.element.setMessage(getString(R.string.open_gps_permission_tips))
        val activity = this
        dialogRef.element.setSelectListener { clickedDialog, which ->
            onLocationPermissionDialogClick(dialogRef.element, clickedDialog, which)
        }
        val baseDialog: BltBaseDialog = dialogRef.element
        baseDialog.showDialog(supportFragmentManager)
    }

    override fun onAreaFilter(map: MutableMap<String, Any>?) {
        // The caller must supply "has_filter" as a Boolean; it is removed here so it is not merged
        // into queryParams below.
        val hasFilter = map!!.remove("has_filter") as Boolean
        // 设置位置按钮的选中状态
        val locationButton = findViewById<MediumBoldTextView>(R.id.tv_house_filter_area)
        val locationArrow = findViewById<ImageView>(R.id.iv_house_filter_area)
        setDropdownState(hasFilter, locationButton, locationArrow)

        // 更新位置按钮的tag
        findViewById<LinearLayout>(R.id.house_filter_area).tag = hasFilter

        val refresh = map["refresh"] as? Boolean
        // As in the price filter, "refresh" must be present and Boolean or this line throws.
        if (refresh!!) {
            queryParams.putAll(map)
            // Area and subway filters exclude each other, so the subway ids are dropped whenever
            // an area filter is applied.
            queryParams.remove("subway_ids") // 移除地铁参数
            // A chosen area wins over a distance filter: it switches to level 2 and removes
            // distance, lon and lat so the query is by area only; otherwise a distance filter
            // clears area_ids.
            if (StringUtil.isNotEmpty(queryParams["area_ids"] as String?)) {
                searchLevel = 2
                queryParams["level"] = "2"
                queryParams.remove("distance")
                queryParams.remove("lon")
                queryParams.remove("lat")
                //将地图中心移动到选择的区域中心点
                val selectedSubway = CommonFilterUtil.getInstance().selectedArea
                // The center only moves when lon parses as a number; lat is converted without that
                // check and is assumed to be numeric too.
                if (selectedSubway != null && StringUtils.isDouble(selectedSubway.lon)) {
                    centerLongitude = selectedSubway.lon.toDouble()
                    centerLatitude = selectedSubway.lat.toDouble()
                }
            } else if (StringUtil.isNotEmpty(queryParams["distance"] as String?)) {
                queryParams.remove("area_ids")
            }
            // 重置地铁按钮状态
            findViewById<LinearLayout>(R.id.house_filter_metro).tag = false
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro).text = "地铁"
            setSearchStr("")  // 清空搜索字符串

            // 重置分页参数
            pageNumber = 1
            // Paging restarts at page 1 because the result set changes with the new filter.
            queryParams["P"] = pageNumber

            // 更新按钮文字以反映选择的区域
            val locationChecks = map["check_str"] as String?
            val locationElements = locationChecks?.split(",")
            // The label only shows the first element when check_str splits into exactly two parts;
            // any other shape falls back to "位置".
            if (locationElements != null && locationElements.size == 2) {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_area).text = "${locationElements[0]}"
            } else {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_area).text = "位置"
            }
            // check_str is removed from map after queryParams.putAll(map), so it has already been
            // copied into queryParams.
            map.remove("check_str")

            refreshFilterStates()
            refreshFilterStates()
            setFilterHeight(0)
            // The camera is fitted to the center and radius before the reload so the request below
            // reads the new visible bounds.
            zoomToDistance(centerLatitude,centerLongitude,searchRadius2)
            addBusMarker()
            // 重新加载房源
            requestHouses(searchRadius2)
        }
    }

    /**
     * poi搜索，从文字搜索位置
     */
    fun searchPoi(keyword: String) {
        MarkerViewFactory.showProgress(findViewById<LinearLayout>(R.id.llProgress))
        //获取当前城市id
        val cityId = CityUtils.getCurrentCityId()
        val query = PoiSearch.Query(
            keyword,
            "",
            CityUtils.cityIdToCode(cityId)
        )
        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        // The POI search is limited to 3000 metres around the current center, inside the current
        // city's code.
        poiSearch.bound = PoiSearch.SearchBound(
            LatLonPoint(centerLatitude, centerLongitude),
            3000,
            true
        )
        poiSearch.searchPOIAsyn()
    }

    /**
     * 初始化
     */
    fun initMap() {
        // Setup is skipped when the map is not ready yet; nothing is retried here.
        val aMap = this.aMap ?: return

        // 添加定位点并开启我的位置
        // 定位
        var myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location))
        myLocationStyle.strokeColor(android.R.color.transparent)
        myLocationStyle.radiusFillColor(android.R.color.transparent)
        aMap.myLocationStyle = myLocationStyle
        // Registering this activity as LocationSource makes the map call activate and deactivate,
        // which start and release locationClient.
        aMap.setLocationSource(this)
        aMap.isMyLocationEnabled = true
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE)
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch2 = GeocodeSearch(this)
        // Only geocodeSearch gets this listener; geocodeSearch2 is created without one.
        geocodeSearch?.setOnGeocodeSearchListener(this)
        // 设置地图监听
        aMap.setOnMarkerClickListener(this)
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMapLongClickListener(this)
        aMap.setOnMapTouchListener(this)
        aMap.setOnMapClickListener(this)
    }

    fun initView() {
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.enableLightStatusBarCompat(this)

        llBack.setOnClickListener(this)
        iv_refresh.setOnClickListener(this)
        ll_switch_subline.setOnClickListener(this)
        tv_last_station.setOnClickListener(this)
        tv_next_station.setOnClickListener(this)
        tv_name.setOnClickListener(this)
        iv_refresh_location.setOnClickListener(this)
        iv_house_filter.setOnClickListener(this)
        iv_house_count.setOnClickListener(this)
        ll_house_count.setOnClickListener(this)
        iv_open_house.setOnClickListener(this)
        tv_subway_choose.setOnClickListener(this)
        house_filter_metro.setOnClickListener(this)
        house_filter_area.setOnClickListener(this)
        house_filter_rent.setOnClickListener(this)
        house_filter_more.setOnClickListener(this)
        ll_sort.setOnClickListener(this)
        viewBg.setOnClickListener(this)
        ll_search.setOnClickListener(this)

        // The sort row starts with zero weight sum and hidden until it is needed.
        ll_sort.weightSum = 0.0f
        ll_sort.visibility = View.GONE
        // Zoom grows with screen width: at 1080 px wide this is 1080 × 0.001111 + 13.6 ≈ 14.8.
        zoomLevel = ScreenUtils.getScreenWidth(this) * 0.001111f + 13.6f
        ll_line_switch.visibility = View.GONE
        locationHelper = LocationClient(ll_subway_choose, cl_support_action, 1)
        val layoutParams = rl_map_house.layoutParams as ConstraintLayout.LayoutParams
        // The house list panel is sized to 85% of screen height, so on a 2000 px tall screen it is
        // 1700 px.
        layoutParams.height = ScreenUtils.getScreenHeight(this) * 85 / 100
        rl_map_house.layoutParams = layoutParams
        // The controller wraps the resized panel, so the height must be set before it is created
        // and set up.
        bottomSheetController = LoadingDialog(rl_map_house, 3)
        bottomSheetController!!.hideView()
        bottomSheetController!!.setCallback(object : LoadingDialog.SlideCallback {
            override fun onStateChanged(newState: Int) {
                // The selected marker is looked up on every state change, but only used when the
                // new state is 8.
                val markerHalf = selectedMarker
                // in state 8 the selected marker gets its icon rebuilt from its amount and name
                if (newState == 8) {
                    if (markerHalf != null) {
                        // The marker's attached object is assumed to be a MarkListBean; any other
                        // object fails this cast.
                        val markerData = markerHalf.`object` as MarkListBean
                        // A marker counts as hot only when is_hot is exactly "1"; empty or any
                        // other value means not hot.
                        val hot = StringUtil.isNotEmpty(markerData.is_hot) && markerData.is_hot == "1"
                        // Amount is split on runs of whitespace with trailing empty pieces
                        // dropped, so "3 2500" gives ["3", "2500"].
                        val amounts =
                            markerData.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // With two or more pieces the second becomes the sub-label with a "¥ "
                        // prefix, e.g. "¥ 2500"; any pieces after the second are ignored.
                        if (amounts.size > 1) {
                            val amount = amounts[0].trim()
                            val vicAmount = "¥ ${amounts[1].trim()}"
                            val view = MarkerViewFactory.createMarkerView(
                                this@HouseMapSearchActivity,
                                amount,
                                vicAmount,
                                hot
                            )
                            markerHalf.setIcon(BitmapDescriptorFactory.fromView(view))
                        } else {
                            // With a single piece the sub-label falls back to the first word of
                            // the marker name instead of a price.
                            val amount = amounts[0].trim()
                            // The name is split the same way, and only its first word is shown, so
                            // "Park View" shows "Park".
                            val name = markerData.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val view =
                                MarkerViewFactory.createMarkerView(
                                    this@HouseMapSearchActivity,
                                    amount,
                                    name[0].trim(),
                                    hot
                                )
                            markerHalf.setIcon(BitmapDescriptorFactory.fromView(view))
                        }
                    }
                }
            }

            override fun onSlide(slideOffset: Float) {

            }
        })
        // The adapter is bound to the list before the load-more listener, which is also tied to
        // rv_house_list.
        houseAdapter.bindToRecyclerView(rv_house_list)
        houseAdapter.setOnItemChildClickListener(this)
        // Scrolling near the end of the list requests the next page through loadNextPage.
        houseAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            onLoadMoreHouses()
        }, rv_house_list)
    }

    /**
     * This starts a new search from page one and clears the keyword and the price filters, with
     * the given key used as the area.
     */
    fun searchHouses(searchKey: String?) {
        pageNumber = 1
        areaId = searchKey
        keyword = ""
        priceType = "0"
        priceRange = ""
        presenter.loadHouseListWithParams(
            pageNumber, priceType, areaId!!, keyword!!, queryParams,
            findViewById<LinearLayout>(R.id.llProgress)
        )
    }

    override fun showHouseList(data: HouseListBean) {
        val contentList = data.list
        this.needReturnInfo = data.need_return_info
        // On the first page the accumulated list is cleared before new items are appended; later
        // pages add to it. An empty page ends load-more, a non-empty one marks that load as
        // complete.
        if (pageNumber == 1) houseList.clear()
        val size = contentList!!.size
        if (size > 0) houseAdapter.loadMoreComplete()
        else houseAdapter.loadMoreEnd()
        if (StringUtil.hasItems(contentList)) houseList.addAll(contentList)
        houseAdapter.replaceData(houseList)
        showHouseListHeader(data)
        // The bottom sheet is reset only for a fresh first-page result, so scrolling through later
        // pages keeps its current state.
        if (pageNumber == 1) bottomSheetController!!.animateShow()
        MarkerViewFactory.hideProgress(findViewById<LinearLayout>(R.id.llProgress))
    }

    override fun onMoreFilter(map: MutableMap<String, Any>?) {
        searchLevel = 3
        queryParams["level"] = "3"
        val checkStr = map?.get("check_str") as String?
        val list = checkStr?.split(",")
        // The label uses the first part of "check_str" only when it splits into exactly two
        // comma-separated parts. Any other shape, or no value, shows the default text.
        if (list != null && list.size == 2) {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).setText(list[0])
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).setText("筛选")
        }
        map?.remove("check_str")
        val hasFilter = map!!.remove("has_filter") as Boolean
        setDropdownState(
            hasFilter,
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_more),
            findViewById<ImageView>(R.id.iv_house_filter_more)
        )
        findViewById<LinearLayout>(R.id.house_filter_more).tag = hasFilter
        // Only a map carrying "refresh" as true goes on to reload markers; otherwise the method
        // stops after updating the filter button. "check_str" and "has_filter" are removed first,
        // so neither is copied into queryParams.
        val isRefresh = map.get("refresh") as? Boolean
        if (!isRefresh!!) return
        map.remove("refresh")
        // The filter entries are merged over the existing query, so earlier keys stay unless the
        // new map overwrites them. Level "3" was set above, so the reload always uses that level.
        queryParams.putAll(map)
        // The visible corners are read from the live projection. When the map is not ready they
        // are null and passed on as null.
        val mapScreeLatLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        val bottomLeftLatLng = mapScreeLatLngBounds?.southwest
        val topRightLatLng = mapScreeLatLngBounds?.northeast
        presenter.loadMarkersWithParams(
            centerLatitude2,
            centerLongitude2,
            9000,
            queryParams,
            bottomLeftLatLng,
            topRightLatLng
        )
        refreshFilterStates()
        setFilterHeight(0)
    }

    /**
     * The filter panel opens before the states are refreshed, and the refresh is skipped while the
     * sort popup is shown.
     */
    fun handleFilterClick() {
        showFilterPanel(4)
        if (!CommonFilterUtil.sortPopupShown) refreshFilterStates()
    }

    override fun showMapDetail(cenLat: Double, cenLng: Double, data: MapDetailBean) {
        // A response is applied only when its centre still equals the latest requested centre.
        // Replies for a map position the user has already moved away from are dropped, which keeps
        // markers matching the current view.
        if (cenLat == centerLatitude2 && cenLng == centerLongitude2) {
            mapDetail = data
            refreshMarkers(searchLevel)
        }
    }

    fun resetFilterTags(filterBtn: List<TextView>, type: String) {
        var start: Int
        var end: Int
        // Each filter group owns a fixed slice of the tag list: special 0 to 12, house type 12 to
        // 16, rent type 16 to 19, and rent range from 19 to the end. For example "rent_type"
        // resets buttons 16, 17 and 18. An unknown type gives an empty range and resets nothing.
        when (type) {
            "special" -> {
                start = 0;
                end = 12
            }
            "rent_type" -> {
                start = 16;
                end = 19
            }
            "rent_range" -> {
                start = 19;
                end = filterBtn.size
            }
            "all_filter" -> {
                start = 0;
                end = filterBtn.size
            }
            "house_type" -> {
                start = 12;
                end = 16
            }
            else -> {
                start = 0;
                end = 0
            }
        }
        for (i in start until end) {
            filterBtn[i].setTextColor(getResources().getColor(R.color.color_gray_txt))
            filterBtn[i].setBackgroundResource(R.drawable.house_filter_tag)
            // Tag "0" marks a button as unselected, alongside the grey text and the default
            // background.
            filterBtn[i].setTag("0")
        }
    }

    fun searchWithParams(
        searchAreaId: String?,
        searchKeyword: String?,
        priceType: String?,
        priceRange: String?
    ) {
        pageNumber = 1
        areaId = searchAreaId
        keyword = searchKeyword
        // Price values are replaced only when the caller passes non-blank text; otherwise the
        // previous price choice stays in effect.
        if (StringUtil.hasText(priceType)) this.priceType = priceType!!
        if (StringUtil.hasText(priceRange)) this.priceRange = priceRange!!
        // The "title" entry is dropped so an earlier title search does not narrow this area and
        // keyword query.
        queryParams.remove("title")
        presenter.loadHouseListWithParams(
            pageNumber,
            this.priceType,
            areaId!!,
            keyword!!,
            queryParams,
            findViewById<LinearLayout>(R.id.llProgress)
        )
    }

    @SuppressLint("CheckResult")
    override fun downloadShareVideo(data: ShareDataEntity) {
        // A download is attempted only when a non-empty video URL is present. The storage
        // permissions are requested first, and the presenter starts the download only after they
        // are granted.
        if (data.video_url != null && data.video_url.length > 0) {

            val stringArray = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val observable: Observable<Boolean?> = RxPermissions(this).request(*stringArray)
            val onPermissionResult: (Boolean) -> Unit = { granted ->
                if (granted) presenter.downloadVideo(
                    data.video_url,
                    data.share_id
                )
                else ToastUtil.showWarning("请开启读写权限")
            }
            observable.subscribe { o -> onPermissionResult(o!!) }
        } else {
            ToastUtil.showWarning("视频下载失败")
        }
    }

    @SuppressLint("InflateParams")
    private fun showBusLineChooser() {
        val view = LayoutInflater.from(this).inflate(R.layout.sub_bus_line_choose, null)
        val dialog = BottomSheetDialogFx(this)
        dialog.setContentView(view)
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            locationHelper!!.show()
        });
        val wvBusLine = view.findViewById<WheelView>(R.id.wv_bus_line)
        val wvBusStation = view.findViewById<WheelView>(R.id.wv_bus_station)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        val tv_subway_line = view.findViewById<TextView>(R.id.tv_subway_line)

        val subList = SubwayUtil.getSubList("0");
        val subLineList = java.util.ArrayList<String>();
        var defaultSubLineIndex = 0;
        // Filter type "1" is subway and "2" is bus. The line matching currentLineName gets the
        // "(推荐)" suffix and becomes the default row.
        if (filterType == "1") { // 地铁
            if (StringUtil.hasItems(subList)) {
                for (i in subList.indices) {
                    if (subList.get(i)!!.name.equals(currentLineName)) {
                        subLineList.add(String.format("%s(推荐)", subList.get(i)!!.name));
                        defaultSubLineIndex = i
                    } else {
                        subLineList.add(subList.get(i)!!.name);
                    }
                }
            } else {
                // Without subway data the chooser cannot be filled, so the dialog is never shown.
                ToastUtil.showError("抱歉，获取地铁信息失败，请退出后重试");
                return
            }
        } else if (filterType == "2") { // 公交
            tv_subway_line.text = "公交线路"
            for (i in lineItems!!.indices) {
                if (lineItems!![i].busLineName.equals(currentLineName)) {
                    subLineList.add(String.format("%s(推荐)", lineItems!![i].busLineName));
                    defaultSubLineIndex = i
                } else {
                    subLineList.add(lineItems!![i].busLineName);
                }
            }
        }

        val subStationNameList = java.util.ArrayList<String>();
        var defaultSubStationIndex: Int = 0;
        // Station names come from the default line, and the station equal to currentStationName
        // gets the "(最近)" suffix and becomes the default row.
        if (filterType == "1") { // 地铁
            val subStationList = SubwayUtil.getSubList(subList[defaultSubLineIndex]!!.id);
            for (j in subStationList.indices) {
                if (subStationList[j].name.equals(currentStationName)) {
                    subStationNameList.add(String.format("%s(最近)", subStationList[j].name));
                    defaultSubStationIndex = j
                } else {
                    subStationNameList.add(subStationList[j].name);
                }
            }
        } else if (filterType == "2") { // 公交
            for (j in lineItems!![defaultSubLineIndex].busStations.indices) {
                if (lineItems!![defaultSubLineIndex].busStations[j].busStationName.equals(
                        currentStationName
                    )
                ) {
                    subStationNameList.add(
                        String.format(
                            "%s(最近)",
                            lineItems!![defaultSubLineIndex].busStations[j].busStationName
                        )
                    );
                    defaultSubStationIndex = j
                } else {
                    subStationNameList.add(
                        lineItems!![defaultSubLineIndex].busStations[j].busStationName
                    );
                }
            }
        }

        // 地铁线路联动地铁站
        wvBusLine.setOnWheelViewListener(object : WheelView.OnWheelViewListener {
            // The wheel reports a one-based index here, so one is subtracted to reach the matching
            // entry in subList. The station wheel is then refilled and reset to its first row.
            override fun onSelected(index: Int, item: String) {
                val lineId = subList[index - 1]!!.id;
                val subStationList = getStationNames(lineId);
                wvBusStation.setItems(subStationList);
                wvBusStation.setSeletion(0);
            }
        });
        // The default line and station indexes are set before the items are supplied, so each
        // wheel opens on the recommended line and the nearest station.
        wvBusLine.setSeletion(defaultSubLineIndex);
        wvBusLine.setItems(subLineList);
        wvBusStation.setSeletion(defaultSubStationIndex);
        wvBusStation.setItems(subStationNameList);

        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })

        tvSure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBusLineConfirmClick(dialog, wvBusLine, wvBusStation, this@HouseMapSearchActivity, subList, subLineList, v)
            }
        })

        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 4 carries filter results, 2 and 5 return from location settings, and 6
        // restores saved state from the returned extras.
        when (requestCode) {
            4 -> {
                applyFilterBundle(data?.extras)
            }

            2, 5 -> {

                // Positioning restarts only when system location is on and both location
                // permissions are held. With permissions missing the map falls back to the city
                // position, and with location off access is requested again.
                val locationEnabled = StringUtil.isLocationEnabled(this)
                if (locationEnabled) {
                    val permissionsGranted = hasPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    if (permissionsGranted) {
                        if (locationClient != null) {
                            locationClient!!.startLocation()
                        }
                    } else {
                        moveCameraToCenter();
                    }
                } else {
                    requestLocationAccess()
                }
            }

            6 -> {
                data?.let {
                    handleBundleArgs(it.extras)
                }
            }
        }
    }

    override fun onBusLineSearched(busLineResult: BusLineResult, code : Int) {
        //返回错误码1000代表查询成功
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // Results from an older query are ignored: only the response to the latest
            // busLineQuery draws the line, so fast switching cannot draw a stale route.
            if (busLineResult.query != null
                && busLineResult.query == busLineQuery) {
                //设置所有公交路线
                busLineItems = busLineResult.busLines
                //若无对应路线
                if (busLineItems?.size == 0){
                    ToastUtil.showWarning("抱歉，未能搜索到相关数据")
                    return
                }
                //设置线路站点
                val busStations:List<BusStationItem>? = busLineItems?.get(0)?.busStations
                //线路坐标集合
                val latLngList:MutableList<LatLng> = ArrayList()
                //若站点不为空
                if (StringUtil.isNotEmpty(busStations)){
                    // The station list is rebuilt for each new line, so markerCount indexes must
                    // refer to this line's order; stations keep the order returned by the search.
                    busStationsArr!!.clear()
                    busStations!!.forEach {
                        //将每个站点的坐标设置进经纬度集合
                        latLngList.add(
                            LatLng(
                                it.latLonPoint.latitude,
                                it.latLonPoint.longitude
                            )
                        )
                        //将每个地铁站和对应坐标存入地铁站集合
                        val busBean = SubBusBean().apply {
                            lat = it.latLonPoint.latitude
                            lon = it.latLonPoint.longitude
                            name = it.busStationName
                        }
                        busStationsArr!!.add(busBean)
                    }
                }
                //情况地图上的公交覆盖物
                clearOverlays("0")
                //将线路绘制为折线
                busPolyline = aMap!!.addPolyline(
                    PolylineOptions()
                        .addAll(latLngList)
                        .width(10f)
                        .color(Color.argb(255, 43, 136, 232)))

                //查找选中站点
                findSelectedStation()
            } else {
                ToastUtil.showWarning("抱歉，未能搜索到相关数据")
            }
        } else {
            ToastUtil.showWarning("抱歉，未能搜索到相关数据")
        }
    }

    @Throws(AMapException::class)
    override fun onBusStationSearched(result: BusStationResult, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result.busStations.isNotEmpty()){
                // Only the first station's first line is used; the name is cut at the first "(",
                // so a name like "Line 2(A-B)" becomes "Line 2". If the station has no lines,
                // indexing [0] throws.
                currentLineName = result.busStations[0].busLineItems[0].busLineName.split("(")[0]

                // Drops the two-character "地铁" prefix so the label shows only the line part, e.g.
                // "地铁2号线" becomes "2号线".
                if (currentLineName!!.startsWith("地铁")) {
                    currentLineName = currentLineName!!.substring(2)
                }
                findViewById<BltTextView>(R.id.ftv_subway_line).text = currentLineName
                findViewById<ConstraintLayout>(R.id.cl_my_location).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_line_switch).visibility = View.VISIBLE
                val busLineId = result.busStations[0].busLineItems[0].busLineId
                // The station search only finds the line id; the stations and polyline are drawn
                // later in onBusLineSearched.
                searchBusLineById(busLineId)
            } else {
                ToastUtil.showWarning("抱歉，未能搜索到相关数据")
            }
        }
    }

    /*****
     * 地图交互事件
     *****/
    //地图拖动完成监听
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        //获取经纬度
        val target = aMap!!.cameraPosition.target
        myLat = target.latitude
        myLon = target.longitude

        //设置反向查询条件对象
        val query: RegeocodeQuery =
            RegeocodeQuery(
                LatLonPoint(myLat, myLon),
                500f,
                "autonavi"
            )
        //异步获取返回值
        geocodeSearch!!.getFromLocationAsyn(query)

        // currentLat/currentLon follow the camera centre, and house requests at level 3 and the
        // nearby list use them.
        currentLat = target.latitude
        currentLon = target.longitude


        val zoom = cameraPosition.zoom.toDouble()

        // Zoom picks the data level: below 11.5 is level 1, 11.5 up to 13.5 is level 2, and 13.5
        // or more is level 3. For example, zoom 12.6 gives level 2.
        if (zoom < 11.5) {
            level = 1
        } else if (zoom >= 11.5 && zoom < 13.5) {
            level = 2
            // Level 1 does not write "level" into queryParams, so the value from an earlier level
            // 2 or 3 stays in the map.
            queryParams["level"] = "2"
        } else {
            level = 3
            queryParams["level"] = "3"
        }

        Log.d("mapdev","set cameraPosition.zoom=${cameraPosition.zoom}")
        Log.d("mapdev","set current_lat=${currentLat}")

        // The last zoom is kept so later camera moves in this class can reuse it.
        defaultZoom2 = cameraPosition.zoom

        if (level == 1){
            refreshMarkers(level)
        }else if (level == 2){
            requestHousesByArea(1000)
        }else{
            // Level 3 searches around the camera centre with a fixed 9000 radius, not
            // searchRadius.
            requestHousesByLocation(currentLat, currentLon, 9000)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val id = v.id
        // Every branch runs only when isClickAllowed allows it, but the click is still tracked at
        // the end.
        if (StringUtil.isClickAllowed()) {
            if (id == R.id.ll_search) {
                //跳转到搜索页面
                startActivityForResult(Intent(this, HouseSearchActivity::class.java), 4)
            }

            if (id == R.id.house_filter_metro) {
                showPanelAt0()
            } else if (id == R.id.house_filter_area) {
                showPanelAt1()
            } else if (id == R.id.house_filter_rent) {
                showPanelAt2()
            } else if (id == R.id.house_filter_more) {
                showPanelAt3()
            } else if (id == R.id.ll_sort) {
                handleFilterClick()
            }

            if (id == R.id.llBack) {
                onBackPressed()
            } else if (id == R.id.iv_refresh) {
                findViewById<android.widget.TextView>(R.id.tv_my_location_address).text =
                    Html.fromHtml("<font color='#000000'>地点：&nbsp</font>定位中···")

                // If myLat and myLon are still 0.0, meaning no camera move has set them yet, the
                // city centre is geocoded instead.
                val pointLat = if (myLat == 0.0 && myLon == 0.0)
                    LatLonPoint(centerLatitude, centerLongitude)
                else
                    LatLonPoint(myLat, myLon)

                val query = RegeocodeQuery(pointLat, 200f, GeocodeSearch.AMAP)
                geocodeSearch!!.getFromLocationAsyn(query)
            } else if (id == R.id.ll_switch_subline) {//切换地铁线
                locationHelper!!.hide()
                showBusLineChooser()
            } else if (id == R.id.tv_last_station) {//选择上一站
                // With no stations loaded, the click is tracked and nothing else happens. Every
                // early return must call trackViewOnClick itself, because the call at the end is
                // skipped.
                if (!StringUtil.isNotEmpty(busStationsArr)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // markerCount is the index into busStationsArr; index 0 is the first station, so
                // it cannot go lower.
                if (markerCount == 0) {
                    ToastUtil.showWarning("已经是第一站了")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                //清楚地图上覆盖物
                clearOverlays("1")

                // The index changes before reading, so destLat, destLon and the label all come
                // from the new station.
                markerCount--
                destLat = busStationsArr!![markerCount].lat
                destLon = busStationsArr!![markerCount].lon

                zoomToDistance(destLat,destLon,searchRadius)

                //设置地铁站名称
                findViewById<android.widget.TextView>(R.id.tv_subway_station).text =
                    busStationsArr!![markerCount].name
                //在地图上设置地铁位置标记
                addBusMarker()
                //请求房源
                requestHousesByLocation(destLat, destLon, searchRadius)

            } else if (id == R.id.tv_next_station) {//选择下一站
                if (!StringUtil.isNotEmpty(busStationsArr)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The upper bound is size - 1, the last valid index.
                if (markerCount == busStationsArr!!.size - 1) {
                    ToastUtil.showWarning("已经是最后一站了")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                //清楚地图上覆盖物
                clearOverlays("1")

                markerCount++
                destLat = busStationsArr!![markerCount].lat
                destLon = busStationsArr!![markerCount].lon

                zoomToDistance(destLat,destLon,searchRadius)

                //设置地铁站名称
                findViewById<android.widget.TextView>(R.id.tv_subway_station).text =
                    busStationsArr!![markerCount].name
                //在地图上设置地铁位置标记
                addBusMarker()
                //请求房源
                requestHousesByLocation(destLat, destLon, searchRadius)

            } else if (id == R.id.tv_name) {
                clearOverlays("0")
                // Search moves back to the point from the last camera move, not the line station.
                currentLat = myLat
                currentLon = myLon
                applySearchMode("1")
                findViewById<ConstraintLayout>(R.id.cl_my_location).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_line_switch).visibility = View.GONE

                zoomToDistance(currentLat,currentLon,searchRadius)
                requestHousesByLocation(currentLat, currentLon, searchRadius)
            } else if (id == R.id.iv_refresh_location) {
                //校验当前是否在定位城市
                if (CityUtils.getCurrentCityId() == CityUtils.cityCodeToId(cityCode)) {
                    clearOverlays("0")
                    applySearchMode("1")

                    findViewById<ConstraintLayout>(R.id.cl_my_location).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_line_switch).visibility = View.GONE

                    // Both branches check the same things in a different order: location services,
                    // then permission, then a client and a stored city latitude. If permission is
                    // missing, the map falls back to the city location; if location services are
                    // off, access is requested.
                    if (null != locationClient && StringUtil.isNotBlank(CityUtils.getCityLat())){
                         if (StringUtil.isLocationEnabled(this)){
                            if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)){
                                locationClient!!.startLocation()
                                // Zoom 12.6 is inside the 11.5 to 13.5 band, so level 2 is set to
                                // match the zoom the camera will reach.
                                defaultZoom2 = 12.6F
                                level = 2
                                aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    com.amap.api.maps.model.LatLng(CityUtils.getCityLat().toDouble(),CityUtils.getCityLon().toDouble()), defaultZoom2))
                            }else{
                                moveCameraToCenter()
                            }
                        }else{
                            requestLocationAccess()
                        }
                    }else {
                        if (StringUtil.isLocationEnabled(this)) {
                            if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)){
                                // When the client or the city latitude is missing here, nothing
                                // happens at all.
                                if (null != locationClient && StringUtil.isNotBlank(CityUtils.getCityLat())){
                                    locationClient?.startLocation()
                                    defaultZoom2 = 12.6F
                                    level = 2
                                    aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                        com.amap.api.maps.model.LatLng(CityUtils.getCityLat().toDouble(),CityUtils.getCityLon().toDouble()), defaultZoom2))
                                }
                            }else{
                                moveCameraToCenter()
                            }
                        }else{
                            requestLocationAccess()
                        }
                    }
                }else{
                    ToastUtil.showWarning("您不在当前定位城市")
                }
            }else if (id == R.id.iv_house_filter) {
                filterPopup?.let { popup ->
                    val spaceView = popup.contentView.findViewById<View>(R.id.view_space)

                    // The spacer under the filter popup is 80dp when a navigation bar is visible,
                    // and 40dp otherwise.
                    if (NavBarUtils.getNavBarHeightIfVisible(this) > 0) {
                        val height = ScreenUtils.dpToPx(80f)
                        spaceView.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            height
                        )
                    } else {
                        val height = ScreenUtils.dpToPx(40f)
                        spaceView.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            height
                        )
                    }

                    val navBarHeight = NavBarUtils.getNavBarHeightIfVisible(this@HouseMapSearchActivity)
                    // The popup is shifted up by the nav bar height so it sits above it.
                    popup.showAtLocation(
                        window.decorView,
                        Gravity.TOP,
                        0,
                        -navBarHeight
                    )
                    locationHelper!!.hide()
                }
            } else if (id == R.id.iv_house_count || id == R.id.ll_house_count) {
                // The list screen opens only when there are markers; the marker list is cast to
                // ArrayList so it can be put in the intent as parcelables.
                if (StringUtil.isNotEmpty(mapDetail!!.marker_list) && mapDetail!!.marker_list.size > 0) {
                    val markList = mapDetail!!.marker_list
                    val intent = Intent(this, NearbyHouseListActivity::class.java)
                    intent.putParcelableArrayListExtra("markList", markList as ArrayList<MarkListBean>)
                    intent.putExtra("city_code", cityCode)
                    intent.putExtra("house_count", houseCount)
                    intent.putExtra("current_lat",currentLat)
                    intent.putExtra("current_lon",currentLon)
                    intent.putExtra("module_source", moduleSource)
                    // Station coordinates are passed only for search types "2" and "3"; type "1"
                    // uses currentLat/currentLon alone.
                    if(searchType == "2" || searchType == "3"){
                        intent.putExtra("sub_bus_lat",destLat)
                        intent.putExtra("sub_bus_lon",destLon)
                    }
                    startActivity(intent)
                } else {
                    ToastUtil.showWarning("此范围暂无房源,请扩大范围试试")
                }
            } else if (id == R.id.iv_open_house) {
                locationHelper?.show()
            } else if (id == R.id.tv_subway_choose) {
                filterType = "1"
                clearOverlays("0")
                // Subway mode is set and overlays are cleared before the POI search, so its
                // results are drawn for that mode.
                applySearchMode("2")
                searchPoi("地铁")
            }else if (id == R.id.viewBg){
                CommonFilterUtil.getInstance().dismissPopup(this, findViewById(R.id.filter_ll))
                setFilterHeight(0)
            }
        }
        // Every click that reaches the end is tracked, including ones blocked by isClickAllowed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int,
    ) {
        // Guards against a click position that is out of range for houseList, so a stale adapter
        // position cannot index past the list.
        if (position < houseList.size) {
            val bean = houseList[position]
            // 判断vip_hide_text != ""
            if (!bean.vip_hide_text.isNullOrEmpty()) {
                return
            }
            if (view?.id == R.id.tvSendTiktok) {
                // 抖音分享
                if (!StringUtil.isLoggedIn(activity)) {
                    Router.open(activity, "/OARUserInfoModule/presentLoginPage")
                } else {
                    val tiktokApi = TiktokApiFactory.create(this)
                    if (tiktokApi.isAppInstalled()) {
                        // A house without a house_id ends the handler here, and nothing is shown.
                        presenter.getShareId(bean.house_id?:return)
                    } else {
                        ToastUtil.showWarning("请先安装抖音")
                    }
                }

            } else if (view?.id == R.id.tvSendWechat) {
                // 微信分享
                if (!StringUtil.isLoggedIn(activity)) {
                    Router.open(activity, "/OARUserInfoModule/presentLoginPage")
                } else {
                    val bundle = Bundle()
                    bundle.putString("houseId", bean.house_id)
                    Router.openWithBundle(activity, "/OARHouseModule/shareHouseDetailPage", bundle)
                }
            } else {
                if (bean?.is_member == "1") {
                    val sensorsDataAPI = SensorsDataAPI.sharedInstance(); // SA的实例
                    sensorsDataAPI.track("vipMaskClickEvent"); // track事件

                    // A hidden member house needs quota. With zero left, the user goes to the VIP
                    // center, or to login if not logged in, and the detail page is not opened.
                    // Otherwise a toast says one package count is used and the detail page opens.
                    if (bean.not_show == "1") {
                        if (bean.vip_house_cnt == 0) {
                            if (StringUtil.isLoggedIn(this)) {
                                Router.open(activity, "/OARUserInfoModule/vipCenterPage")
                            } else {
                                Router.open(activity, "/OARUserInfoModule/presentLoginPage")
                            }

                            return
                        } else {
                            ToastUtil.showNormal("消耗1套餐数")
                        }
                    }
                }
                val houseId: String = houseList[position].house_id.toString()
                val hire_way = houseList[position].hire_way
                val bundle = Bundle()
                bundle.putString("house_id", houseId)
                bundle.putString("need_return_info", needReturnInfo)
                // The detail page gets a fixed entrance value of "15" for this screen.
                bundle.putString("entrance", "15")
                Router.openWithBundle(activity, "/OARHouseModule/goToHouseDetail", bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val mapView = findViewById<MapView>(R.id.mapView)

        // The MapView has to get onCreate with the saved state before the map is used. Its
        // onDestroy in onDestroy completes that lifecycle.
        mapView.onCreate(savedInstanceState)

        activity = this

        initView() // 初始化视图
        initData() // 初始化数据

        initMap2()

        showFilterPopup()

        initMap()

        // With GPS off, location access is requested and no search starts here. Without location
        // permission, the camera goes to the city location instead.
        if (!StringUtil.isGpsEnabled(this)) {
            requestLocationAccess()
        }else{
            if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if( locationClient != null){
                    // When a latitude argument was passed in, its point and zoom level defaultZoom
                    // are used with no device fix, and houses are searched only if a subdistrict
                    // id came with it. Otherwise locating starts and markers load at the current
                    // searchLevel. This path assumes longitude is present whenever latitude is.
                    if(!StringUtils.isEmpty(latitude)){
                        centerLatitude2 = latitude!!.toDouble()
                        centerLongitude2 = longitude!!.toDouble()
                        areaId = subdistrictId
                        keyword = subdistrictName
                        aMap!!.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(latitude!!.toDouble(),
                                    longitude!!.toDouble()
                                ),defaultZoom))
                        if (areaId != null) {
                            searchHouses(areaId!!)
                        }
                    }else{
                        locationClient!!.startLocation()
                        refreshMarkers(searchLevel)
                    }
                }
            } else {
                moveCameraToCenter()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val mapView = findViewById<MapView>(R.id.mapView)
        mapView.onDestroy()
        //销毁定位客户端，同时销毁本地定位服务。
        locationClient?.let {
            it.onDestroy()
            // Cleared after onDestroy so no later callback can reuse a destroyed client.
            locationClient = null
        }

    }

    override fun onMapClick(latLng: LatLng) {
        // The bottom sheet is dismissed unless the house panel sits at its collapsed offset of 85%
        // of the screen height. For example, on a 2000 px screen that offset is 1700.0f.
        if (findViewById<RelativeLayout>(R.id.rl_map_house).translationY != ScreenUtils.getScreenHeight(this) * 85 / 100.0f) {
            bottomSheetController!!.animateHide()
        }
    }

    override fun onLocationChanged(location: AMapLocation) {
        Log.d("mapdev","onLocationChanged code=" + location.errorCode)
        // An errorCode of 0 means a valid fix. Failed fixes leave the centre, city code and
        // address text unchanged.
        if (location.errorCode == 0) {
            if( locationChangedListener != null){
                locationChangedListener?.onLocationChanged((location))
            }
            centerLatitude = location.latitude
            centerLongitude = location.longitude
            centerLatitude2 = centerLatitude
            centerLongitude2 = centerLongitude
            // Replaces the default city code only after a successful fix.
            cityCode = location.cityCode
            //此处代表定位成功
            //逆编码，获取地址
            val lpTemp = LatLonPoint(centerLatitude2, centerLongitude2)
            // Reverse geocoding searches within 200 metres of the fix, using AMap coordinates.
            val query = RegeocodeQuery(lpTemp, 200f, GeocodeSearch.AMAP)

            geocodeSearch2!!.setOnGeocodeSearchListener(object :
                GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    // 1000 is the success code of the AMap search services. Any other code (the
                    // SDK then passes no result) shows an error toast and keeps the old address text.
                    if (rCode == 1000 && result != null) { //解析result获取返回结果
                        // The label is chosen in this order: neighborhood with its street in
                        // brackets, then building, then whatever is cut from the formatted
                        // address.
                        if (StringUtil.isNotEmpty(result.regeocodeAddress.neighborhood)) {

                            keyword = result.regeocodeAddress.neighborhood + "(" +
                                    result.regeocodeAddress.streetNumber.street + ")"
                        } else if (StringUtil.isNotEmpty(result.regeocodeAddress.building)) {
                            keyword = result.regeocodeAddress.building
                        } else {
                            var address: Array<out String> = emptyArray<String>()
                            // The formatted address is split on street plus number, or else on
                            // township, and the text after the match becomes the keyword. For
                            // example, "A区B路12号C大厦" split on "B路12号" gives ["A区", "C大厦"], so the
                            // keyword is "C大厦".
                            if (result.regeocodeAddress.formatAddress.contains(result.regeocodeAddress.streetNumber.street + result.regeocodeAddress.streetNumber.number)) {

                                address = result.regeocodeAddress.formatAddress.split(
                                    result.regeocodeAddress.streetNumber.street + result.regeocodeAddress.streetNumber.number
                                ).toTypedArray()
                            } else if (result.regeocodeAddress.formatAddress.contains(
                                    result.regeocodeAddress.township
                                ))
                            {
                                address= result.regeocodeAddress.formatAddress.split(
                                    result.regeocodeAddress.township
                                ).toTypedArray()
                            }
                            // If neither is found or nothing follows the match, street plus
                            // number is used as the keyword.
                            if (address.size < 2 || !StringUtil.isNotEmpty(address[1])) {
                                keyword =
                                    result.regeocodeAddress.streetNumber.street + result.regeocodeAddress.streetNumber.number
                            } else {
                                keyword = address[1]
                            }
                        }
                        // An empty keyword leaves the address label unchanged.
                        if (!StringUtil.isNotEmpty(keyword)) {
                            return
                        }
                        // Prefixes the building name unless the building already contains the
                        // keyword, so the name is not shown twice. For example, building "C大厦" and
                        // keyword "C大厦" stay "C大厦".
                        keyword =
                            if (result.regeocodeAddress.building.contains(keyword!!))
                                (result.regeocodeAddress.building)
                            else
                                result.regeocodeAddress.building + keyword
                        // The label is set through Html.fromHtml so the "地点：" prefix keeps its
                        // grey colour.
                        val txt = "<font color='#5A5C5D'>地点：&nbsp</font>" +keyword
                        findViewById<TextView>(R.id.tv_my_location_address)
                            .setText(Html.fromHtml(txt))
                    } else {
                        ToastUtil.showError("抱歉，未能解析您的地理位置，请稍候再试")
                    }

                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
            })
            geocodeSearch2!!.getFromLocationAsyn(query)
            // After every successful fix, level 1 centres the camera and other levels zoom out.
            // The 200 ms delay runs this on the map view's queue after the current callback.
            if (searchLevel == 1) {
                findViewById<MapView>(R.id.mapView).postDelayed(
                    {
                       moveCameraToCenter()
                    },
                    200
                );
            } else {
                findViewById<MapView>(R.id.mapView).postDelayed(
                    {
                       zoomOutCamera()
                    },
                    200
                );
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // When canClick rejects the tap, false is returned and the map applies its default marker
        // handling.
        if (StringUtil.canClick()) {
            val data = marker.`object`
            // Area markers bypass the markerIds check; the camera zooms in 0.8 beyond defaultZoom2
            // and level-2 houses are requested.
            if (data is Area) {
                val location = LatLng(data.lat.toDouble(), data.lon.toDouble())
                aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(location, defaultZoom2 + 0.8f))
                requestHousesByArea(1000)
                return true
            }

            // Only markers whose id is in markerIds are treated as house markers; any other
            // non-Area marker still returns true and consumes the tap.
            val markerIds = this.markerIds
            if (markerIds != null && markerIds.size > 0) {
                for (i in markerIds.indices) {
                    if (markerIds[i] == marker.id) {
                        val llProgress = findViewById<LinearLayout>(R.id.llProgress)
                        MarkerViewFactory.showProgress(llProgress)
                        // Location updates stop before the level-specific handling, so a location
                        // callback does not move the map while a marker result is loading.
                        locationClient!!.stopLocation()

                        val content = marker.`object` as MarkListBean
                        if (searchLevel == 3) {
                            // At level 3 up_name is split on runs of whitespace: the first token
                            // is the price and the second becomes the "¥"-prefixed description, so
                            // up_name needs at least two tokens or the [1] index throws.
                            val price = content.up_name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                            val desc = "¥%s".format(content.up_name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                            marker.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createSelectedMarkerView(this@HouseMapSearchActivity, price, desc)))
                            selectedMarker = marker

                            val headerCount = findViewById<TextView>(R.id.house_list_count)
                            headerCount.text = content.amount
                            searchWithParams(content.id, content.up_name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim { it <= ' ' },
                                content.is_hot, content.show_hot_text)
                        } else if (searchLevel == 2) {
                            // A level-2 marker moves the search to level 3; searchLevel and
                            // queryParams["level"] must change together so the next request uses
                            // the new level.
                            searchLevel = 3
                            queryParams["level"] = "3"
                            val location = LatLng(content.lat.toDouble(), content.lon.toDouble())
                            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(location, defaultZoom2 + 0.8f))
                            requestHouses(1000)
                        }
                    }
                }
                // Every marker not clicked is redrawn in its normal style, undoing any earlier
                // selected look; the clicked marker is left unchanged here.
                if (otherMarkers.size != 0) {
                    var flag = true
                    for (markerM in otherMarkers) {
                        if (markerM.id != marker.id) {
                            val content1 = markerM.`object` as MarkListBean
                            // 恢复其他 marker 的样式
                            if (StringUtil.isNotEmpty(content1.is_hot) && content1.is_hot == "1") {
                                // amount with two or more whitespace-separated tokens shows the
                                // first token and "¥ " plus the second; with one token the first
                                // word of name is shown instead.
                                val split = content1.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (split.size > 1) {
                                    markerM.setIcon(BitmapDescriptorFactory.fromView(
                                        MarkerViewFactory.createMarkerView(this@HouseMapSearchActivity,
                                            split[0].trim { it <= ' ' },
                                            "¥ %s".format(split[1].trim { it <= ' ' }),
                                            true)
                                    ))
                                } else {
                                    markerM.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(
                                        this@HouseMapSearchActivity,
                                        split[0].trim { it <= ' ' },
                                        content1.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim { it <= ' ' },
                                        true
                                    )))
                                }
                            } else {
                                // 非热点
                                val split = content1.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (split.size > 1) {
                                    markerM.setIcon(BitmapDescriptorFactory.fromView(
                                        MarkerViewFactory.createMarkerView(this@HouseMapSearchActivity,
                                            split[0].trim { it <= ' ' },
                                            "¥ %s".format(split[1].trim { it <= ' ' }),
                                            false)
                                    ))
                                } else {
                                    // This branch splits amount on exactly two spaces, unlike the
                                    // whitespace split used on the same field just above.
                                    markerM.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(
                                        this@HouseMapSearchActivity,
                                        content1.amount.split(" {2}").toTypedArray()[0].trim { it <= ' ' },
                                        content1.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim { it <= ' ' },
                                        false
                                    )))
                                }
                            }
                        } else {
                            flag = false
                        }
                    }
                    // 去除重复添加marker
                    if (flag) {
                        otherMarkers.add(marker)
                    }
                } else {
                    // With an empty list there is nothing to restore; the first clicked marker
                    // only starts the record.
                    otherMarkers.add(marker)
                }
            }
            // Returning true consumes the event, so the map does not apply its default marker
            // behaviour for these markers.
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // The MapView must receive the activity's lifecycle calls itself, so onPause is forwarded.
        findViewById<MapView>(R.id.mapView).onPause()
    }

    /**
     * POI信息查询回调方法
     */
    @Throws(AMapException::class)
    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        // Any non-success code or missing result stops here with a warning, before pois is read.
        if (resultCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            ToastUtil.showWarning("抱歉，未能搜索到相关数据")
            return
        }
        // Only the first POI is used; its coordinates become the destination.
        if (poiResult.pois.size > 0) {
            destLat = poiResult.pois[0].latLonPoint.latitude
            destLon = poiResult.pois[0].latLonPoint.longitude
            // The bus station search uses the full title, while the shown station name drops
            // everything from the first "(", e.g. "A(B)" becomes "A".
            searchBusStations(poiResult.pois[0].title)
            currentStationName = poiResult.pois[0].title.split("\\(".toRegex())[0]
            findViewById<TextView>(R.id.tv_subway_station).text = currentStationName
        } else {
            ToastUtil.showWarning("抱歉，未能搜索到相关数据")
        }
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        // 1000 is the only result code treated as success; every other code (the SDK then passes
        // no result) shows an error toast and leaves the address unchanged.
        if (rCode == 1000 && regeocodeResult != null) {
            address =
                if (StringUtil.isNotEmpty(regeocodeResult.regeocodeAddress.neighborhood)) {
                    //有小区，展示小区名和街道名
                    regeocodeResult.regeocodeAddress.neighborhood + "(" + regeocodeResult.regeocodeAddress.streetNumber.street + ")"
                } else if (StringUtil.isNotEmpty(regeocodeResult.regeocodeAddress.building)) {
                    //没有小区时展示建筑名
                    regeocodeResult.regeocodeAddress.building
                } else {
                    //道路名和门牌码
                    val dataArray = if (regeocodeResult.regeocodeAddress.formatAddress.contains(regeocodeResult.regeocodeAddress.streetNumber.street + regeocodeResult.regeocodeAddress.streetNumber.number)) {
                        // Splitting the formatted address on street+number keeps the text after
                        // it; e.g. "A区B路12号C大厦" split on "B路12号" gives ["A区", "C大厦"], so index 1
                        // is the part after the street number.
                        regeocodeResult.regeocodeAddress.formatAddress.split(regeocodeResult.regeocodeAddress.streetNumber.street + regeocodeResult.regeocodeAddress.streetNumber.number).toTypedArray()
                    } else {
                        if (regeocodeResult.regeocodeAddress.formatAddress.contains(regeocodeResult.regeocodeAddress.township)) {
                            // Falls back to the township as the split point when the street and
                            // number are not found in the formatted address.
                            regeocodeResult.regeocodeAddress.formatAddress.split(regeocodeResult.regeocodeAddress.township).toTypedArray()
                        } else {
                            // An empty array makes the size check below fail, so the street and
                            // number are used instead.
                            arrayOf<String>()
                        }
                    }
                    // Index 1 is only used when something non-empty followed the split point; a
                    // formatted address ending in the split text gives an empty second element.
                    if (dataArray.size > 1 && StringUtil.isNotEmpty(dataArray[1])) {
                        dataArray[1]
                    } else {
                        regeocodeResult.regeocodeAddress.streetNumber.street + regeocodeResult.regeocodeAddress.streetNumber.number
                    }
                }
            // Nothing is shown when no usable name was found, leaving the previous address text in
            // place.
            if (!StringUtil.isNotEmpty(address)) {
                return
            }
            // 地址前补上建筑名，已包含时只用建筑名
            address =
                if (regeocodeResult.regeocodeAddress.building.contains(address!!)) {
                    regeocodeResult.regeocodeAddress.building
                } else {
                    regeocodeResult.regeocodeAddress.building + address
                }
            // The label is wrapped in a font tag so that Html.fromHtml colours only the label, not
            // the address that follows it.
            val first = "<font color='#5A5C5D'>地点：&nbsp</font>" + address
            findViewById<TextView>(R.id.tv_my_location_address).text = Html.fromHtml(first)
        } else {
            ToastUtil.showError("抱歉，未能解析您的地理位置，请稍候再试")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With location services switched off, only a warning is shown and neither locating nor
        // city fallback happens.
        if (StringUtil.isLocationServiceEnabled(this)) {
            if (this.hasPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                locationClient?.startLocation()
            } else {
                // Without both location permissions, the map falls back to the current city
                // instead of the device position.
                moveCameraToCenter()
            }
        } else {
            ToastUtil.showWarning("请允许使用你的位置信息，以便给你推荐周围好房源")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Replaces the list with the saved one; when nothing was stored under "sub_list" the
        // current list is kept.
        busStations = savedInstanceState.getParcelableArrayList<SubBusBean>("sub_list") ?: busStations
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapView).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The map view keeps its own state in the same bundle, so it has to be told explicitly.
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    /**
     * Markers and the bus marker are always removed; the bus line polyline is only removed when
     * key is "0".
     */
    fun clearOverlays(key: String?) {
        // The removed markers stay in the list, so later calls call remove() on them again.
        if (markers.isNotEmpty()) {
            for (marker in markers) {
                marker.remove()
            }
        }
        busMarker?.remove()
        when (key) {
            "0" -> {
                busPolyline?.remove()
                return
            }
            else -> return
        }
    }

    fun searchBusStations(key: String?) {
        // Station searches use cityCode, which defaults to "021", while line searches below use a
        // city name.
        val busStationQuery = BusStationQuery(key, cityCode)
        val busStationSearch = BusStationSearch(this, busStationQuery)
        busStationSearch.setOnBusStationSearchListener(this)
        busStationSearch.searchBusStationAsyn()
    }

    fun searchBusLines(key: String?) {
        // An empty or null key returns early, so no line search is started.
        if (!StringUtil.isNotEmpty(key)) return
        var cityName = CityUtils.getCurrentCityName()
        // Falls back to a fixed city name when the current city is unknown.
        if (!StringUtil.isNotEmpty(cityName)) cityName = "上海市"
        busLineQuery = BusLineQuery(key, BusLineQuery.SearchType.BY_LINE_NAME, cityName)
        // Requests the first page of at most 10 lines; results arrive through the line search
        // listener.
        busLineQuery!!.setPageSize(10)
        busLineQuery!!.setPageNumber(0)
        val busLineSearch = BusLineSearch(this, busLineQuery)
        busLineSearch.setOnBusLineSearchListener(this)
        busLineSearch.searchBusLineAsyn()
    }

    fun showHouseCount() {
        // The animation and timer only start when the count panel is hidden, so repeated calls
        // while it is shown do nothing.
        if (findViewById<LinearLayout>(R.id.ll_house_count).visibility == View.GONE) {
            val outAnim = AnimationUtils.loadAnimation(this, R.anim.house_cnt_out)
            findViewById<LinearLayout>(R.id.ll_house_count).startAnimation(outAnim)
            findViewById<LinearLayout>(R.id.ll_house_count).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_house_count).visibility = View.GONE
            // Cancelling first restarts the countdown from its full length rather than stacking
            // timers.
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }

    fun refreshFilterStates() {
        // A filter's tag holds whether it is selected; a missing tag counts as not selected, and
        // any non-Boolean tag would fail the cast.
        if (findViewById<LinearLayout>(R.id.house_filter_metro).tag != null &&
            findViewById<LinearLayout>(R.id.house_filter_metro).tag as Boolean
        ) {
            setDropdownState(true,
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro),
                findViewById(R.id.iv_house_filter_metro))
        } else {
            setDropdownState(false,
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro),
                findViewById(R.id.iv_house_filter_metro))
        }
        if (findViewById<LinearLayout>(R.id.house_filter_area).tag != null &&
            findViewById<LinearLayout>(R.id.house_filter_area).tag as Boolean
        ) {
            setDropdownState(true,
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_area),
                findViewById(R.id.iv_house_filter_area))

        } else {
            setDropdownState(false,
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_area),
                findViewById(R.id.iv_house_filter_area))
        }
        if (findViewById<LinearLayout>(R.id.house_filter_rent).tag != null &&
            findViewById<LinearLayout>(R.id.house_filter_rent).tag as Boolean
        ) {
            setDropdownState(true,
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent),
                findViewById(R.id.iv_house_filter_rent))

        } else {
            setDropdownState(false,
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent),
                findViewById(R.id.iv_house_filter_rent))
        }
        if (findViewById<LinearLayout>(R.id.house_filter_more).tag != null &&
            findViewById<LinearLayout>(R.id.house_filter_more).tag as Boolean
        ) {
            setDropdownState(true,
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_more),
                findViewById(R.id.iv_house_filter_more))
        } else {
            setDropdownState(false,
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_more),
                findViewById(R.id.iv_house_filter_more))

        }
    }

    fun initData() {}

    override fun refresh() {
        TODO("not implemented")
    }

    /**
     * 切换搜索模式：1、2、3 使用 1 公里范围，其他值按小区名处理
     *
     * @param type
     */
    @SuppressLint("SetTextI18n")
    private fun applySearchMode(type: String) {
        searchType = type
        when (type) {
            "1" -> {
            }

            "2" -> {

            }

            "3" -> {
            }

            else -> {
                // Any value other than "1", "2" or "3" is taken as a subdistrict name, sets a
                // radius from it and returns before the 1 km radius below, so that radius is kept.
                selectedSubdistrictName = type
                setSearchRadius(type, 30.0)
                return
            }
        }
        // Reached for modes "1", "2" and "3" only; the map zoom and house request that follow use
        // this 1000 m radius.
        searchRadius = 1000
    }

    override fun createPresenter(): MapSearchView {
        return HousePresenter(this, dataHelper)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_map_search
    }

    private fun handleBundleArgs(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey("subdistrict_id")) {
                MarkerViewFactory.showProgress(findViewById<LinearLayout>(R.id.llProgress))

                val lat = bundle.getString("lat")
                val lon = bundle.getString("lon")

                val numFoundStr = bundle.getString("numFound")
                if (MediaFileUtils.isValidText(bundle.getString("numFound"))) {
                    findViewById<TextView>(R.id.house_list_count).text =
                        numFoundStr
                }

                if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lon)) {
                    // The bottom sheet controller must be set before bundle handling; the
                    // double-bang throws if it is still null.
                    if (bottomSheetController!!.isVisible()) {
                        bottomSheetController!!.animateHide()
                    }

                    clearOverlays("0")
                    centerLatitude2 = lat?.toDouble() ?: 0.0
                    centerLongitude2 = lon?.toDouble() ?: 0.0

                    // Must run before zoomToDistance and requestHousesByLocation so both use the
                    // 1000 m radius instead of the earlier default of 10000.
                    applySearchMode("1")

                    findViewById<ConstraintLayout>(R.id.cl_my_location).visibility =
                        View.VISIBLE

                    findViewById<LinearLayout>(R.id.ll_line_switch).visibility =
                        View.GONE

                    zoomToDistance(
                        centerLatitude2,
                        centerLongitude2,
                        searchRadius
                    )

                    requestHousesByLocation(
                        centerLatitude2,
                        centerLongitude2,
                        searchRadius
                    )

                }

                // A subdistrict search runs even when lat/lon are missing and the map was not
                // moved or cleared.
                val subdistrict_id = bundle.getString("subdistrict_id") ?: ""
                searchHouses(subdistrict_id)

            } else if (bundle.containsKey("subway_ids")) {
                if (bottomSheetController!!.isVisible()) {
                    bottomSheetController!!.animateHide()
                }

                var subwayIds = bundle.getString("subway_ids")
                if (TextUtils.isEmpty(subwayIds)) {
                    subwayIds = ""
                }

                val subway: Array<String> =
                    subwayIds?.split(",")?.toTypedArray() ?: arrayOf()

                val isSubway = SubwayUtil.isSubway(subway)

                // An empty or missing subway_ids still yields one element after split, so index 0
                // never fails; it holds the empty string in that case.
                val sub_id = subway[0]
                MarkerViewFactory.showProgress(findViewById<LinearLayout>(R.id.llProgress))
                if (isSubway) {
                    // 线路上的所有站点
                    val subs = SubwayUtil.getStations(sub_id)

                    if (StringUtil.isNotEmptyList(subs)) {
                        // Overlays are cleared only when the line has stations, so an empty line
                        // leaves the previous map state untouched.
                        clearOverlays("0")

                        val latLngs: MutableList<LatLng> = ArrayList()

                        busStations?.clear()

                        for (sub in subs!!) {
                            val busStation = SubBusBean()
                            busStation.setName(sub.name)
                            busStation.setLat(sub.lat.toDouble())
                            busStation.setLon(sub.lon.toDouble())
                            busStations!!.add(busStation)

                            latLngs.add(
                                LatLng(
                                    sub.lat.toDouble(),
                                    sub.lon.toDouble()
                                )
                            )
                        }

                        // 默认选中第一个站点
                        markerCount = 0
                        val sub = busStations!![markerCount]
                        currentStationName = sub.getName()

                        findViewById<TextView>(R.id.tv_subway_station).setText(currentStationName)

                        // The line lookup is repeated three times; each call must return the same
                        // line for the label and currentLineName to agree.
                        if (StringUtil.isNotEmpty(
                                SubwayUtil.getLine(sub_id).name
                            )
                        ) {
                            currentLineName = SubwayUtil.getLine(sub_id).name
                            findViewById<BltTextView>(R.id.ftv_subway_line).setText(
                                SubwayUtil.getLine(sub_id).name
                            )
                        }

                        destLat = busStations!![markerCount].getLat()
                        destLon = busStations!![markerCount].getLon()

                        // The polyline joins stations in list order, so the station order from
                        // SubwayUtil decides the drawn route.
                        busPolyline = aMap!!.addPolyline(
                            PolylineOptions().addAll(latLngs).width(10f)
                                .color(
                                    Color.argb(
                                        255, 43, 136, 232
                                    )
                                )
                        )

                        filterType = "1"
                        // Sets the 1 km radius used by the zoom and house request below;
                        // destLat/destLon must already hold the first station.
                        applySearchMode("2")

                        zoomToDistance(
                            destLat,
                            destLon,
                            searchRadius
                        )

                        // Added after the zoom so the station marker is drawn on the already
                        // positioned map.
                        addBusMarker()

                        requestHousesByLocation(
                            destLat,
                            destLon,
                            searchRadius
                        )

                    }
                } else {
                    if (bundle.containsKey("name")) {
                        val name =
                            bundle.getString("name")
                        // A name such as "2号线-人民广场" splits into the line part at index 0; a name
                        // without "-" uses the whole string as the line name.
                        val subName = (name ?: "").split("-").toTypedArray()
                        if (StringUtil.isNotEmpty(subName[0])) {

                            filterType = "1"
                            applySearchMode("2")

                            val destLatStr = bundle.getString("lat")
                            val destLonStr = bundle.getString("lon")
                            // A missing or empty lat/lon leaves destLat/destLon at their previous
                            // values rather than resetting them.
                            if (StringUtil.isNotEmpty(destLatStr)) {
                                destLat =
                                    destLatStr?.toDouble() ?: 0.0
                            }
                            if (StringUtil.isNotEmpty(destLonStr)) {
                                destLon =
                                    destLonStr?.toDouble() ?: 0.0
                            }

                            // 取出线路名称
                            currentLineName = subName[0]
                            // The line search is asynchronous, so results arrive after the labels
                            // below are set.
                            searchBusLines(subName[0])

                            findViewById<BltTextView>(R.id.ftv_subway_line).setText(
                                subName[0]
                            )
                            currentStationName = bundle.getString("title")
                            findViewById<TextView>(R.id.tv_subway_station).setText(
                                currentStationName
                            )

                            findViewById<ConstraintLayout>(R.id.cl_my_location).visibility =
                                View.GONE

                            findViewById<LinearLayout>(R.id.ll_line_switch).visibility =
                                View.VISIBLE
                        }
                    }
                }
            } else if (bundle.containsKey("area_ids")) {
                val lat = bundle.getString("lat")
                val lon = bundle.getString("lon")

                if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lon)) {

                    if (bottomSheetController!!.isVisible()) {
                        bottomSheetController!!.animateHide()
                    }

                    clearOverlays("0")
                    centerLatitude2 = lat?.toDouble() ?: 0.0
                    centerLongitude2 = lon?.toDouble() ?: 0.0

                    applySearchMode("1")

                    findViewById<ConstraintLayout>(R.id.cl_my_location).visibility =
                        View.VISIBLE

                    findViewById<LinearLayout>(R.id.ll_line_switch).visibility =
                        View.GONE

                    zoomToDistance(
                        centerLatitude2,
                        centerLongitude2,
                        searchRadius
                    )

                    requestHousesByLocation(
                        centerLatitude2,
                        centerLongitude2,
                        searchRadius
                    )

                }
            }
        }
    }

    /**
     * 移除当前屏幕内带有 snippet 的 Marker
     */
    fun removeScreenMarkers() {
        val mapScreenMarkers = aMap?.mapScreenMarkers
        // Only markers carrying a snippet are removed; markers without one stay on the map.
        if (!mapScreenMarkers.isNullOrEmpty()) {
            for (marker in mapScreenMarkers) {
                if (!TextUtils.isEmpty(marker.snippet)) {
                    marker.remove()
                }
            }
        }
    }

    /**
     * 按线路 id 查询公交线路，城市为空时默认上海市
     */
    @Throws(AMapException::class)
    private fun searchBusLineById(lineId: String?) {
        if (!StringUtil.isNotEmpty(lineId)) {
            return
        }
        val city = CityUtils.getCurrentCityName()
        // Line ids are queried in 上海市 whenever the current city name is empty.
        val cityName = if (!StringUtil.isNotEmpty(city)) "上海市" else city
        busLineQuery = BusLineQuery(lineId, BusLineQuery.SearchType.BY_LINE_ID, cityName)
        // First page of at most 10 results; page numbering starts at 0 here.
        busLineQuery!!.setPageSize(10)
        busLineQuery!!.setPageNumber(0)
        val search = BusLineSearch(this, busLineQuery)
        search.setOnBusLineSearchListener(this)
        search.searchBusLineAsyn()
    }

    private fun setArrowUp(view: TextView?, arrow: ImageView) {
        view?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
        arrow.setImageResource(R.drawable.ic_up)
    }

    fun initFilter() {
        val util = CommonFilterUtil.getInstance()
        util.dismissPopup(this, findViewById<BLLinearLayout>(R.id.filter_ll))
        refreshFilterStates()
    }

    /**
     * 单选标签：先重置同类型标签，再选中当前标签
     */
    private fun selectFilterTag(view: TextView, tags: List<TextView>, type: String) {
        // 每种类型在标签列表中占用的下标区间
        val start: Int
        val end: Int
        when (type) {
            "house_type" -> {
                start = 12
                end = 16
            }

            "rent_range" -> {
                start = 19
                end = tags.size
            }

            "rent_type" -> {
                start = 16
                end = 19
            }

            else -> {
                start = 0
                end = 0
            }
        }
        // An unknown type resets nothing (empty range 0 until 0) but still selects the given view,
        // so several tags of that view's group can end up selected.
        for (i in start until end) {
            tags[i].setTextColor(resources.getColor(R.color.color_gray_txt))
            tags[i].setBackgroundResource(R.drawable.house_filter_tag)
            tags[i].tag = "0"
        }
        view.setTextColor(resources.getColor(R.color.color_pink_txt))
        view.setBackgroundResource(R.drawable.filter_selected_pink)
        view.tag = "1"
    }

    private fun showHouseListHeader(bean: HouseListBean) {
        // The header name comes from the first item of page 1 only; later pages do not change it.
        if (pageNumber == 1 && StringUtil.isNotEmptyCollection(bean.list)) {
            findViewById<TextView>(R.id.tv_subdistrict_name).text =
                bean.list!![0].subdistrict_name
        }
        // The hot label is hidden whenever no price range is set and otherwise shows that range.
        findViewById<TextView>(R.id.tv_is_hot).visibility =
            if (!StringUtil.isNotEmpty(priceRange)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_is_hot).text =
            if (StringUtil.isNotEmpty(priceRange)) priceRange else ""
    }

    private fun toggleFilterTag(view: TextView) {
        // A tag value other than "0" (including "1") is treated as selected and turned off.
        if (view.tag.toString() == "0") {
            view.setTextColor(resources.getColor(R.color.color_pink_txt))
            view.setBackgroundResource(R.drawable.filter_selected_pink)
            view.tag = "1"
        } else {
            view.setTextColor(resources.getColor(R.color.color_gray_txt))
            view.setBackgroundResource(R.drawable.house_filter_tag)
            view.tag = "0"
        }
    }

    fun setFilterHeight(height: Int) {
        val params =
            findViewById<BLLinearLayout>(R.id.filter_ll).layoutParams as RelativeLayout.LayoutParams
        // The height is given in dp and converted to pixels before being applied.
        params.height = StringUtil.dp2px(this, height.toFloat())
        findViewById<BLLinearLayout>(R.id.filter_ll).layoutParams = params
        // The background overlay follows the panel height: hidden at 0, shown when positive; a
        // negative height leaves it unchanged.
        if (height == 0) {
            findViewById<View>(R.id.viewBg).visibility = View.GONE
        }
        if (height > 0) {
            findViewById<View>(R.id.viewBg).visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The station list is saved only when non-empty, so a restore finds no "sub_list" key for
        // an empty list.
        if (StringUtil.isNotEmptyList(busStations)) {
            outState.putParcelableArrayList("sub_list", busStations)
        }
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {
    }

    override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {

    }

    override fun onTouch(event: MotionEvent) {

    }

    override fun onMapLongClick(latLng: LatLng) {

    }

    fun showPanelAt0() {
        showFilterPanel(0)
    }

    fun showPanelAt1() {
        showFilterPanel(1)
    }

    fun showPanelAt2() {
        showFilterPanel(2)
    }

    fun showPanelAt3() {
        showFilterPanel(3)
    }
}
