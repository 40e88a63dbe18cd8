package com.gardevik.homemodule.ui

import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.MarkerViewFactory
import app.util2.ScreenUtils
import app.util2.StringUtil
import api.view.MapView2
import filter.FilterChangeListener
import app.home2.MapSearchView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.adapter.HouseMapSearchAdapter
import com.gardevik.homemodule.bean.MarkListBean
import com.gardevik.homemodule.bean.SubBusBean
import helper.LoadingDialog
import helper.LocationClient
import kotlinx.android.synthetic.main.activity_house_map_search.*
import java.util.ArrayList

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener
    , View.OnClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLongClickListener, AMap.OnMapClickListener, AMap.OnMapTouchListener
    , BusLineSearch.OnBusLineSearchListener, BusStationSearch.OnBusStationSearchListener, LocationSource,
    BaseQuickAdapter.OnItemChildClickListener, FilterChangeListener {

    @Arg("subdistrict_name")
    var subdistrictName: String? = null

    @Arg("longitude")
    var longitude: String? = null
    private var zoomLevel: Float = 0f
    private var destLon: Double = 0.0
    private var aMap: AMap? = null
    private var locationHelper: LocationClient? = null
    private var bottomSheetController: LoadingDialog? = null

    private var busLineQuery: BusLineQuery? = null
    private var locationClient: AMapLocationClient? = null

    private var busStations: ArrayList<SubBusBean>? = ArrayList()

    private var houseAdapter: HouseMapSearchAdapter = HouseMapSearchAdapter()


    private var queryParams: MutableMap<String, Any> = hashMapOf()
    private val countDownTimer: CountDownTimer = SearchCountdownTimer()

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
        bottomSheetController!!.setup()
        bottomSheetController!!.setStateListener(object : LoadingDialog.StateListener {
            override fun onStateChanged(newState: Int) {
                // The selected marker is looked up on every state change, but only used when the
                // new state is 8.
                val markerHalf = getSelectingMarker(this@HouseMapSearchActivity)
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
                                getHostActivity(this@HouseMapSearchActivity),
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
                                    getHostActivity(this@HouseMapSearchActivity),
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
            loadNextPage(this)
        }, rv_house_list)
    }

}
