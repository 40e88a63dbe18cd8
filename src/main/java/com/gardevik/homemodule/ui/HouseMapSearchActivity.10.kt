package com.gardevik.homemodule.ui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import api.view.MapView2
import presenter.MapSearchView
import utils.CityUtils
import app.util2.NavBarUtils
import app.util2.ScreenUtils
import app.util2.StringUtil
import listener.FilterChangeListener
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineResult
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.MapDetailBean
import com.gardevik.homemodule.bean.MarkListBean
import com.gardevik.homemodule.bean.SubBusBean
import helper.LocationClient

class HouseMapSearchActivity: BaseMvpActivity<MapSearchView>(),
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
    FilterChangeListener
{

    var centerLatitude = 0.0
    var centerLongitude = 0.0
    var destLat = 0.0
    var destLon = 0.0
    var myLat = 0.0
    var myLon = 0.0
    var filterPopup: PopupWindow? = null
    var busLineItems: List<BusLineItem>? = null
    var busPolyline: Polyline? = null
    var moduleSource: String? = null
    var aMap: AMap? = null
    var locationHelper: LocationClient? = null
    var currentLineName: String? = null
    var houseCount = 0
    var geocodeSearch: GeocodeSearch? = null
    var markerCount = 0
    var busLineQuery: BusLineQuery? = null
    var locationClient: AMapLocationClient? = null
    var latLonPoint: LatLonPoint? = null
    var currentLat = 0.0
    var currentLon = 0.0
    var busStationsArr: ArrayList<SubBusBean>? = ArrayList()
    var mapDetail: MapDetailBean? = MapDetailBean()
    var searchRadius = 10000
    var searchType = "1"
    var cityCode = "021"
    var filterType = "0"
    var queryParams: MutableMap<String, Any> = HashMap()
    var level = 1
    var defaultZoom2 = 10.0f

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
                searchBusLine(busLineId)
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
            requestHousesAtLevel2(1000)
        }else{
            // Level 3 searches around the camera centre with a fixed 9000 radius, not
            // searchRadius.
            requestHousesByLocation(currentLat, currentLon, 9000)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val id = v.id
        // Every branch runs only when isFastClick allows it, but the click is still tracked at the
        // end.
        if (StringUtil.isFastClick()) {
            if (id == R.id.ll_search) {
                //跳转到搜索页面
                startActivityForResult(Intent(this, HouseSearchActivity::class.java), 4)
            }

            if (id == R.id.house_filter_metro) {
                showMetroFilter()
            } else if (id == R.id.house_filter_area) {
                showAreaFilter()
            } else if (id == R.id.house_filter_rent) {
                showRentFilter()
            } else if (id == R.id.house_filter_more) {
                showMoreFilter()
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
                locationHelper!!.close()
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
                setSearchMode("1")
                findViewById<ConstraintLayout>(R.id.cl_my_location).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_line_switch).visibility = View.GONE

                zoomToDistance(currentLat,currentLon,searchRadius)
                requestHousesByLocation(currentLat, currentLon, searchRadius)
            } else if (id == R.id.iv_refresh_location) {
                //校验当前是否在定位城市
                if (CityUtils.getCurrentCityId() == CityUtils.cityCodeToId(cityCode)) {
                    clearOverlays("0")
                    setSearchMode("1")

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
                                moveToCityLocation()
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
                                moveToCityLocation()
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
                    locationHelper!!.close()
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
                locationHelper?.open()
            } else if (id == R.id.tv_subway_choose) {
                filterType = "1"
                clearOverlays("0")
                // Subway mode is set and overlays are cleared before the POI search, so its
                // results are drawn for that mode.
                setSearchMode("2")
                searchPoi("地铁")
            }else if (id == R.id.viewBg){
                hideFilterPanel()
                selectFilterTab(0)
            }
        }
        // Every click that reaches the end is tracked, including ones blocked by isFastClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
