package com.gardevik.homemodule.ui

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import contract.HouseMapSearchView
import app.util2.CityUtils
import app.util2.StringUtil
import listener.FilterChangeListener
import presenter.HouseMapPresenter
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polyline
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SubBusBean

/**
 * Handles the reverse-geocoded address, permission results, saving and restoring state,
 * bus line and bus station searches, and the filter button states.
 */
@StabilityInferred(parameters = 0)
class HouseMapSearchActivity : BaseMvpActivity<HouseMapPresenter>(),
    HouseMapSearchView, AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener,
    PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener,
    AMap.OnCameraChangeListener, AMap.OnMapLongClickListener,
    AMap.OnMapClickListener, AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener,
    BusStationSearch.OnBusStationSearchListener, LocationSource,
    BaseQuickAdapter.OnItemChildClickListener, FilterChangeListener {

    var locationClient: AMapLocationClient? = null
    var busMarker: Marker? = null
    var address: String? = null
    var lngValue: Double = 0.0
    var busStations: ArrayList<SubBusBean>? = ArrayList()
    val markers: MutableList<Marker> = ArrayList()
    var busLineQuery: BusLineQuery? = null
    var busPolyline: Polyline? = null
    var cityCode = "021"
    var currentStationName: String? = null
    var currentLineName: String? = null
    val countDownTimer: CountDownTimer = SearchCountdownTimer()

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, rCode: Int) {
        // 1000 is the only result code treated as success; every other code shows an error toast
        // and leaves the address unchanged.
        if (rCode == 1000) {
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
                moveToCityLocation()
            }
        } else {
            ToastUtil.showWarning("请允许使用你的位置信息，以便给你推荐周围好房源")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Replaces the list with the saved one, which is null when nothing was stored under
        // "sub_list".
        busStations = savedInstanceState.getParcelableArrayList<SubBusBean>("sub_list")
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

}
