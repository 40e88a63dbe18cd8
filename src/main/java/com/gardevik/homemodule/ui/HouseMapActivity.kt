package com.gardevik.homemodule.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import api.view.EmptyHomeView
import app.home2.BaseHomeView
import app.home2.HouseMapPresenter
import app.util2.CityUtils

/**
 * 房源详情地段POI搜索
 */
class HouseMapActivity : BaseMvpActivity<BaseHomeView>(), PoiSearch.OnPoiSearchListener, View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, EmptyHomeView {
    private val zoomLevel = 16
    /**
     * Entries are used as search keywords and index-aligned with categoryIcons and with the button
     * order in onClick; reordering one array without the other gives wrong icons.
     */
    private val categoryNames = arrayOf("地铁", "公交", "餐饮", "购物", "银行", "医院", "学校")
    private val categoryIcons = intArrayOf(R.mipmap.subway, R.mipmap.busline, R.mipmap.restaurant, R.mipmap.shops, R.mipmap.bank, R.mipmap.hospital, R.mipmap.school)
    private lateinit var aMap: AMap
    private var searchKeyword: String? = null
    /**
     * Stays 0.0 when the intent lacks either coordinate, so the map centres and searches at 0,0.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    override fun getLayoutId(): Int {
        return R.layout.activity_house_map
    }

    override fun createPresenter(): BaseHomeView {
        return HouseMapPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must run before initMap, since initMap centres the camera and starts the first
        // search from latitude and longitude.
        initData()
        initMap(savedInstanceState)
        // This marker is wiped by aMap.clear() when the first search result arrives, and
        // onPoiSearched adds it again.
        addHouseMarker()
    }


    private fun initMap(bundle: Bundle?) {
        // MapView.onCreate must receive the saved bundle before its map is read or used.
        findViewById<MapView>(R.id.house_map)!!.onCreate(bundle)
        aMap = findViewById<MapView>(R.id.house_map)!!.map
        aMap.setOnMarkerClickListener(this)
        aMap.setInfoWindowAdapter(this)
        val cameraPosition = CameraPosition.Builder().zoom(zoomLevel.toFloat()).target(LatLng(latitude, longitude)).build()
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        val bltStatusBarManager = BltStatusBarManager(this)
        var toolbar: BltToolbar = findViewById(R.id.tool_bar)
        bltStatusBarManager.applyStatusBarPadding(toolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        // Subway is preselected and searched on open, so the screen never starts empty of a
        // category.
        selectCategoryButton(findViewById(R.id.btn_subway))
        searchPois(categoryNames[0])
        findViewById<ImageButton>(R.id.btn_subway).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_bus).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_restaurant).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_shop).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_bank).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_hospital).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_school).setOnClickListener(this)
    }

    private fun fillInfoWindow(marker: Marker, view: View) {
        val title = marker.title
        val tvTitle = view.findViewById<TextView>(R.id.infowindow_title)
        if (title != null) {
            val titleText = SpannableString(title)
            // The span covers the whole title, from 0 to its length, with no flags.
            titleText.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_color)), 0, titleText.length, 0)
            tvTitle.gravity = Gravity.CENTER
            tvTitle.textSize = 15f
            tvTitle.setPadding(10, 10, 10, 10)
            tvTitle.setBackgroundResource(R.drawable.bg_map_text)
            tvTitle.text = titleText
        } else {
            tvTitle.text = ""
        }
    }

    /**
     * Stores the keyword so addPoiMarkers can match it back to a category icon once the async
     * result returns.
     */
    private fun searchPois(keyword: String) {
        searchKeyword = keyword
        // The query is limited to the city code of the current city id.
        val cityId = CityUtils.getCurrentCityId()
        val code = CityUtils.cityIdToCode(cityId)
        val query = PoiSearch.Query(keyword, "", code)
        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        // Circle of 3000 m radius around the house, in metres.
        poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(latitude, longitude), 3000, true)
        poiSearch.searchPOIAsyn()
    }

    /**
     * The error code i is not checked; every callback clears the map, so markers from the previous
     * category are always removed before the new ones are drawn.
     */
    override fun onPoiSearched(result: PoiResult?, i: Int) {
        aMap.clear()
        val list = result?.getPois()
        if (list != null && !list.isEmpty()) {
            addPoiMarkers(list)
        }
        // Re-added after every search because clear() also removes the house marker.
        addHouseMarker()
    }

    override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {}

    /**
     * Every child of map_button_group other than this button is deselected, so only one category
     * shows as selected.
     */
    private fun selectCategoryButton(imageButton: ImageButton) {
        imageButton.setSelected(true)
        val childCount = findViewById<LinearLayout>(R.id.map_button_group).getChildCount()
        for (i in 0 until childCount) {
            if (imageButton.id != findViewById<LinearLayout>(R.id.map_button_group)
                            .getChildAt(i).id) {
                findViewById<LinearLayout>(R.id.map_button_group)
                        .getChildAt(i).isSelected = false
            }
        }
    }

    private fun addHouseMarker() {
        val markerOptions = MarkerOptions()
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_house_location))
        markerOptions.position(LatLng(latitude, longitude))
        aMap.addMarker(markerOptions)
    }

    private fun addPoiMarkers(list: List<PoiItem>) {
        // index of the searched category, used to pick its marker icon
        var type = -1
        for (i in categoryNames.indices) {
            if (searchKeyword == categoryNames[i]) {
                type = i
                break
            }
        }
        val size = list.size
        for (i in 0 until size) {
            val poiItem = list[i]
            val latLonPoint = poiItem.getLatLonPoint()
            val markerOptions = MarkerOptions()
            if (type != -1) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(categoryIcons[type]))
            }
            markerOptions.position(LatLng(latLonPoint.latitude, latLonPoint.longitude))
            val marker = aMap.addMarker(markerOptions)
            // The title set here is what fillInfoWindow shows when the marker is tapped.
            marker.title = poiItem.title
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        // Returning true consumes the click, so the map does not run its default handling after
        // the info window is shown.
        return true
    }

    override fun getInfoWindow(marker: Marker): View {
        // Inflated against the decor view with attach false, so layout params resolve but the view
        // is not added there.
        val view = layoutInflater.inflate(R.layout.custom_info_window, getWindow().getDecorView() as ViewGroup, false)
        fillInfoWindow(marker, view)
        return view
    }

    override fun refresh() {

    }

    override fun getInfoContents(marker: Marker): View? {
        // Returns null because getInfoWindow already supplies the complete window.
        return null
    }

    private fun initData() {
        val extraLat = intent.getStringExtra("latNew")
        val extraLon = intent.getStringExtra("lonNew")
        if (!TextUtils.isEmpty(extraLat) && !TextUtils.isEmpty(extraLon)) {
            latitude = extraLat?.toDouble() ?: 0.0
            longitude = extraLon?.toDouble() ?: 0.0
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_subway -> {
                selectCategoryButton(findViewById(R.id.btn_subway))
                searchPois(categoryNames[0])
            }
            R.id.btn_bus -> {
                selectCategoryButton(findViewById(R.id.btn_bus))
                searchPois(categoryNames[1])
            }
            R.id.btn_restaurant -> {
                selectCategoryButton(findViewById(R.id.btn_restaurant))
                searchPois(categoryNames[2])
            }
            R.id.btn_shop -> {
                selectCategoryButton(findViewById(R.id.btn_shop))
                searchPois(categoryNames[3])
            }
            R.id.btn_bank -> {
                selectCategoryButton(findViewById(R.id.btn_bank))
                searchPois(categoryNames[4])
            }
            R.id.btn_hospital -> {
                selectCategoryButton(findViewById(R.id.btn_hospital))
                searchPois(categoryNames[5])
            }
            R.id.btn_school -> {
                selectCategoryButton(findViewById(R.id.btn_school))
                searchPois(categoryNames[6])
            }
        }
    }

    /**
     * Each lifecycle callback is forwarded to the MapView so its rendering pauses, resumes, saves
     * and releases with the activity.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.house_map)!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.house_map).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.house_map).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.house_map).onDestroy()
    }
}
