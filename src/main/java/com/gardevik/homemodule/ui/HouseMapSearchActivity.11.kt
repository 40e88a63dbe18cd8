package com.gardevik.homemodule.ui

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.navigation.Router
import app.home2.MapSearchView
import app.util2.ScreenUtils
import app.util2.StringUtil
import api.view.MapView2
import filter.FilterChangeListener
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sobot.chat.utils.StringUtils
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseResBean
import share.TiktokApiFactory
import helper.LoadingDialog
import helper.LocationClient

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
    private var keyword: String?=null
    private var activity: Activity? = null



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
                        presenter.showError(bean.house_id?:return)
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

    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    private var destLon: Double = 0.0
    private val houseList: MutableList<HouseResBean> = mutableListOf()
    private  var selectedMarker : Marker?= null
    private  var  centerLatitude : Double = 0.0
    private  var  centerLongitude : Double = 0.0
    private var needReturnInfo : String? = null
    @Arg("latitude")
    private var latitude: String? = null

    @Arg("longitude")
    private var longitude: String? = null
    @Arg("subdistrict_id")
    private var subdistrictId: String? = null
    @Arg("subdistrict_name")
    private var subdistrictName: String? = null

    private var defaultZoom: Float = 10.0f

    private var searchLevel: Int = 1

    private var aMap: AMap? = null

    private var busLineQuery: BusLineQuery? = null

    private var locationHelper: LocationClient? = null  // LocationClient服务


    private var bottomSheetController: LoadingDialog? = null

    private var geocodeSearch2: GeocodeSearch? = null

    private var locationClient: AMapLocationClient? = null

    private var areaId: String? = null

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
                moveToCityLocation()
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
            bottomSheetController!!.dismiss()
        }
    }
    private  var  centerLatitude2 : Double = 0.0
    private  var  centerLongitude2 : Double = 0.0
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
                override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
                    // 1000 is the success code of the AMap search services. Any other code shows
                    // an error toast and keeps the old address text.
                    if (rCode == 1000) { //解析result获取返回结果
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
                            // If nothing follows the match, street plus number is used as the
                            // keyword.
                            if (!StringUtil.isNotEmpty(address[1])) {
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
                       moveCameraToCenter(this)
                    },
                    200
                );
            } else {
                findViewById<MapView>(R.id.mapView).postDelayed(
                    {
                       zoomOutCamera(this)
                    },
                    200
                );
            }
        }
    }

    /**
     * Default city code, used until a location fix supplies one.
     */
    private var cityCode: String="021"

}
