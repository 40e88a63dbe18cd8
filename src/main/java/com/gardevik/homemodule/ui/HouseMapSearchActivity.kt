package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polyline
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.RouteSearch
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.EvraRen
import com.gardevik.base.greendao.Area
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.homemodule.adapter.HouseMapSearchAdapter
import com.gardevik.homemodule.bean.CompanyAddressBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.MapDetailBean
import com.gardevik.homemodule.bean.MarkListBean
import com.gardevik.homemodule.bean.SubBusBean
import api.view.MapView2
import filter.FilterChangeListener
import helper.LoadingDialog
import helper.LocationClient
import kotlinx.android.synthetic.main.activity_house_map_search.*
import presenter.MapSearchPresenter
import util.CityUtils
import app.util2.StringUtil

class HouseMapSearchActivity : BaseMvpActivity<MapSearchPresenter>(), MapView2, AMapLocationListener,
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
    var aMap: AMap? = null
    var subdistricts: List<Area>? = null
    var locationHelper: LocationClient? = null

    var myLat = 0.0
    var myLon = 0.0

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
    var busStations: ArrayList<SubBusBean>? = ArrayList()
    /**
     * The list is built at construction, so it is non-null here even though its type allows null.
     */
    val markerIds: MutableList<String>? = ArrayList()
    var geocodeSearch2: GeocodeSearch? = null

    var busLineQuery: BusLineQuery? = null

    var busMarker: Marker? = null

    var areaId: String = ""
    var address: String? = null
    var centerLatitude2 = 0.0
    var centerLongitude2 = 0.0
    var lastLatitude = 0.0
    var lastLongitude = 0.0

    var centerLatitude = 0.0
    var centerLongitude = 0.0

    var currentAddress: String? = null
    var companyAddress: CompanyAddressBean? = null

    var selectedSubdistrictName: String? = null

    var cityId: String? = null

    var geocodeSearch: GeocodeSearch? = null

    var zoomLevel = 0f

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
    var queryParams: Map<String, Any> = HashMap()
    var requestParamsMap = HashMap<String, Any>()
    var searchType = "1"
    var priceRange: String? = null

    val houseList: MutableList<HouseResBean> = ArrayList()
    var houseAdapter = HouseMapSearchAdapter()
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
     * Search mode codes are 2 for area, 3 for subway and 4 for bus. DEFAULT_PAGE_SIZE is 1.
     */
    companion object {
        const val DEFAULT_PAGE_SIZE = 1
        const val SEARCH_MODE_AREA = 2
        const val SEARCH_MODE_SUBWAY = 3
        const val SEARCH_MODE_BUS = 4
    }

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

    /**
     * Each click handler applies the selection change first and then reports the click through
     * trackViewOnClick. Keep that order when adding handlers.
     */
    @SensorsDataInstrumented
    fun onTagOneThreeClick(tagView: TextView, view: View) {
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onHouseTypeTwoClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        // The third argument names the filter group the selection belongs to. The groups used here
        // are "house_type", "rent_type" and "rent_range".
        selectFilterItem(typeView, textViewList, "house_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onHouseTypeThreeClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(typeView, textViewList, "house_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagTwoOneClick(tagView: TextView, view: View) {
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onHouseTypeFourClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(typeView, textViewList, "house_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagTwoTwoClick(tagView: TextView, view: View) {
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentTypeOneClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(typeView, textViewList, "rent_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagThreeOneClick(tagView: TextView, view: View) {
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagThreeTwoClick(tagView: TextView, view: View) {
        toggleTagSelection(tagView)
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
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentTypeTwoClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(typeView, textViewList, "rent_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentTypeThreeClick(typeView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(typeView, textViewList, "rent_type")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentFiveClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        // All rent range buttons share the "rent_range" group.
        selectFilterItem(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 加载下一页房源
     */
    fun onLoadMoreHouses() {
        // The page number is advanced before the request, so with pageNumber starting at 1 the
        // first load-more asks for page 2. keyword and cityId must already be set, or the non-null
        // assertions throw.
        pageNumber++
        mPresenter.getHouseList(pageNumber, filterType, keyword!!, cityId!!, queryParams, llProgress)
    }

    @SensorsDataInstrumented
    fun onRentSixClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentSevenClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentEightClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(rentView, textViewList, "rent_range")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagFourOneClick(tagView: TextView, view: View) {
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onRentNineClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(rentView, textViewList, "rent_range")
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
        if (which != 0) {
            if (which == 1) {
                // Request code 5 marks a return from system location settings. The result handler
                // must use the same number.
                startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 5)
            }
        } else {
            val cityList = CityUtils.getCityList()
            val currentCityId = CityUtils.getCityId()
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
            searchNearby(myLat, myLon, 1000)
        }
        // The dialog is dismissed on every button, including values other than 0 and 1.
        messageDialog.dismiss()
    }

    @SensorsDataInstrumented
    fun onRentTenClick(rentView: TextView, textViewList: List<TextView>, view: View) {
        selectFilterItem(rentView, textViewList, "rent_range")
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
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 定位权限提示框：按钮0打开应用详情设置，按钮1回到当前城市中心
     */
    fun onLocationPermissionDialogClick(messageDialog: BltMessageDialog, dialog: BltBaseDialog, which: Int) {
        // Button 1 recentres on the city and button 0 opens app details settings, the reverse of
        // onLocationServiceDialogClick.
        if (which != 0) {
            if (which == 1) {
                val cityList = CityUtils.getCityList()
                val currentCityId = CityUtils.getCityId()
                // As in the service dialog, the last matching city entry wins. When nothing
                // matches, the previous myLat and myLon are kept.
                for (entity in cityList) {
                    if (entity.city_id == currentCityId && StringUtil.isNotEmpty(entity.city_lat) && StringUtil.isNotEmpty(entity.city_lon)) {
                        myLat = entity.city_lat?.toDouble()!!
                        myLon = entity.city_lon?.toDouble()!!
                    }
                }
                aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(myLat, myLon), zoomLevel))
                searchNearby(myLat, myLon, 1000)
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
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagOneTwoClick(tagView: TextView, view: View) {
        toggleTagSelection(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTagFiveTwoClick(tagView: TextView, view: View) {
        toggleTagSelection(tagView)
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
        locationHelper!!.startLocation()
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
        locationHelper!!.startLocation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
