package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.Marker
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.WheelView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseMapSearchAdapter
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.MapDetailBean
import com.gardevik.homemodule.bean.ShareDataEntity
import api.view.MapView2
import filter.FilterChangeListener
import helper.LoadingDialog
import helper.LocationClient
import io.reactivex.Observable
import permission.PermissionRequester
import app.home2.MapSearchView
import app.util2.StringUtil
import app.ui.util.MarkerViewFactory
import app.ui.util.SubwayUtil

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2, AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, PoiSearch.OnPoiSearchListener,
    AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLongClickListener,
    AMap.OnMapClickListener, AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener,
    BusStationSearch.OnBusStationSearchListener, LocationSource,
    BaseQuickAdapter.OnItemChildClickListener, FilterChangeListener {

    /**
     * 默认位置
     */
    @Arg("latitude")
    private var navCenterLatitude: String? = null //中心纬度
    @Arg("subdistrict_name")
    private var navShopArea: String? = null // 商圈名称

    private var areaId: String? = null
    private var keyword: String? = null

    /**
     * 搜索条件
     */
    private var pageNumber = 1
    private var filterType = "0"
    private var priceType = "0"
    private var priceRange = ""
    private var queryParams: MutableMap<String, Any> = HashMap()
    private var bottomSheetController: LoadingDialog? = null
    private var locationHelper: LocationClient? = null
    private var houseAdapter = HouseMapSearchAdapter()
    private val houseList: MutableList<HouseResBean> = ArrayList()

    /**
     * 经纬度和层级
     */
    private var centerLatitude = 0.toDouble()
    private var centerLongitude = 0.toDouble()
    private var centerLatitude2 = 0.toDouble()
    private var centerLongitude2 = 0.toDouble()
    private var searchLevel: Int = 1

    private var houseCount = 0
    private var needReturnInfo: String? = null
    private var mapDetail: MapDetailBean? = MapDetailBean()


    var selectedMarker: Marker? = null;
    var aMap: AMap? = null;

    private var isSvrMode = 0
    private var lineItems: List<BusLineItem>? = null
    private var currentLineName: String? = null
    private var currentStationName: String? = null
    private var geocodeSearch: GeocodeSearch? = null
    private var busLineQuery: BusLineQuery? = null
    private var locationClient: AMapLocationClient? = null
    private var searchPoint: LatLonPoint? = null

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
        presenter.showHouseListWithParams(
            pageNumber, priceType, areaId!!, keyword!!, queryParams,
            findViewById<LinearLayout>(R.id.llProgress)
        )
    }


    override fun showHouseDetailItem(data: HouseListBean) {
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
        applyHouseListPaging(data)
        // The bottom sheet is reset only for a fresh first-page result, so scrolling through later
        // pages keeps its current state.
        if (pageNumber == 1) bottomSheetController!!.reset()
        MarkerViewFactory.hide(findViewById<LinearLayout>(R.id.llProgress))
    }

    override fun applyFilterParams(map: MutableMap<String, Any>?) {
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
        refreshCenterPoint()
        resetPaging(0)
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
        presenter.showHouseListWithParams(
            pageNumber,
            this.priceType,
            areaId!!,
            keyword!!,
            queryParams,
            findViewById<LinearLayout>(R.id.llProgress)
        )
    }


    @SuppressLint("CheckResult")
    override fun showShareData(data: ShareDataEntity) {
        // A download is attempted only when a non-empty video URL is present. The storage
        // permissions are requested first, and the presenter starts the download only after they
        // are granted.
        if (data.video_url != null && data.video_url.length > 0) {

            val stringArray = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val observable: Observable<Boolean?> = PermissionRequester(this).request(*stringArray)
            val onPermissionResult: (Boolean) -> Unit = { granted ->
                if (granted) presenter.downloadVideo(
                    data.video_url,
                    data.share_id
                )
                else ToastUtil.showWarning("请开启读写权限")
            }
            observable.subscribe { o -> invokeCallback(onPermissionResult, o) }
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
            this.onBusLineDismiss(
                this@HouseMapSearchActivity,
                it
            )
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
                val subStationList = loadStationNames(this@HouseMapSearchActivity, lineId);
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
                this@HouseMapSearchActivity.onBusLineCancelClick(dialog, this@HouseMapSearchActivity, v)
            }
        })

        tvSure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@HouseMapSearchActivity.onBusLineConfirmClick(dialog, wvBusLine, wvBusStation, this@HouseMapSearchActivity, subList, subLineList, v)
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
                val has = StringUtil.isLocationEnabled(this)
                if (has) {
                    val has2 = hasPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    if (has2) {
                        if (locationClient != null) {
                            locationClient!!.startLocation()
                        }
                    } else {
                        moveToCityLocation();
                    }
                } else {
                    requestLocationAccess()
                }
            }

            6 -> {
                data?.let {
                    restoreFromBundle(it.extras)
                }
            }
        }
    }
}
