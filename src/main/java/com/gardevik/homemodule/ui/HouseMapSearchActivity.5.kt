package com.gardevik.homemodule.ui

import android.os.Bundle
import android.view.View
import bx.FilterChangeListener
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.sobot.chat.utils.StringUtils
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.filterutil.CommonFilterUtil
import com.gardevik.homemodule.bean.HouseSearchEntity
import com.gardevik.homemodule.bean.SubBusBean
import api.view.MapView2
import kotlinx.android.synthetic.main.activity_house_map_search.*
import ky.LocationClient
import app.ui.util.MarkerViewFactory
import app.ui.util.SubwayUtil
import app.util2.BundleUtils
import app.util2.CityUtils
import app.util2.GsonUtils
import app.util2.StringUtil
import app.home2.MapSearchView

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2, AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, PoiSearch.OnPoiSearchListener,
    AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
    AMap.OnMapLongClickListener, AMap.OnMapClickListener, AMap.OnMapTouchListener,
    BusLineSearch.OnBusLineSearchListener, BusStationSearch.OnBusStationSearchListener,
    LocationSource, BaseQuickAdapter.OnItemChildClickListener, FilterChangeListener {

    var aMap: AMap? = null
    var locationClient: LocationClient? = null
    var markerCount = 0
    var currentStationName: String? = null
    var busMarker: Marker? = null
    var centerPoint: LatLonPoint? = null
    var centerLatitude2 = 0.0
    var centerLongitude2 = 0.0
    var destLat = 0.0
    var destLon = 0.0
    var zoomLevel = 0f
    var busStations: ArrayList<SubBusBean?>? = ArrayList()
    var searchRadius = 10000
    var defaultZoom = 14.8f
    var pageNumber = 1
    var searchRadius2 = 2000
    var queryParams: MutableMap<String, Any> = HashMap()
    var searchLevel = 1

    companion object {
        const val DEFAULT_PAGE_SIZE = 1
    }

    fun initMap2() {
        // The map object is fetched once and reused on later calls.
        if (aMap == null) {
            aMap = mapView.map
        }
        aMap!!.uiSettings.isZoomControlsEnabled = false
    }

    fun setSearchStr(str: String?) {
        // A non-empty search text replaces location, area, subway and distance filters; an empty
        // one drops the text and the subdistrict instead.
        if (StringUtil.isNotEmpty(str)) {
            queryParams["searchStr"] = str!!
            queryParams.remove("lon")
            queryParams.remove("lat")
            queryParams.remove("area_ids")
            queryParams.remove("subway_ids")
            queryParams.remove("distance")
        } else {
            queryParams.remove("searchStr")
            queryParams.remove("subdistrict_id")
        }
        refreshFilterStates()
    }

    fun applyFilterBundle(bundle: Bundle?) {
        CommonFilterUtil.getInstance().reset()
        val bundleMap = BundleUtils.toMap(bundle)
        val distance = BundleUtils.getString(bundle, "distance", "0")
        queryParams["distance"] = distance

        val areaIds = BundleUtils.getString(bundle, "area_ids", "")
        if (StringUtil.isNotEmpty(areaIds)) {
            queryParams["area_ids"] = areaIds
            queryParams.remove("subway_ids")
            queryParams.remove("distance")

            if (StringUtil.isNotEmpty(bundleMap["lon"].toString()) && StringUtil.isNotEmpty(bundleMap["lat"].toString())) {
                centerLatitude2 = bundleMap["lat"].toString().toDouble()
                centerLongitude2 = bundleMap["lon"].toString().toDouble()
            }

            queryParams.remove("lon")
            queryParams.remove("lat")

            val searchStr = bundleMap["searchStr"] as String?
            if (searchStr?.isNotEmpty() == true) {
                tv_house_filter_area.text = searchStr
            }
        } else {
            tv_house_filter_area.text = "位置"
        }
        // Tag is true when a distance other than "0" or any area ids are set; it marks the
        // location tab as having an active filter.
        house_filter_area.tag = "0" != distance || StringUtil.isNotEmpty(areaIds)

        val subwayIds = BundleUtils.getString(bundle, "subway_ids", "")
        if (StringUtil.isNotEmpty(subwayIds)) {
            queryParams["subway_ids"] = subwayIds
            queryParams.remove("area_ids")
            queryParams.remove("distance")

            if (StringUtil.isNotEmpty(bundleMap["lon"].toString()) && StringUtil.isNotEmpty(bundleMap["lat"].toString())) {
                centerLatitude2 = bundleMap["lat"].toString().toDouble()
                centerLongitude2 = bundleMap["lon"].toString().toDouble()
            }

            // Unlike the area branch, which clears lon/lat from queryParams, this removes them
            // from bundleMap, so they are not passed into the rent and more-filter builders below.
            bundleMap.remove("lon")
            bundleMap.remove("lat")

            val searchStr = bundleMap["searchStr"] as String?
            if (searchStr?.isNotEmpty() == true) {
                tv_house_filter_metro.text = searchStr
            }
        } else {
            tv_house_filter_metro.text = "地铁"
        }
        house_filter_metro.tag = StringUtil.isNotEmpty(subwayIds)

        // Rent parameters are merged back into bundleMap so buildMoreFilterParams sees them as
        // well.
        val rentFilterMap = CommonFilterUtil.getInstance().buildRentParams(bundleMap, false)
        house_filter_rent.tag = rentFilterMap["has_filter"]
        bundleMap.putAll(rentFilterMap)
        
        if (rentFilterMap.containsKey("has_filter")) {
            val hasFilter = rentFilterMap["has_filter"] as Boolean
            if (hasFilter) {
                val priceRange = "${rentFilterMap["start_price"]}-${rentFilterMap["end_price"]}元"
                tv_house_filter_rent.text = priceRange
            } else {
                tv_house_filter_rent.text = "租金"
            }
        } else {
            tv_house_filter_rent.text = "租金"
        }

        bundleMap["hire_way"] = BundleUtils.getString(bundle, "hire_way", "0")
        // The owner-listing label takes priority over any hire_way value.
        val isYezhu = bundleMap["lan_co_type"] == "5"
        val hireWay = bundleMap["hire_way"]
        when {
            isYezhu -> tv_house_filter_more.text = "业主房源"
            hireWay == "1" -> tv_house_filter_more.text = "整租"
            hireWay == "2" -> tv_house_filter_more.text = "合租"
            hireWay == "3" -> tv_house_filter_more.text = "公寓"
            else -> tv_house_filter_more.text = "筛选"
        }
        
        val moreFilterMap = CommonFilterUtil.getInstance().buildMoreFilterParams(bundleMap, false)
        house_filter_more.tag = moreFilterMap["has_filter"]
        bundleMap.putAll(moreFilterMap)

        val subdistrictId = BundleUtils.getString(bundle, "subdistrict_id", "")
        if (StringUtil.isNotEmpty(subdistrictId)) {
            bundleMap["subdistrict_id"] = subdistrictId
        }

        val searchStr = BundleUtils.getString(bundle, "searchStr", "")
        // A searchStr containing "title" is parsed as a HouseSearchEntity JSON; any other
        // non-empty text falls back to the bundle coordinates or the city centre.
        if (StringUtil.isNotEmpty(searchStr) && searchStr.contains("title")) {
            val searchEntity = GsonUtils.getGson().fromJson<HouseSearchEntity>(
                searchStr,
                object : TypeToken<HouseSearchEntity>() {}.type
            )
            // setSearchStr clears lon/lat, so the entity coordinates must be written after this
            // call.
            setSearchStr(searchEntity.title)
            if (StringUtil.isNotEmpty(searchEntity.lon) && StringUtil.isNotEmpty(searchEntity.lat)) {
                queryParams["lon"] = searchEntity.lon
                queryParams["lat"] = searchEntity.lat
                centerLatitude2 = searchEntity.lat.toDouble()
                centerLongitude2 = searchEntity.lon.toDouble()
            }
        } else if (!searchStr.isNullOrEmpty()) {
            if (StringUtil.isNotEmpty(bundleMap["lon"].toString()) && StringUtil.isNotEmpty(bundleMap["lat"].toString())) {
                centerLatitude2 = bundleMap["lat"].toString().toDouble()
                centerLongitude2 = bundleMap["lon"].toString().toDouble()
            } else {
                queryParams["lon"] = CityUtils.getCityLon()
                queryParams["lat"] = CityUtils.getCityLat()
                centerLatitude2 = CityUtils.getCityLat().toDouble()
                centerLongitude2 = CityUtils.getCityLon().toDouble()
            }
        }

        // Filter state and centre are settled before the camera moves and before houses are
        // requested with the 2000 m radius.
        refreshFilterStates()
        zoomToDistance(centerLatitude2, centerLongitude2, searchRadius2)
        addBusMarker()
        requestHouses(searchRadius2)
    }

    fun addBusMarker() {
        // With no stations, no marker is added and the loading view is left as it is.
        if (!StringUtil.isNotEmptyList(busStations)) return
        
        val stationCount = busStations!!.size
        // Clamps a stale index to the last station, e.g. markerCount 5 with 3 stations becomes 2,
        // so the list lookup stays in range.
        if (markerCount >= stationCount) {
            markerCount = stationCount - 1
        }

        val markerOptions = MarkerOptions()
        val lat = busStations!![markerCount]!!.lat
        val lng = busStations!![markerCount]!!.lon
        markerOptions.position(LatLng(lat, lng))
        markerOptions.zIndex(1.0f)
        markerOptions.icon(
            BitmapDescriptorFactory.fromView(
                MarkerViewFactory.createMarkerView(
                    this,
                    busStations!![markerCount]!!.name
                )
            )
        )
        busMarker = aMap!!.addMarker(markerOptions)
        MarkerViewFactory.hideLoading(llProgress)
    }

    // Selects the station at the destination coordinates, or the one named like the current station.
    fun findSelectedStation() {
        val stationCount = busStations!!.size
        var index = 0
        while (index < stationCount) {
            // A station matches when both coordinates equal the destination exactly, or when its
            // name equals currentStationName; the last match wins because the loop keeps going
            // after a hit.
            if (destLat != busStations!![index]!!.lat || destLon != busStations!![index]!!.lon) {
                if (currentStationName != busStations!![index]!!.name) {
                    index++
                    continue
                }
            }
            // If nothing matches, markerCount keeps its previous value, so addBusMarker may still
            // draw an earlier station.
            markerCount = index
            index++
        }
        addBusMarker()
        zoomToDistance(destLat, destLon, searchRadius)
        requestHousesByLocation(destLat, destLon, searchRadius)
    }

    // Offsets the base zoom level according to the search radius.
    fun zoomToDistance(lat: Double, lng: Double, distance: Int) {
        // Bands step the zoom down as the radius grows; with zoomLevel 0 and a distance of 2000
        // the camera zooms to -1.0. A distance of exactly 1800, zero or a negative value falls
        // through to the widest offset of -3.8.
        if (distance > 0 && distance <= 800) {
            defaultZoom = zoomLevel + 0.4f
        } else if (distance > 800 && distance <= 1200) {
            defaultZoom = zoomLevel + 0.2f
        } else if (distance > 1200 && distance < 1500) {
            defaultZoom = zoomLevel - 0.4f
        } else if (distance >= 1500 && distance < 1800) {
            defaultZoom = zoomLevel - 0.7f
        } else if (distance > 1800 && distance <= 2400) {
            defaultZoom = zoomLevel - 1.0f
        } else if (distance > 2400 && distance <= 3300) {
            defaultZoom = zoomLevel - 1.5f
        } else if (distance > 3300 && distance <= 3800) {
            defaultZoom = zoomLevel - 1.5f
        } else if (distance > 3800 && distance <= 4200) {
            defaultZoom = zoomLevel - 2.0f
        } else if (distance > 4200 && distance <= 4800) {
            defaultZoom = zoomLevel - 2.0f
        } else if (distance > 4800 && distance <= 5300) {
            defaultZoom = zoomLevel - 2.3f
        } else if (distance > 5300 && distance <= 7000) {
            defaultZoom = zoomLevel - 2.6f
        } else if (distance > 7000 && distance <= 10000) {
            defaultZoom = zoomLevel - 3.0f
        } else {
            defaultZoom = zoomLevel - 3.8f
        }
        // The offset is added to zoomLevel rather than to the previous defaultZoom, so calling
        // this twice with the same radius gives the same zoom.
        aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), defaultZoom))
    }

    fun getStationNames(lineId: String?): MutableList<String> {
        val stationNames = mutableListOf<String>()
        if (StringUtil.isNotEmpty(lineId)) {
            val subwayStations = SubwayUtil.getSubsByLine(lineId)
            if (StringUtil.isNotEmptyList(subwayStations)) {
                subwayStations.forEach {
                    if (StringUtil.isNotEmpty(it!!.name)) {
                        stationNames.add(it.name)
                    }
                }
            }
        }
        return stationNames
    }

    override fun onFilterChanged(data: MutableMap<String, Any>?) {
        // Metro filter changes always switch the query to level 3.
        searchLevel = 3
        queryParams["level"] = "3"
        // has_filter is removed before data is merged into queryParams, so it is never sent as a
        // query parameter. A missing or non-Boolean value throws here.
        val hasFilter = data!!.remove("has_filter") as Boolean
        setDropdownState(hasFilter, tv_house_filter_metro, iv_house_filter_metro)
        house_filter_metro.tag = hasFilter
        // A missing refresh flag throws; a false flag stops after the tab state is updated,
        // leaving the query unchanged.
        if (!(data["refresh"] as? Boolean)!!) {
            return
        }
        
        queryParams.putAll(data)
        // An active metro filter clears every location and text filter, since only one of them
        // applies at a time.
        if (hasFilter) {
            queryParams.remove("area_ids")
            queryParams.remove("distance")
            queryParams.remove("lon")
            queryParams.remove("lat")
            house_filter_area.tag = false
            tv_house_filter_area.text = "位置"
            // Passing "" also removes searchStr and subdistrict_id and refreshes the filter views.
            setSearchStr("")
        }
        
        // A new filter restarts paging from the first page.
        pageNumber = 1
        queryParams["P"] = DEFAULT_PAGE_SIZE
        // check_str is split on commas; only a two-part value supplies the tab label, and the key
        // is removed after the merge, so it stays in queryParams.
        val subwayInfo = (data["check_str"] as String?)?.split(",")
        if (subwayInfo != null && subwayInfo.size == 2) {
            tv_house_filter_metro.text = subwayInfo[0]
        } else {
            tv_house_filter_metro.text = "地铁"
        }
        data.remove("check_str")
        
        resetMapData()
        scrollListTo(0)
        
        val sub = CommonFilterUtil.getInstance().selectedSub
        // The map re-centres on the selected station only when its longitude parses as a number;
        // otherwise the previous centre is kept.
        if (sub != null && StringUtils.isDouble(sub.lon)) {
            centerLongitude2 = sub.lon.toDouble()
            centerLatitude2 = sub.lat.toDouble()
        }
        zoomToDistance(centerLatitude2, centerLongitude2, searchRadius2)
        addBusMarker()
        requestHouses(searchRadius2)
    }
}
