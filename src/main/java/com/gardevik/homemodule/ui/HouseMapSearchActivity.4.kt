package com.gardevik.homemodule.ui

import android.view.View
import android.widget.LinearLayout
import app.area.AreaFilterHelper
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.greendao.Area
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.MapDetailBean
import com.gardevik.homemodule.bean.MarkListBean
import api.view.MapView2
import filter.FilterChangeListener
import location.LocationClient
import app.ui.util.MarkerViewFactory
import app.home2.MapSearchView
import app.util2.StringUtil
import java.util.Locale

/**
 * 房源地图页面
 */
@Suppress("OVERRIDE_DEPRECATION")
class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLongClickListener, AMap.OnMapClickListener, AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener, BusStationSearch.OnBusStationSearchListener, LocationSource, BaseQuickAdapter.OnItemChildClickListener, FilterChangeListener {

    var areaList: List<Area>? = null
    var aMap: AMap? = null
    var locationHelper: LocationClient? = null
    var houseCount = 0
    var busLineQuery: BusLineQuery? = null
    val markerIds: MutableList<String>? = ArrayList()
    val markers: MutableList<Marker?> = ArrayList()
    val otherMarkers: MutableList<Marker> = ArrayList()
    var mapDetail: MapDetailBean? = MapDetailBean()
    var markList = mutableListOf<MarkListBean?>()
    var queryParams: MutableMap<String, Any> = HashMap()
    val areaMarkers : MutableList<Marker?> = ArrayList()


