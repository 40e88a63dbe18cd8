package com.gardevik.homemodule.ui

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.greendao.Area
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.MarkListBean
import filter.FilterChangeListener
import location.LocationClient
import app.ui.util.MarkerViewFactory
import app.home2.MapSearchView
import api.view.MapView2
import app.util2.StringUtil

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2,
        AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, PoiSearch.OnPoiSearchListener,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLongClickListener,
        AMap.OnMapClickListener, AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener,
        BusStationSearch.OnBusStationSearchListener, LocationSource, BaseQuickAdapter.OnItemChildClickListener,
        FilterChangeListener {

    var destLat = 0.0
    var destLon = 0.0
    var selectedMarker: Marker? = null
    var aMap: AMap? = null
    var locationHelper: LocationClient? = null
    var currentStationName: String? = null              // 站点名称
    var busLineQuery: BusLineQuery? = null
    val markerIds: MutableList<String>? = mutableListOf()   // marker 的 id
    val otherMarkers: MutableList<Marker> = mutableListOf() // 记录新增的Marker, 用于恢复样式

    var queryParams: MutableMap<String, Any> = HashMap()
    var searchLevel = 1                                 // 搜索层级
    val countDownTimer: CountDownTimer = SearchCountdownTimer()
    var defaultZoom2: Float = 10.0f

    override fun onMarkerClick(marker: Marker): Boolean {
        // When canClick rejects the tap, false is returned and the map applies its default marker
        // handling.
        if (StringUtil.canClick()) {
            val data = marker.`object`
            // Area markers bypass the markerIds check; the camera zooms in 0.8 beyond defaultZoom2
            // and level-2 houses are requested.
            if (data is Area) {
                val location = LatLng(data.lat.toDouble(), data.lon.toDouble())
                aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(location, defaultZoom2 + 0.8f))
                requestHousesAtLevel2(1000)
                return true
            }

            // Only markers whose id is in markerIds are treated as house markers; any other
            // non-Area marker still returns true and consumes the tap.
            val markerIds = this.markerIds
            if (markerIds != null && markerIds.size > 0) {
                for (i in markerIds.indices) {
                    if (markerIds[i] == marker.id) {
                        val llProgress = findViewById<LinearLayout>(R.id.llProgress)
                        MarkerViewFactory.showProgress(llProgress)
                        // Location updates stop before the level-specific handling, so a location
                        // callback does not move the map while a marker result is loading.
                        locationHelper!!.stop()

                        val content = marker.`object` as MarkListBean
                        if (searchLevel == 3) {
                            // At level 3 up_name is split on runs of whitespace: the first token
                            // is the price and the second becomes the "¥"-prefixed description, so
                            // up_name needs at least two tokens or the [1] index throws.
                            val price = content.up_name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                            val desc = "¥%s".format(content.up_name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                            marker.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createSelectedMarkerView(this@HouseMapSearchActivity, price, desc)))
                            selectedMarker = marker

                            val headerCount = findViewById<TextView>(R.id.house_list_count)
                            headerCount.text = content.amount
                            searchWithParams(content.id, content.up_name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim { it <= ' ' },
                                content.is_hot, content.show_hot_text)
                        } else if (searchLevel == 2) {
                            // A level-2 marker moves the search to level 3; searchLevel and
                            // queryParams["level"] must change together so the next request uses
                            // the new level.
                            searchLevel = 3
                            queryParams["level"] = "3"
                            val location = LatLng(content.lat.toDouble(), content.lon.toDouble())
                            aMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(location, defaultZoom2 + 0.8f))
                            requestHouses(1000)
                        }
                    }
                }
                // Every marker not clicked is redrawn in its normal style, undoing any earlier
                // selected look; the clicked marker is left unchanged here.
                if (otherMarkers.size != 0) {
                    var flag = true
                    for (markerM in otherMarkers) {
                        if (markerM.id != marker.id) {
                            val content1 = markerM.`object` as MarkListBean
                            // 恢复其他 marker 的样式
                            if (StringUtil.isNotEmpty(content1.is_hot) && content1.is_hot == "1") {
                                // amount with two or more whitespace-separated tokens shows the
                                // first token and "¥ " plus the second; with one token the first
                                // word of name is shown instead.
                                val split = content1.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (split.size > 1) {
                                    markerM.setIcon(BitmapDescriptorFactory.fromView(
                                        MarkerViewFactory.createMarkerView(this@HouseMapSearchActivity,
                                            split[0].trim { it <= ' ' },
                                            "¥ %s".format(split[1].trim { it <= ' ' }),
                                            true)
                                    ))
                                } else {
                                    markerM.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(
                                        this@HouseMapSearchActivity,
                                        split[0].trim { it <= ' ' },
                                        content1.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim { it <= ' ' },
                                        true
                                    )))
                                }
                            } else {
                                // 非热点
                                val split = content1.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (split.size > 1) {
                                    markerM.setIcon(BitmapDescriptorFactory.fromView(
                                        MarkerViewFactory.createMarkerView(this@HouseMapSearchActivity,
                                            split[0].trim { it <= ' ' },
                                            "¥ %s".format(split[1].trim { it <= ' ' }),
                                            false)
                                    ))
                                } else {
                                    // This branch splits amount on exactly two spaces, unlike the
                                    // whitespace split used on the same field just above.
                                    markerM.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(
                                        this@HouseMapSearchActivity,
                                        content1.amount.split(" {2}").toTypedArray()[0].trim { it <= ' ' },
                                        content1.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim { it <= ' ' },
                                        false
                                    )))
                                }
                            }
                        } else {
                            flag = false
                        }
                    }
                    // 去除重复添加marker
                    if (flag) {
                        otherMarkers.add(marker)
                    }
                } else {
                    // With an empty list there is nothing to restore; the first clicked marker
                    // only starts the record.
                    otherMarkers.add(marker)
                }
            }
            // Returning true consumes the event, so the map does not apply its default marker
            // behaviour for these markers.
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // The MapView must receive the activity's lifecycle calls itself, so onPause is forwarded.
        findViewById<MapView>(R.id.mapView).onPause()
    }

    /**
     * POI信息查询回调方法
     */
    @Throws(AMapException::class)
    override fun onPoiSearched(poiResult: PoiResult, resultCode: Int) {
        // Any non-success code stops here with a warning, before pois is read.
        if (resultCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtil.showWarning("抱歉，未能搜索到相关数据")
            return
        }
        // Only the first POI is used; its coordinates become the destination.
        if (poiResult.pois.size > 0) {
            destLat = poiResult.pois[0].latLonPoint.latitude
            destLon = poiResult.pois[0].latLonPoint.longitude
            // The bus station search uses the full title, while the shown station name drops
            // everything from the first "(", e.g. "A(B)" becomes "A".
            searchBusStations(poiResult.pois[0].title)
            currentStationName = poiResult.pois[0].title.split("\\(".toRegex())[0]
            findViewById<TextView>(R.id.tv_subway_station).text = currentStationName
        } else {
            ToastUtil.showWarning("抱歉，未能搜索到相关数据")
        }
    }
}
