package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import city.dialog.MapUtils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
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
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.noober.background.BackgroundLibrary
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.ClearEditText
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

import app.util2.CityUtils
import app.util2.ImmersiveUtil
import app.util2.ScreenUtils
import app.util2.LocationUtils
import app.home.inquiry.PoiSearchAdapter
import app.ui.util.ToastHelper
import city.AdcodeDao
import com.tbruyelle.rxpermissions2.RxPermissions

class AddressChoiceActivity : RxAppCompatActivity(), AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
    PoiSearch.OnPoiSearchListener, AMapLocationListener, AdapterView.OnItemClickListener,
    GeocodeSearch.OnGeocodeSearchListener,
    View.OnClickListener {
    private var title: String? = null
    private var searchHint: String? = null
    private var locationIconRes: Int = 0
    private var context: Context? = null
    private var aMap: AMap? = null
    private var geocodeSearch: GeocodeSearch? = null
    private var poiQuery: PoiSearch.Query? = null
    private var locationClient: AMapLocationClient? = null
    private var poiItems: MutableList<PoiItem>? = null
    private var poiAdapter: PoiSearchAdapter? = null

    private var currentPlaceName: String? = null
    private var province: String? = null
    private var adCode: String? = null
    private var cityName: String? = null
    private var selectedMarker: Marker? = null
    private var placeTitle: String? = null
    private var selectedLatLng: LatLng? = null
    private var cityCode = "021"
    private var seekFrom: String = ""

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        // Text of only whitespace or control characters (<= ' ') counts as empty. Clearing the box
        // empties the shared list in place and refreshes the adapter, so stale rows never stay
        // visible.
        override fun afterTextChanged(editable: Editable) {
            val raw = editable.toString()
            val trimmedText = raw.trim { it <= ' ' }
            if (!TextUtils.isEmpty(trimmedText)) {
                searchPois(trimmedText)
                updateEmptyState(isSearching = true)
            } else {
                if (poiItems != null && poiItems!!.isNotEmpty()) {
                    poiItems!!.clear()
                    poiAdapter!!.setPoiItems(poiItems)
                    poiAdapter!!.notifyDataSetChanged()
                    updateEmptyState(isSearching = true)
                } else {
                    updateEmptyState(isSearching = false)
                }
            }
        }
    }

    /**
     * This makes one page of up to 20 results, restricted to cityCode. cityCode starts as "021"
     * and is later replaced by the located, tapped or geocoded city.
     */
    private fun searchPois(trimmedText: String) {
        val query = PoiSearch.Query(trimmedText, "", cityCode)
        poiQuery = query
        query.pageSize = 20
        query.pageNum = 0
        val search = PoiSearch(context, poiQuery)
        search.setOnPoiSearchListener(this)
        search.searchPOIAsyn()
    }

    private fun updateEmptyState(isSearching: Boolean) {
    }

    private fun createMarkerView(name: String): View {
        val view = LayoutInflater.from(this).inflate(R.layout.address_marker, window.decorView as ViewGroup, false)
        val tvName = view.findViewById<TextView>(R.id.tvName)
        tvName.text = name
        locationIconRes.takeIf { it != 0 }?.let {
            view.findViewById<ImageView>(R.id.ivLocation).setImageResource(it)
        }
        // The label width is capped at 80% of the screen height, not its width.
        tvName.maxWidth = (ScreenUtils.getScreenHeight(this) * 0.8f).toInt()
        return view
    }

    /**
     * A known city id is mapped to its default area code before the lookup.
     */
    private fun getCurrentCityId(): String {
        var currentCityId = CityUtils.getCurrentCityId()
        if (CityUtils.isKnownCity(currentCityId)) {
            currentCityId = CityUtils.getDefaultAreaCode(context, currentCityId)
        }
        return currentCityId
    }

    private fun hasPermissions(vararg permissions: String?): Boolean {
        // An empty permission list counts as not granted.
        if (permissions.isEmpty()) return false
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun startLocation() {
        // One client serves every resume and locate tap; onDestroy releases it.
        if (locationClient == null) locationClient = MapUtils.createLocationClient(this)
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        mLocationOption.isNeedAddress = true
        mLocationOption.isOnceLocation = true
        mLocationOption.isMockEnable = false
        locationClient?.setLocationOption(mLocationOption)
        locationClient?.setLocationListener(this)
        locationClient?.startLocation()
    }

    private fun showLocationSettingsDialog() {
        val dialog = BltMessageDialog()
        dialog.setTitle("打开“定位服务”来允许“示例\nAPP”确定您的位置")
        dialog.setMessage("示例APP需要使用您的位置为您提供房源查找服务")
        dialog.setStyle(2)
        dialog.setConfirmText("设置")
        dialog.setViewReadyListener { _, contentView ->
            val titleTextView =
                contentView.findViewById<TextView>(R.id.baseui_dialog_tv_title)
            titleTextView.gravity = Gravity.CENTER
            titleTextView.maxLines = 2
        }
        dialog.setSelectListener { dialog, which ->
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                LocationUtils.openLocationSettings(this)
            }
            dialog.dismissSafely()
        }
        dialog.showDialog(supportFragmentManager)
    }

    private fun initData() {
        val tvLocation = findViewById<MediumBoldTextView?>(R.id.tvCityName)
        tvLocation!!.setText(CityUtils.getCurrentCityName())
        seekFrom = if (intent.extras != null && intent.extras!!.containsKey("seek_from")) {
            intent.extras!!.getString("seek_from") ?: ""
        } else {
            ""
        }
        with(intent) {
            title = getStringExtra("title")
            searchHint = getStringExtra("search_hint")
            locationIconRes = getIntExtra("location_icon_res", locationIconRes)
        }
        if (!TextUtils.isEmpty(title)) {
            val toolbar = findViewById<BltToolbar>(R.id.toolbar)
            toolbar.setCustomTitle(title)
        }
        if (!TextUtils.isEmpty(searchHint)) {
            val etSearch = findViewById<ClearEditText?>(R.id.etSearch)
            etSearch!!.hint = searchHint
        }
    }

    private fun initMap() {
        if (aMap == null) {
            aMap = findViewById<MapView>(R.id.mapView).map
        }
        aMap!!.setOnMarkerClickListener(this)
        aMap!!.setOnCameraChangeListener(this)
        // A missing or non-numeric city centre leaves the camera where it is. Parse errors are
        // swallowed.
        val info = AdcodeDao(applicationContext).findCityByCode(getCurrentCityId())
        info?.apply {
            try {
                val latitude = centerLat.toDouble()
                val longitude = centerLon.toDouble()
                aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), DEFAULT_ZOOM.toFloat()))
            } catch (_: Throwable) {
            }
        }
        val listview = findViewById<ListView>(R.id.mListView)
        listview.setOnItemClickListener(this)
    }

    private fun initView() {
        val etSearch = findViewById<ClearEditText?>(R.id.etSearch)
        etSearch!!.addTextChangedListener(this.searchTextWatcher)
        if (aMap == null) {
            aMap = findViewById<MapView>(R.id.mapView).map
        }
        aMap!!.setOnMarkerClickListener(this)
        aMap!!.uiSettings.isZoomControlsEnabled = false
        // These sources override any title and hint from the extras, since initView runs after
        // initData.
        if ("start" == seekFrom || "index" == seekFrom || "map" == seekFrom) {
            val toolbar = findViewById<BltToolbar>(R.id.toolbar)
            toolbar.setCustomTitle("公司地址")
            val etSearch = findViewById<ClearEditText?>(R.id.etSearch)
            etSearch!!.hint = "请输入公司地址"
        }
        val bltTvLocated = findViewById<BltTextView?>(R.id.bltTvLocated)
        bltTvLocated!!.setOnClickListener(this)
    }

    override fun onCameraChange(cameraPosition: CameraPosition) = Unit

    /**
     * The centre is read from aMap rather than from the cameraPosition argument. It is reverse
     * geocoded within a 500 m radius, and onRegeocodeSearched then redraws the marker.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        val center = aMap!!.cameraPosition.target
        val query = RegeocodeQuery(LatLonPoint(center.latitude, center.longitude), 500f, GeocodeSearch.AMAP)
        geocodeSearch!!.getFromLocationAsyn(query)
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View) {
        if (v.id == R.id.bltTvLocated) {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(
                    {
                        if (!it) {
                            showLocationSettingsDialog()
                        } else {
                            startLocation()
                        }
                    }
                )
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and the background injection must come before super.onCreate and
        // setContentView to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_choice)
        context = this
        val statusBarProcess = BltStatusBarManager(this)
        statusBarProcess.applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolbar))
        ImmersiveUtil.setImmersive(this)
        val mapView = findViewById<MapView>(R.id.mapView)
        // The MapView lifecycle is forwarded by hand here and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState)
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
        // initMap runs only once the permission result arrives, whether granted or not. Denial
        // just adds the settings dialog.
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe {
                initMap()
                if (!it) {
                    showLocationSettingsDialog()
                }
            }
        initData()
        initView()
    }

    /**
     * The location client is released and references dropped, so late callbacks find null fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mapView = findViewById<MapView?>(R.id.mapView)
        mapView?.onDestroy()
        if (locationClient != null) {
            locationClient!!.onDestroy()
            locationClient = null
        }
        aMap = null
        poiItems = null
    }

    /**
     * The tap index i is used directly on poiItems. It relies on the adapter showing that same
     * list in the same order.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, id: Long) {
        hideKeyboard(view)
        if (poiItems.isNullOrEmpty()) return
        val poiItem = poiItems!![i]
        val latLonPoint = poiItem.latLonPoint

        // cityName falls back to the province when the POI has no city name.
        province = poiItem.provinceName ?: null
        cityName = if (!TextUtils.isEmpty(poiItem.cityName)) poiItem.cityName ?: null else province
        cityCode = poiItem.cityCode
        placeTitle = poiItem.title
        val placeName = poiItem.adName + poiItem.title
        // For "index" and "start" the selection is passed through returnSelectedLocation. For
        // "map" only lat, lon and comAddress are returned. Any other source returns the full
        // address extras, including area_id from the last reverse geocode.
        when (seekFrom) {
            "index", "start" -> {
                val latitude = poiItems!![i].latLonPoint.latitude
                val longitude = poiItems!![i].latLonPoint.longitude
                selectedLatLng = LatLng(latitude, longitude)
                returnSelectedLocation()
                finish()
                return
            }

            "map" -> {
                val latitude = poiItems!![i].latLonPoint.latitude
                val longitude = poiItems!![i].latLonPoint.longitude
                selectedLatLng = LatLng(latitude, longitude)
                val intent = Intent()
                intent.putExtra("lat", selectedLatLng!!.latitude.toString())
                intent.putExtra("lon", selectedLatLng!!.longitude.toString())
                intent.putExtra("comAddress", placeTitle)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }
        }

        val intent = Intent()
        intent.putExtra("place_name", placeName)
        intent.putExtra("city_code", cityCode)
        intent.putExtra("lat", latLonPoint.latitude.toString())
        intent.putExtra("lon", latLonPoint.longitude.toString())
        intent.putExtra("province_name", province)
        intent.putExtra("area_id", adCode)
        intent.putExtra("city_name", cityName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Called once per request (isOnceLocation). stopLocation is still called first so the client
     * does no more work. A non-zero errorCode falls back to the centre of the stored current city.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation) {
        locationClient?.stopLocation()
        if (aMapLocation.errorCode == 0) {
            val lat = aMapLocation.latitude
            val lon = aMapLocation.longitude
            currentPlaceName = aMapLocation.district + aMapLocation.poiName
            placeTitle = aMapLocation.poiName
            cityCode = aMapLocation.cityCode
            province = aMapLocation.province
            cityName = aMapLocation.city ?: ""
            // A trailing "市" is dropped only for the label. The cityName field keeps it.
            if (cityName!!.endsWith("市")) {
                findViewById<MediumBoldTextView?>(R.id.tvCityName)!!
                    .text = cityName!!.substring(0, cityName!!.length - 1)
            } else {
                findViewById<MediumBoldTextView?>(R.id.tvCityName)!!.text = cityName
            }
            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), DEFAULT_ZOOM.toFloat()))
        } else {
            val currentCityId = getCurrentCityId()
            // A city missing from the city table leaves the label and camera as they are, as in initMap.
            val info = AdcodeDao(applicationContext).findCityByCode(currentCityId) ?: return
            val cityName = info.name
            if (!TextUtils.isEmpty(cityName)) {
                val tvLocation = findViewById<MediumBoldTextView?>(R.id.tvCityName)
                tvLocation!!.text = cityName
            }
            val centerLon = info.centerLon
            val centerLat = info.centerLat
            if (!TextUtils.isEmpty(centerLon) && !TextUtils.isEmpty(centerLat)) {
                aMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(centerLat.toDouble(), centerLon.toDouble()),
                        DEFAULT_ZOOM.toFloat()
                    )
                )
                val latLonPoint = LatLonPoint(centerLat.toDouble(), centerLon.toDouble())
                val query = RegeocodeQuery(latLonPoint, 100f, GeocodeSearch.AMAP)
                geocodeSearch!!.getFromLocationAsyn(query)
            }
        }
    }

    /**
     * The marker always sits at the camera centre, so the selection is read from the camera
     * target, not from the marker position. All three branches finish the activity.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.hideInfoWindow()
        selectedLatLng = aMap!!.cameraPosition.target
        placeTitle = currentPlaceName
        when (seekFrom) {
            "index", "start" -> {
                returnSelectedLocation()
                finish()
                return true
            }

            "map" -> {
                val intent = Intent()
                intent.putExtra("lat", selectedLatLng?.latitude.toString())
                intent.putExtra("lon", selectedLatLng?.longitude.toString())
                intent.putExtra("comAddress", placeTitle)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return true
            }
        }

        // This replaces the activity's own intent before it is used as the result.
        intent = Intent()
        intent.putExtra("place_name", currentPlaceName)
        intent.putExtra("city_code", cityCode)
        intent.putExtra("lat", selectedLatLng?.latitude.toString())
        intent.putExtra("lon", selectedLatLng?.longitude.toString())
        intent.putExtra("province_name", province)
        intent.putExtra("area_id", adCode)
        intent.putExtra("city_name", cityName)
        setResult(Activity.RESULT_OK, intent)
        finish()
        return true
    }

    override fun onPause() {
        super.onPause()
        val mapView = findViewById<MapView>(R.id.mapView)
        mapView.onPause()
    }

    override fun onPoiSearched(result: PoiResult?, code: Int) {
        // 1000 is the success code checked here. For other codes nothing happens. The toast only
        // fires when the code is 1000 but the result or query is null.
        if (code == 1000) {
            if (result != null && result.query != null) {
                // Only the result of the most recent query is shown. Replies from earlier
                // keystrokes still in flight are dropped, because each search builds a new Query
                // and replaces poiQuery.
                if (result.query == poiQuery) {
                    poiItems = result.pois
                    if (poiAdapter == null) {
                        poiAdapter = PoiSearchAdapter(poiItems, context)
                        val listview = findViewById<ListView>(R.id.mListView)
                        listview.adapter = poiAdapter
                    } else {
                        poiAdapter?.apply {
                            setPoiItems(poiItems)
                            notifyDataSetChanged()
                        }
                    }
                }
            } else {
                ToastHelper.showSearchError(context, code)
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem, i: Int) = Unit

    override fun onGeocodeSearched(result: GeocodeResult, i: Int) = Unit

    /**
     * Runs after every finished camera move. Each address marker is drawn at the map centre in
     * screen pixels, so it never follows the map. If a marker already exists, the whole map is
     * cleared here so only one marker shows for the current centre. A failed search (the SDK
     * passes no result and an error code) or an answer arriving after onDestroy changes nothing.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        if (code != 1000 || result?.regeocodeAddress == null || aMap == null) return
        if (selectedMarker != null) {
            aMap!!.clear()
        }
        cityCode = result.regeocodeAddress.cityCode
        province = result.regeocodeAddress.province
        adCode = result.regeocodeAddress.adCode
        cityName = if (!TextUtils.isEmpty(result.regeocodeAddress.city))
            result.regeocodeAddress.city else province
        if (!TextUtils.isEmpty(result.regeocodeAddress.neighborhood)) {
            currentPlaceName = result.regeocodeAddress.neighborhood + "(" + result.regeocodeAddress.streetNumber.street + ")"
        } else if (!TextUtils.isEmpty(result.regeocodeAddress.building)) {
            currentPlaceName = result.regeocodeAddress.building
        } else {
            val formatAddress = result.regeocodeAddress.formatAddress
            // Empty fallback: when neither the street plus number nor the township appears in
            // formatAddress, strings2 has size 0 and the street-and-number branch below is taken.
            val strings = arrayOf<String?>()
            val strings2 = if (formatAddress.contains(
                    result.regeocodeAddress.streetNumber.street + result.regeocodeAddress.streetNumber.number
                )
            ) {
                // The text after the street and number becomes the place name. For example
                // "A区B路12号C大厦" split on "B路12号" gives ["A区", "C大厦"], so the name is "C大厦". The
                // split string is used as a regex, so any regex metacharacters in the street text
                // are read as a pattern, not as plain text.
                formatAddress.split((result.regeocodeAddress.streetNumber.street + (result.regeocodeAddress.streetNumber.number).toString()).toRegex())
                    .toTypedArray<String?>()
            } else if (formatAddress.contains(result.regeocodeAddress.township)) {
                formatAddress.split((result.regeocodeAddress.township).toRegex())
                    .toTypedArray<String?>()
            } else {
                strings
            }
            // Fall back to street and number when nothing follows the split point
            if (strings2.size < 2 || TextUtils.isEmpty(strings2[1])) {
                currentPlaceName = result.regeocodeAddress.streetNumber.street + result.regeocodeAddress.streetNumber.number
            } else {
                currentPlaceName = strings2[1]
            }
        }

        // When every source gives an empty name, no marker is added. Because the map may already
        // have been cleared above, the map is left with no marker.
        if (TextUtils.isEmpty(currentPlaceName)) {
            return
        }
        // The district is prefixed only after the emptiness check, so an empty name never turns
        // into a name that is just the district.
        currentPlaceName = result.regeocodeAddress.district + currentPlaceName
        val target = aMap!!.cameraPosition.target
        // The camera target is turned into screen pixels and the marker is pinned there with
        // setPositionByPixels. This keeps it at the screen centre while the map pans.
        val targetPoint = aMap!!.projection.toScreenLocation(target)
        selectedMarker = aMap!!.addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromView(createMarkerView(currentPlaceName!!)))
        )
        selectedMarker?.setPositionByPixels(targetPoint.x, targetPoint.y)
    }

    /**
     * Location is restarted on every resume, for example after returning from the settings screen.
     * Any exception from the map or the location client is swallowed.
     */
    override fun onResume() {
        super.onResume()
        try {
            // 是否开启定位权限
            if (!hasPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                ToastUtil.showNormal("请开启GPS定位权限并允许示例使用")
            }
            val mapView = findViewById<MapView>(R.id.mapView)
            mapView.onResume()
            startLocation()
        } catch (_: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    private fun returnSelectedLocation() {
    }


    companion object {
        const val DEFAULT_ZOOM = 16
    }
}