    //层级 1：区域标注，2、3：房源标注（3 显示价格）
    fun refreshMarkers(level: Int) {
        // Clearing runs before the level branch, so whatever markers the previous level drew are
        // gone before new ones are added.
        beforeRefreshMarkers()
        when (level) {
            1 -> {
                // House markers are dropped only when mapDetail is non-null. With a null detail,
                // any house markers already drawn stay on the map under the area markers.
                if (mapDetail != null) {
                    if (StringUtil.isNotEmpty(markers)) {
                        // Markers are removed from the map before the list is cleared. Clearing
                        // the list alone would leave them drawn with no reference left to remove
                        // them.
                        markers.forEach { it?.remove() }
                    }
                    if (StringUtil.isNotEmpty(markList)) {
                        markList.clear()
                    }
                    if (markers.size > 0) {
                        markers.clear()
                    }

                    if (otherMarkers.size > 0) {
                        otherMarkers.clear()
                    }
                }
                // Area markers are always removed and rebuilt, so repeated level-1 refreshes never
                // stack duplicate area labels.
                if (StringUtil.isNotEmpty(areaMarkers)) {
                    areaMarkers.forEach {
                        it?.remove()
                    }
                }
                if (StringUtil.isNotEmpty(areaMarkers)) {
                    areaMarkers.clear()
                }
                val list = AreaFilterHelper.getAreaList()
                areaList = list
                list?.let {
                    for (index in it.indices) {
                        val area = it[index]
                        if (StringUtil.isNotEmpty(area.lat)) {
                            val markerOptions = MarkerOptions()
                            markerOptions.position(
                                LatLng(
                                    area.lat.trim { c -> c <= ' ' }.toDouble(), area.lon.trim { c -> c <= ' ' }.toDouble()
                                )
                            )
                            markerOptions.icon(
                                BitmapDescriptorFactory.fromView(
                                    MarkerViewFactory
                                        .createAreaMarkerView(this@HouseMapSearchActivity, area.name)
                                )
                            )
                            // aMap must already be set before any refresh, because the non-null
                            // assertion throws otherwise.
                            val marker = aMap!!.addMarker(markerOptions)
                            // The area itself is attached to the marker, so it can be read back
                            // from the Marker alone.
                            marker.`object` = area
                            areaMarkers.add(marker)
                        }
                    }
                }
                // The progress view is hidden only after all area markers are added.
                MarkerViewFactory.hideProgress(findViewById<LinearLayout>(R.id.llProgress))
            }

            2, 3 -> {
                // The house levels remove area markers first, so zooming in from level 1 never
                // leaves area labels behind.
                if(StringUtil.isNotEmpty(areaMarkers)){
                    areaMarkers.forEach {
                        it?.remove()
                    }
                }
                if (StringUtil.isNotEmpty(areaMarkers)) {
                    areaMarkers.clear()
                }
                mapDetail?.apply {
                    if (StringUtil.isNotEmpty(markers)) {
                        markers.forEach { it?.remove() }
                    }
                    if (StringUtil.isNotEmpty(markList)) {
                        markList.clear()
                    }
                    if (markers.size > 0) {
                        markers.clear()
                    }

                    if (otherMarkers.size > 0) {
                        otherMarkers.clear()
                    }
                    // This replaces the list reference with the server's marker_list. Marker order
                    // and markIds follow this list.
                    markList = marker_list
                    // A null or empty marker_list falls through to the zero-count branch. Nothing
                    // is drawn there, and the count row is hidden.
                    if (StringUtil.isNotEmpty(markList) && markList.size > 0) {
                        houseCount = 0
                        for (index in markList.indices) {
                            val markerOptions = MarkerOptions()
                            markerOptions.position(
                                LatLng(
                                    markList[index]!!.lat.trim { it <= ' ' }.toDouble(), markList[index]!!.lon.trim { it <= ' ' }.toDouble()
                                )
                            )
                            //<editor-fold desc="房源显示样式">
                            if (level == 3) {
                                if (StringUtil.isNotEmpty(markList[index]!!.amount)) {
                                    // is_hot equal to "1" picks the highlighted price style. Any
                                    // other value, or an empty one, gives the plain style.
                                    if (StringUtil.isNotEmpty(markList[index]!!.is_hot) && markList[index]!!.is_hot == "1") {
                                        // amount is split on whitespace, and trailing empty tokens
                                        // are dropped. For example, "3500 元/月" gives sell "3500"
                                        // and unit "¥ 元/月".
                                        val split = markList[index]!!.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                        if (split.size > 1) {
                                            var sell = split[0].trim { it <= ' ' }
                                            val unit = String.format("¥ %s", split[1].trim { it <= ' ' })
                                            markerOptions.icon(
                                                BitmapDescriptorFactory.fromView(
                                                    MarkerViewFactory
                                                        .createPriceMarkerView(this@HouseMapSearchActivity, sell, unit, true)
                                                )
                                            )
                                        } else {
                                            // With a single token such as "3500", there is no unit
                                            // in amount. The first whitespace-separated word of
                                            // name is used as the unit instead.
                                            var sell = split[0].trim { it <= ' ' }
                                            val unit = markList[index]!!.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()[0].trim { it <= ' ' }

                                            markerOptions.icon(
                                                BitmapDescriptorFactory.fromView(
                                                    MarkerViewFactory
                                                        .createPriceMarkerView(this@HouseMapSearchActivity, sell, unit, true)
                                                )
                                            )
                                        }
                                    } else {
                                        val split = markList[index]!!.amount.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                        if (split.size > 1) {
                                            var sell = split[0].trim { it <= ' ' }
                                            val unit = String.format("¥ %s", split[1].trim { it <= ' ' })
                                            markerOptions.icon(
                                                BitmapDescriptorFactory.fromView(
                                                    MarkerViewFactory
                                                        .createPriceMarkerView(this@HouseMapSearchActivity, sell, unit, false)
                                                )
                                            )
                                        } else {
                                            var sell = split[0].trim { it <= ' ' }
                                            val unit = markList[index]!!.name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()[0].trim { it <= ' ' }

                                            markerOptions.icon(
                                                BitmapDescriptorFactory.fromView(
                                                    MarkerViewFactory
                                                        .createPriceMarkerView(this@HouseMapSearchActivity, sell, unit, false)
                                                )
                                            )
                                        }
                                    }
                                    // The count is summed only for level 3 entries that have an
                                    // amount, and cnt must parse as an Int. At level 2 houseCount
                                    // stays 0.
                                    houseCount += markList[index]!!.cnt.toInt()
                                } else {
                                    // A level 3 entry without an amount falls back to the name
                                    // plus "num套" label, the same label level 2 uses.
                                    val name = markList[index]!!.name
                                    markerOptions.icon(
                                        BitmapDescriptorFactory.fromView(
                                            MarkerViewFactory
                                                .createNamedMarkerView(this@HouseMapSearchActivity, name, "${markList[index]!!.num}套")
                                        )
                                    )
                                }
                            } else {
                                val name = markList[index]!!.name
                                markerOptions.icon(
                                    BitmapDescriptorFactory.fromView(
                                        MarkerViewFactory
                                            .createNamedMarkerView(this@HouseMapSearchActivity, name, "${markList[index]!!.num}套")
                                    )
                                )
                            }
                            //</editor-fold>
                            val marker = aMap!!.addMarker(markerOptions)
                            // The bean is attached to its marker so it can be read back when that
                            // marker is used.
                            marker.`object` = markList[index]
                            markers.add(marker)
                        }

                        // The text shows houseCount, which counts only priced level 3 entries, not
                        // the number of markers drawn.
                        findViewById<BltTextView>(R.id.ftv_house_count).text = String.format(Locale.getDefault(), "附近共%d套房源", houseCount)
                        // markerIds is rebuilt from scratch, so it always holds the ids of the
                        // current markers in the same order.
                        if (markerIds!!.size > 0) {
                            markerIds.clear()
                        }
                        for (i in markers.indices) {
                            markerIds.add(markers[i]!!.id)
                        }
                    } else {
                        //没有数据
                        findViewById<BltTextView>(R.id.ftv_house_count).text = "附近共有0套房源"
                        // Only the empty branch hides the count row. The non-empty branch updates
                        // the text but leaves the visibility as it is.
                        findViewById<LinearLayout>(R.id.ll_house_count).visibility = View.GONE
                    }
                    // The progress view is hidden in both the data and no-data cases. It is
                    // skipped only when mapDetail is null.
                    MarkerViewFactory.hideProgress(findViewById<LinearLayout>(R.id.llProgress))
                }
            }
        }


    }
}
