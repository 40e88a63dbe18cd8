package com.gardevik.homemodule.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.Marker
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.RouteSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.EvraRen
import com.gardevik.homemodule.R
import filter.FilterChangeListener
import app.home2.MapSearchView
import app.util2.StringUtil
import api.view.MapView2
import app.ui.util.MarkerViewFactory

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
    View.OnClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener,
    AMap.OnCameraChangeListener, AMap.OnMapLongClickListener, AMap.OnMapClickListener,
    AMap.OnMapTouchListener,
    BusLineSearch.OnBusLineSearchListener,
    BusStationSearch.OnBusStationSearchListener,
    LocationSource, BaseQuickAdapter.OnItemChildClickListener, FilterChangeListener {

    private var aMap: AMap? = null

    private var centerPoint: LatLonPoint? = null
    private var endPoint: LatLonPoint? = null

    private var routeSearch: RouteSearch? = null
    private var busLineQuery: BusLineQuery? = null
    private var currentMarker: Marker? = null
    private val markers = mutableListOf<Marker>()

    val evraRen = EvraRen()
    private var searchRadius = 10000
    private var cityCode = "021"
    private var searchKeyword: String? = null
    private var northeastBounds: String? = null
    private var centerLatitude2 = 0.0
    private var centerLongitude2 = 0.0

    override fun onFilterChanged(list: List<TextView>) {
        MarkerViewFactory.show(findViewById<LinearLayout>(R.id.llProgress))
        list.indices.forEach {
            when (it) {
                0 -> {
                    // A view counts as selected only when its tag is the string "1"; any other
                    // tag, including null, writes "0".
                    evraRen.new_shelves = if (list[it].tag == "1") "1" else "0"
                }
                1 -> {
                    evraRen.is_duchu = if (list[it].tag == "1") "1" else "0"
                }
                2 -> {
                    evraRen.room_type = if (list[it].tag == "1") "1" else "0"
                }
                3 -> {
                    evraRen.walking_time = if (list[it].tag == "1") "1" else "0"
                }
                4 -> {
                    evraRen.is_charter = if (list[it].tag == "1") "1" else "0"
                }
                5 -> {
                    evraRen.has_yangtai = if (list[it].tag == "1") "1" else "0"
                }
                6 -> {
                    evraRen.is_appliance_complete = if (list[it].tag == "1") "1" else "0"
                }
                7 -> {
                    evraRen.room_direction = if (list[it].tag == "1") "1" else "0"
                }
                8 -> {
                    evraRen.is_jingzhuang = if (list[it].tag == "1") "1" else "0"
                }
                9 -> {
                    evraRen.ind_bathroom = if (list[it].tag == "1") "1" else "0"
                }
                10 -> {
                    evraRen.is_groundfloor = if (list[it].tag == "1") "1" else "0"
                }
                11 -> {
                    evraRen.is_elevator = if (list[it].tag == "1") "1" else "0"
                }
                12 -> {
                    evraRen.house_type = when {
                        list[it].tag == "1" -> {
                            "1"
                        }
                        // Indexes 12 to 15 form one exclusive group for house_type; the first
                        // tagged view wins in the order 1, 2, 3, 4, and none tagged gives "0".
                        // Positions 13 to 15 have no case of their own, so the list needs at least
                        // 16 views once it reaches 12.
                        list[it + 1].tag == "1" -> {
                            "2"
                        }
                        list[it + 2].tag == "1" -> {
                            "3"
                        }
                        list[it + 3].tag == "1" -> {
                            "4"
                        }
                        else -> {
                            "0"
                        }
                    }
                }
                16 -> {
                    // Indexes 16 to 18 map to hire_way in the order "2", "1", "3", not in position
                    // order, so reordering the views changes the values sent.
                    evraRen.hire_way = when {
                        list[it].tag == "1" -> {
                            "2"
                        }
                        list[it + 1].tag == "1" -> {
                            "1"
                        }
                        list[it + 2].tag == "1" -> {
                            "3"
                        }
                        else -> {
                            "0"
                        }
                    }
                }
                19 -> {
                    // Indexes 19 to 24 are price bands; the first tagged one sets both ends, e.g.
                    // position 21 gives 2000 to 3000. The top band leaves end_price empty to mean
                    // no upper limit, and no selection clears both.
                    when {
                        list[it].tag == "1" -> {
                            evraRen.start_price = "0"
                            evraRen.end_price = "1500"
                        }
                        list[it + 1].tag == "1" -> {
                            evraRen.start_price = "1500"
                            evraRen.end_price = "2000"
                        }
                        list[it + 2].tag == "1" -> {
                            evraRen.start_price = "2000"
                            evraRen.end_price = "3000"
                        }
                        list[it + 3].tag == "1" -> {
                            evraRen.start_price = "3000"
                            evraRen.end_price = "4000"
                        }
                        list[it + 4].tag == "1" -> {
                            evraRen.start_price = "4000"
                            evraRen.end_price = "5000"
                        }
                        list[it + 5].tag == "1" -> {
                            evraRen.start_price = "5000"
                            evraRen.end_price = ""
                        }
                        else -> {
                            evraRen.start_price = ""
                            evraRen.end_price = ""
                        }
                    }
                }
            }
        }
        // Old markers are taken off the map before the reload so results from the previous filter
        // do not stay visible; the list itself is not cleared here.
        if (StringUtil.isNotEmpty(markers)) {
            markers.forEach {
                it.remove()
            }
        }
        // Bounds can be null before the map is ready, in which case null corners are passed to the
        // presenter.
        val bounds = aMap?.projection?.visibleRegion?.latLngBounds
        presenter.loadMarkers(
            centerLatitude2 ,
            centerLongitude2 ,
            searchRadius,
            evraRen,
            bounds?.southwest,
            bounds?.northeast
        )
    }

    /**
     * 根据半径设定 上下左右的经纬边界
     */
    fun setBoundsByRadius(lat: Double, lng: Double, radius: Int) {
        val longitude = lng //经度
        val latitude = lat //纬度
        // Earth circumference of 24901 miles times 1609 metres per mile over 360 gives about
        // 111296 metres per degree of latitude.
        val degree = (24901 * 1609) / 360.0
        val dpmLat = 1 / degree
        val radiusLat = dpmLat * radius
        // A degree of longitude shrinks with the cosine of latitude; at 31 degrees it is about
        // 95400 metres. 3.14 approximates pi, so this is slightly off at high latitudes.
        val mpdLng = degree * Math.cos(latitude * (3.14 / 180))
        val dpmLng = 1 / mpdLng
        val radiusLng = dpmLng * radius
        // Each side is 0.7 of the radius from the centre. For a 10000 metre radius that is about
        // 0.0629 degrees of latitude and, at 31 degrees, about 0.0734 degrees of longitude.
        val leftBottomLat = latitude - radiusLat *0.7
        val leftBottomLng = longitude - radiusLng *0.7
        // The south-west corner goes into searchKeyword as "lat,lng", and the north-east corner
        // goes into northeastBounds in the same form.
        searchKeyword = "$leftBottomLat,$leftBottomLng"
        val rightTopLat = latitude + radiusLat *0.7
        val rightTopLng = longitude + radiusLng *0.7
        northeastBounds = "$rightTopLat,$rightTopLng"
    }

    /**
     * 根据步行，自驾，公交换算半径 公式:半径=速度*时长
     */
    fun setSearchRadius(mapRadio: String, minutes: Double) {
        //速度 千米/小时
        val speed: Double = when (mapRadio) {
            "4"-> 12.0
            "5" ->5.5
            "6" -> 20.0
            else -> 10.0
        }
        //半径(米)=速度*时长
        searchRadius = Math.round(speed * minutes / 60 * 1000).toInt()
    }

    /**
     * 计算路线
     */
    fun searchRoute(index: Int, mode: Int) {
        // 1 is bus, 2 drive, 3 walk and 4 ride; any other index starts no search. routeSearch must
        // be set first or the !! throws, and the result comes back asynchronously.
        if (index == 1) {
            val query = RouteSearch.BusRouteQuery(
                RouteSearch.FromAndTo(centerPoint, endPoint),
                mode, cityCode, 0
            )
            routeSearch!!.calculateBusRouteAsyn(query)
        } else if (index == 2) {
            val query = RouteSearch.DriveRouteQuery(
                RouteSearch.FromAndTo(centerPoint, endPoint),
                mode, null, null, ""
            )
            routeSearch!!.calculateDriveRouteAsyn(query)
        } else if (index == 3) {
            val query = RouteSearch.WalkRouteQuery(RouteSearch.FromAndTo(centerPoint, endPoint), mode)
            routeSearch!!.calculateWalkRouteAsyn(query)
        } else if (index == 4) {
            val query = RouteSearch.RideRouteQuery(
                RouteSearch.FromAndTo(centerPoint, endPoint), mode
            )
            routeSearch!!.calculateRideRouteAsyn(query)
        }
    }
}
