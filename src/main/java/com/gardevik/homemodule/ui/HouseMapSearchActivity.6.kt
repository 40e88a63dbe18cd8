package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.dialog.BltMessageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseMapSearchAdapter
import bw.LocationClientFactory
import bx.FilterChangeListener
import api.view.MapView2
import ky.LocationClient
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.StringUtil
import app.home2.MapSearchView

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2, AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, PoiSearch.OnPoiSearchListener,
    AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLongClickListener, AMap.OnMapClickListener,
    AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener, BusStationSearch.OnBusStationSearchListener,
    LocationSource, BaseQuickAdapter.OnItemChildClickListener, FilterChangeListener {

    @JvmField
    @Arg("subdistrict_name")
    var subdistrictName: String? = null

    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    private var markerCount = 0

    // 高德地图
    private var aMap: AMap? = null

    // 地图定位类
    private var locationHelper: LocationClient? = null


    // 定位服务类。
    private var mlocationClient: AMapLocationClient? = null

    private var centerPoint: LatLonPoint? = null
    private var zoomLevel = 0f
    private var centerLatitude2 = 0.0
    private var centerLongitude2 = 0.0
    private var houseAdapter = HouseMapSearchAdapter()
    private var selectedMarker: Marker? = null
    private var queryParams: MutableMap<String, Any> = HashMap()
    private var filterPopup: PopupWindow? = null
    private var busLineQuery: BusLineQuery? = null


    /**
     * 显示相关的popup
     */
    fun showFilterPanel(index: Int) {
        // The first when toggles the tab header: if the matching popup is not showing, v1() runs
        // and u5 marks this tab's title and arrow, otherwise t1() runs and y4(0) is passed. The
        // second when then always opens the popup for the index.
        when (index) {
            0 -> if (!CommonFilterUtil.subwayPopupShown) {
                v1()
                u5(
                    findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro),
                    findViewById<ImageView>(R.id.iv_house_filter_metro)
                )
                // Subway, area and more use 405, rent uses 240; sort gets 160 after its popup is
                // opened, so its value does not depend on whether the popup was already showing.
                y4(405)
            } else {
                t1()
                y4(0)
            }
            1 -> if (!CommonFilterUtil.areaPopupShown) {
                v1()
                u5(
                    findViewById<MediumBoldTextView>(R.id.tv_house_filter_area),
                    findViewById<ImageView>(R.id.iv_house_filter_area)
                )
                y4(405)
            } else {
                t1()
                y4(0)
            }
            2 -> if (!CommonFilterUtil.rentPopupShown) {
                v1()
                u5(
                    findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent),
                    findViewById<ImageView>(R.id.iv_house_filter_rent)
                )
                y4(240)
            } else {
                t1()
                y4(0)
            }
            3 -> if (!CommonFilterUtil.morePopupShown) {
                v1()
                u5(
                    findViewById<MediumBoldTextView>(R.id.tv_house_filter_more),
                    findViewById<ImageView>(R.id.iv_house_filter_more)
                )
                y4(405)
            } else {
                t1()
                y4(0)
            }
            // Sort has no else branch, so a second tap does not call t1() or y4(0) here.
            4 -> if (!CommonFilterUtil.sortPopupShown) {
                v1()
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
            y4(160)
        }
    }


    // 定位
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        // The listener is stored on every activation, but the client and its options are built
        // only once; later activations reuse the first setup.
        locationChangedListener = onLocationChangedListener
        //初始化定位
        if (mlocationClient == null) {
            mlocationClient = LocationClientFactory.createClient(this)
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
            mlocationClient!!.setLocationOption(mLocationOption)
            //设置定位监听
            mlocationClient!!.setLocationListener(this)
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
        tvTagSevenOne.setOnClickListener { v -> onSevenTagClick(tvTagSevenOne, v) }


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

        tvHouseTypeOne.setOnClickListener { v -> onHouseTypeClick(tvHouseTypeOne, filterList, v) }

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
        tvNoLimitOne.setOnClickListener { v -> onSpecialClick(filterList, v) }
        val tvNoLimitTwo = contentView.findViewById<TextView>(R.id.tv_no_limit_two)
        tvNoLimitTwo.setOnClickListener { v -> onNoLimitTwoClick(filterList, v) }
        val tvNoLimitThree = contentView.findViewById<TextView>(R.id.tv_no_limit_three)
        tvNoLimitThree.setOnClickListener { v -> onRentTypeClick(filterList, v) }
        val tvNoLimitFour = contentView.findViewById<TextView>(R.id.tv_no_limit_four)
        tvNoLimitFour.setOnClickListener { v -> onNoLimitFourClick(filterList, v) }

        val tvClear = contentView.findViewById<TextView>(R.id.tv_clear)
        tvClear.setOnClickListener { v -> onAllFilterClick(filterList, v) }

        val tvComplete = contentView.findViewById<TextView>(R.id.tv_complete)
        tvComplete.setOnClickListener { v -> onFilterConfirmClick(filterList, v) }

        //popupwindow关闭时回调
        filterPopup!!.setOnDismissListener { refreshFilterTags(filterList) }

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
        dialog.setSelectListener { dialog1, which -> onLocationDialogClick(dialog, dialog1, which) }
        // 使用Fragment方式进行展示
        dialog.showDialog(supportFragmentManager)
    }

    override fun onSearchParamsChanged(params: MutableMap<String, Any>?) {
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
        v1()
        y4(0)
    }
}
