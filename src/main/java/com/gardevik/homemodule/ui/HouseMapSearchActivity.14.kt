package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import api.view.MapView2
import app.ui.util.MarkerViewFactory
import app.ui.util.SubwayUtil
import utils.CityUtils
import app.util2.MediaFileUtils
import app.util2.StringUtil
import filter.FilterChangeListener
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.CompanyAddressBean
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.SubBusBean
import widget.LoadingDialog
import widget.LocationClient
import app.home2.HousePresenter
import app.home2.MapSearchView

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), View.OnClickListener,
    MapView2,
    AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
    PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
    AMap.OnMapLongClickListener,
    AMap.OnMapClickListener, AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener,
    BusStationSearch.OnBusStationSearchListener, LocationSource,
    BaseQuickAdapter.OnItemChildClickListener,
    FilterChangeListener {

    private var activity: Activity? = null

    private var selectedId: String? = null

    private var busLineQuery: BusLineQuery? = null
    private var currentLineName: String? = null
    private var currentStationName: String? = null

    @Arg(value = "latitude")
    var latitude: String? = null

    @Arg(value = "longitude")
    var longitude: String? = null

    @Arg(value = "subdistrict_id")
    var subdistrictId: String? = null

    @Arg(value = "subdistrict_name")
    var subdistrictName: String? = null

    private var aMap: AMap? = null

    private var locationClient: LocationClient? = null

    private var destLat = 0.0
    private var destLon = 0.0
    private var busPolyline: Polyline? = null
    private var selectedMarker: Marker? = null

    private var centerPoint: LatLonPoint? = null
    private var centerLatitude2 = 0.0
    private var centerLongitude2 = 0.0
    private var searchRadius = 10000

    // 地图标注点
    private val markers: MutableList<Marker> = ArrayList()
    private val otherMarkers: MutableList<Marker> = ArrayList()

    var bottomSheetController: LoadingDialog? = null

    // 公交站 / 地铁站列表
    private var busStations: ArrayList<SubBusBean>? = ArrayList()

    private var companyAddress: CompanyAddressBean? = null

    private var selectedPosition = 0

    fun initData() {}
    override fun refresh() {
        TODO("not implemented")
    }

    var pageNumber = 1
    private var filterType = "0"
    private var priceRange = ""
    private var selectedSubdistrictName: String? = null

    private var searchType = "1"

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

    companion object

    private var markerCount = 0

    override fun createPresenter(): MapSearchView {
        return HousePresenter(this, dataHelper)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_map_search
    }

    private fun handleBundleArgs(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey("subdistrict_id")) {
                MarkerViewFactory.updateProgress(findViewById<LinearLayout>(R.id.llProgress))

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
                    if (bottomSheetController!!.h()) {
                        bottomSheetController!!.d()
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
                if (bottomSheetController!!.h()) {
                    bottomSheetController!!.d()
                }

                var subwayIds = bundle.getString("subway_ids")
                if (TextUtils.isEmpty(subwayIds)) {
                    subwayIds = ""
                }

                val subway: Array<String> =
                    subwayIds?.split(",")?.toTypedArray() ?: arrayOf()

                val b = SubwayUtil.isSubway(subway)

                // An empty or missing subway_ids still yields one element after split, so index 0
                // never fails; it holds the empty string in that case.
                val sub_id = subway[0]
                MarkerViewFactory.updateProgress(findViewById<LinearLayout>(R.id.llProgress))
                if (b) {
                    // 线路上的所有站点
                    val subs = SubwayUtil.getStations(sub_id)

                    if (StringUtil.isNotEmptyList(subs)) {
                        // Overlays are cleared only when the line has stations, so an empty line
                        // leaves the previous map state untouched.
                        clearOverlays("0")

                        val latLngs: MutableList<LatLng> = ArrayList()

                        busStations?.clear()

                        for (sub in subs!!) {
                            val sub1 = SubBusBean()
                            sub1.setName(sub.name)
                            sub1.setLat(sub.lat.toDouble())
                            sub1.setLon(sub.lon.toDouble())
                            busStations!!.add(sub1)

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

                    if (bottomSheetController!!.h()) {
                        bottomSheetController!!.d()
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
        val city = CityUtils.getCityName()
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
        util.bindFilterLayout(this, findViewById<BLLinearLayout>(R.id.filter_ll))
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
                start = 16
                end = 20
            }

            "rent_range" -> {
                start = 23
                end = tags.size
            }

            "rent_type" -> {
                start = 20
                end = 23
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
        params.height = MediaFileUtils.dp2px(this, height)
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
