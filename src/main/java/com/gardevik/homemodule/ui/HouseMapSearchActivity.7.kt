package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import bx.FilterChangeListener
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.sobot.chat.utils.StringUtils
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseMapSearchAdapter
import api.view.MapView2
import ky.LocationClient
import m10.Ref
import app.ui.util.MarkerViewFactory
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.StringUtil
import app.home2.MapSearchView

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(),
    MapView2,
    AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener,
    View.OnClickListener,
    PoiSearch.OnPoiSearchListener,
    AMap.OnMarkerClickListener,
    AMap.OnCameraChangeListener,
    AMap.OnMapLongClickListener,
    AMap.OnMapClickListener,
    AMap.OnMapTouchListener,
    BusLineSearch.OnBusLineSearchListener,
    BusStationSearch.OnBusStationSearchListener,
    LocationSource,
    BaseQuickAdapter.OnItemChildClickListener,
    FilterChangeListener {
    @JvmField
    var zoomLevel = 0f

    @Arg("subdistrict_name")
    @JvmField
    var subdistrictName: String? = null

    @JvmField
    var aMap: AMap? = null
    @JvmField
    var locationHelper: LocationClient? = null
    @JvmField
    var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    // 逆地理编码
    @JvmField
    var geocodeSearch: GeocodeSearch? = null
    @JvmField
    var geocodeSearch2: GeocodeSearch? = null

    // 公交线路查询
    @JvmField
    var busLineQuery: BusLineQuery? = null

    //声明AMapLocationClient类对象
    @JvmField
    var locationClient: AMapLocationClient? = null

    @JvmField
    var centerPoint: LatLonPoint? = null
    @JvmField
    var centerLatitude = 0.0
    @JvmField
    var centerLongitude = 0.0

    @JvmField
    var houseAdapter = HouseMapSearchAdapter()
    @JvmField
    var pageNumber = 1
    @JvmField
    var searchRadius2 = 2000
    @JvmField
    var queryParams: MutableMap<String, Any?> = HashMap()
    @JvmField
    var searchLevel: Int = 1  // 初始化为1

    @JvmField
    var selectedMarker: Marker? = null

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
        MarkerViewFactory.show(findViewById<LinearLayout>(R.id.llProgress))
        val latLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        var southWest = latLngBounds?.southwest
        var northeast = latLngBounds?.northeast
        // Location-based requests always use level 3, though searchLevel itself is left unchanged
        // here.
        queryParams["level"] = "3"  // 设置默认为3
        (presenter as MapSearchView).loadMarkersWithParams(
            centerLatitude,
            centerLongitude,
            radius,
            queryParams,
            southWest,
            northeast
        )
    }

    fun requestHouses(radius: Int) {
        MarkerViewFactory.show(findViewById<LinearLayout>(R.id.llProgress))
        val latLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        var southWest = latLngBounds?.southwest
        var northeast = latLngBounds?.northeast
        (presenter as MapSearchView).loadMarkersWithParams(
            centerLatitude,
            centerLongitude,
            radius,
            queryParams,
            southWest,
            northeast
        )
    }

    override fun applyPriceFilter(params: Map<String, Any?>) {
        // 设置搜索级别为3
        searchLevel = 3
        // Price filtering always asks for level 3 markers, overriding whatever level the area or
        // zoom logic set before.
        queryParams["level"] = "3"  // 添加level参数
        // 获取价格参数
        val startPrice = params["start_price"] as String? ?: "0"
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
        (presenter as MapSearchView).loadMarkersWithParams(
            centerLatitude,
            centerLongitude,
            9000,
            queryParams,
            southWest,
            northeast
        )

        resetListState()

        updateMapState(0)
    }

    fun requestHousesByArea(radius: Int) {
        MarkerViewFactory.show(findViewById<LinearLayout>(R.id.llProgress))
        val latLngBounds = aMap?.projection?.visibleRegion?.latLngBounds
        var southWest = latLngBounds?.southwest
        var northeast = latLngBounds?.northeast
        searchLevel = 2
        queryParams["level"] = "2"
        (presenter as MapSearchView).loadMarkersWithParams(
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
        if (AppPrefs.getBoolean("map_search_location")) {
            val cityList = CityUtils.getCityList()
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
        dialog.setType(2)
        dialogRef.element.setMessage(getString(R.string.open_gps_permission_tips))
        val activity = this
        dialogRef.element.setOnButtonClickListener { clickedDialog, which ->
            onPermissionDialogClick(activity, dialogRef, clickedDialog, which)
        }
        val baseDialog: BltBaseDialog = dialogRef.element
        baseDialog.show(supportFragmentManager)
    }

    override fun applyAreaFilter(map: MutableMap<String, Any?>?) {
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

            resetListState()
            refreshFilterStates()
            updateMapState(0)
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
        MarkerViewFactory.show(findViewById<LinearLayout>(R.id.llProgress))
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

}
