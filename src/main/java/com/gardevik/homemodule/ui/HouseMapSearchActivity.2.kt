package com.gardevik.homemodule.ui

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.home2.MapSearchView
import app.ui.util.SubwayUtil
import util.hide
import app.util2.StringUtil
import api.view.MapView2
import listener.FilterChangeListener
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.EvraRen
import com.gardevik.base.greendao.Sub
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.base.widget.WheelView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SubBusBean
import helper.LoadingDialog
import helper.LocationClient

class HouseMapSearchActivity : BaseMvpActivity<MapSearchView>(), MapView2, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
    View.OnClickListener, PoiSearch.OnPoiSearchListener,
    AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLongClickListener, AMap.OnMapClickListener,
    AMap.OnMapTouchListener,
    BusLineSearch.OnBusLineSearchListener, BusStationSearch.OnBusStationSearchListener, LocationSource,
    BaseQuickAdapter.OnItemChildClickListener, FilterChangeListener {

    private var locationHelper: LocationClient? = null
    private var mloaddinstance: LoadingDialog? = null

    private val evraRen = EvraRen()
    var aMap: AMap? = null
    private var filterPop: PopupWindow? = null
    private var currentLineName: String? = null
    private var busPolyline: Polyline? = null
    private var busStations: ArrayList<SubBusBean>? = ArrayList()
    private var markerCount = 0
    @Arg("subdistrict_name")
    private var subdistrictName: String? = null
    private var myLon = 0.0
    private var destLon = 0.0
    private var destLat = 0.0
    private var searchRadius = 10000
    private var filterType = "0"

    /**
     * Despite the resource name, this hides the count panel and shows the count icon once the
     * animation ends.
     */
    private fun animateHouseCountOut() {
        val houseCntInAni = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in)
        ll_house_count!!.startAnimation(houseCntInAni)
        // The listener is set after the animation starts; it still gets the end callback because
        // the animation runs on a later frame.
        houseCntInAni.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                iv_house_count!!.visibility = View.VISIBLE
                ll_house_count!!.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    companion object {

        /**
         * Each handler calls trackViewOnClick last, so the click is logged after the action has
         * run.
         */
        @SensorsDataInstrumented
        fun onBusLineConfirmClick(
            bottomSheetDialogFxSub: BottomSheetDialogFx,
            wvBusLine: WheelView,
            wvBusStation: WheelView,
            activity: HouseMapSearchActivity,
            mLineList: MutableList<Sub>?,
            subLineList: MutableList<*>,
            view: View?
        ) {
            bottomSheetDialogFxSub.dismiss()
            wvBusLine.setSeletion(wvBusLine.seletedIndex)
            wvBusStation.setSeletion(wvBusStation.seletedIndex)
            // Set early so that markerCount matches the wheel even when no branch below runs.
            activity.markerCount = wvBusStation.seletedIndex

            // filterType "1" rebuilds the station list and polyline from the chosen subway line;
            // "2" only moves to another station of the list already loaded, so it relies on
            // busStations being filled earlier.
            if (activity.filterType == "1") {
                hide(activity.llProgress)
                // Old overlays are removed before the new polyline is added, so only one line is
                // shown at a time.
                activity.clearOverlays("0")
                val sub = mLineList!![wvBusLine.seletedIndex]
                val realmResultsSubLine = SubwayUtil.getSubStations(sub.id)

                val polylineOptions2 = ArrayList<LatLng>()
                // When the subway line has no stations, nothing is cleared, drawn or requested
                // beyond the earlier overlay reset, and markerCount keeps the raw wheel index.
                if (StringUtil.isNotEmpty(realmResultsSubLine)) {
                    // busStations is reused and refilled so that markerCount always indexes the
                    // stations of the line just chosen.
                    if (activity.busStations != null) {
                        activity.busStations!!.clear()
                    } else {
                        activity.busStations = ArrayList()
                    }
                    for (subwayLine in realmResultsSubLine) {
                        // The station's lat goes into the first LatLng argument (latitude) and lon
                        // into the second, matching the SubBusBean fields below.
                        val lng = subwayLine.lat.toDouble()
                        val lat = subwayLine.lon.toDouble()
                        polylineOptions2.add(LatLng(lng, lat))
                        val subBusBean = SubBusBean()
                        subBusBean.lat = subwayLine.lat.toDouble()
                        subBusBean.lon = subwayLine.lon.toDouble()
                        subBusBean.name = subwayLine.name
                        activity.busStations!!.add(subBusBean)
                    }
                    // The clamp falls back to the last index of subLineList, not busStations, so
                    // it only stays in range while both lists have the same length.
                    activity.markerCount = if (wvBusStation.seletedIndex >= activity.busStations!!.size) {
                        subLineList.size - 1
                    } else {
                        wvBusStation.seletedIndex
                    }
                    activity.tv_subway_station!!.text = activity.busStations!![activity.markerCount].name
                    activity.ftv_subway_line!!.text = mLineList[wvBusLine.seletedIndex].name
                    activity.destLat = activity.busStations!![activity.markerCount].lat
                    activity.destLon = activity.busStations!![activity.markerCount].lon
                    // The returned Polyline is kept in busPolyline so it can be removed later.
                    activity.busPolyline = activity.aMap!!.addPolyline(
                        PolylineOptions().addAll(polylineOptions2).width(10f)
                            .color(Color.argb(255, 43, 136, 232))
                    )
                    activity.updateLineMode("2")
                    // Zooming and the house request both use the selected station and
                    // searchRadius, which defaults to 10000.
                    activity.zoomToDistance(activity.destLat, activity.destLon, activity.searchRadius)
                    activity.addBusMarker()
                    activity.requestHousesByLocation(activity.destLat, activity.destLon, activity.searchRadius)
                }
            } else if (activity.filterType == "2") {
                // Same clamp as the subway branch; with an empty busStations the lookup below
                // throws.
                activity.markerCount = if (wvBusStation.seletedIndex >= activity.busStations!!.size) {
                    subLineList.size - 1
                } else {
                    wvBusStation.seletedIndex
                }
                activity.tv_subway_station!!.text = activity.busStations!![activity.markerCount].name

                activity.destLat = activity.busStations!![activity.markerCount].lat
                activity.destLon = activity.busStations!![activity.markerCount].lon
                activity.clearOverlays("1")
                activity.updateLineMode("3")
                activity.zoomToDistance(activity.destLat, activity.destLon, activity.searchRadius)
                activity.addBusMarker()
                activity.requestHousesByLocation(activity.destLat, activity.destLon, activity.searchRadius)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        fun onSevenTagClick(activity: HouseMapSearchActivity, view: TextView, view1: View?) {
            activity.selectSevenTag(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }

        @SensorsDataInstrumented
        fun onAllFilterClick(activity: HouseMapSearchActivity, textViewList: MutableList<TextView>, view: View?) {
            activity.resetFilterTags(textViewList, "all_filter")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        fun onHouseTypeClick(activity: HouseMapSearchActivity, view: TextView, textViewList: MutableList<TextView>, view1: View?) {
            activity.applyTagFilter(view, textViewList, "house_type")
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }

        @SensorsDataInstrumented
        fun onFilterConfirmClick(textViewList: MutableList<TextView>, activity: HouseMapSearchActivity, view: View?) {
            // flag counts the selected tags; one or more switches the filter icon to the red
            // version.
            var flag = 0
            for (n in textViewList.indices) {
                if (textViewList[n].tag.toString() == "1") {
                    flag++
                }
            }
            if (flag > 0) {
                activity.iv_house_filter!!.setImageResource(R.mipmap.icon_red_filter)
            } else {
                activity.iv_house_filter!!.setImageResource(R.mipmap.icon_black_filter)
            }
            activity.applyFilterSelection(textViewList)
            // filterPop must already be created; this throws if the popup was never shown.
            activity.filterPop!!.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        fun refreshFilterTags(activity: HouseMapSearchActivity, textViewList: MutableList<TextView>) {
            // One "1"/"0" entry per filter tag, in the same order as textViewList
            val filter = ArrayList<String>()
            filter.add(if (activity.evraRen.new_shelves == "1") "1" else "0")         //新上架
            filter.add(if (activity.evraRen.is_duchu == "1") "1" else "0")              //独厨
            filter.add(if (activity.evraRen.room_type == "1") "1" else "0")
            filter.add(if (activity.evraRen.walking_time == "1") "1" else "0")
            filter.add(if (activity.evraRen.is_charter == "1") "1" else "0")
            filter.add(if (activity.evraRen.has_yangtai == "1") "1" else "0")         //有阳台
            filter.add(if (activity.evraRen.is_appliance_complete == "1") "1" else "0") //家电
            filter.add(if (activity.evraRen.room_direction == "1") "1" else "0")
            filter.add(if (activity.evraRen.is_elevator == "1") "1" else "0")
            filter.add(if (activity.evraRen.ind_bathroom == "1") "1" else "0")      //独立卫浴
            filter.add(if (activity.evraRen.is_groundfloor == "1") "1" else "0")
            filter.add(if (activity.evraRen.is_jingzhuang == "1") "1" else "0")       //精装修
            // house_type and hire_way each take one value, so at most one tag in each of these
            // groups is marked.
            filter.add(if (activity.evraRen.house_type == "1") "1" else "0")
            filter.add(if (activity.evraRen.house_type == "2") "1" else "0")
            filter.add(if (activity.evraRen.house_type == "3") "1" else "0")
            filter.add(if (activity.evraRen.house_type == "4") "1" else "0")
            filter.add(if (activity.evraRen.hire_way == "2") "1" else "0")
            filter.add(if (activity.evraRen.hire_way == "1") "1" else "0")
            filter.add(if (activity.evraRen.hire_way == "3") "1" else "0")
            // Price tags match only an exact start/end pair; for example start 1500 with end 2000
            // lights the second price tag only. The last tag checks start_price alone, so any
            // range starting at 5000 matches it.
            filter.add(if (activity.evraRen.start_price == "0" && activity.evraRen.end_price == "1500") "1" else "0")          //1500
            filter.add(if (activity.evraRen.start_price == "1500" && activity.evraRen.end_price == "2000") "1" else "0")          //2000
            filter.add(if (activity.evraRen.start_price == "2000" && activity.evraRen.end_price == "3000") "1" else "0")          //3000
            filter.add(if (activity.evraRen.start_price == "3000" && activity.evraRen.end_price == "4000") "1" else "0")          //4000
            filter.add(if (activity.evraRen.start_price == "4000" && activity.evraRen.end_price == "5000") "1" else "0")          //5000
            filter.add(if (activity.evraRen.start_price == "5000") "1" else "0")          //5000

            // filter must have at least as many entries as textViewList, since it is indexed by
            // the view's position; extra entries are ignored.
            for (i in textViewList.indices) {
                if (filter[i] == "1") {
                    textViewList[i].setTextColor(activity.resources.getColor(R.color.color_pink_txt))
                    textViewList[i].setBackgroundResource(R.drawable.filter_selected_pink)
                    // The tag "1"/"0" marks selection state; onFilterConfirmClick counts tags
                    // equal to "1".
                    textViewList[i].setTag("1")
                } else {
                    textViewList[i].setTextColor(activity.resources.getColor(R.color.color_gray_txt))
                    textViewList[i].setBackgroundResource(R.drawable.house_filter_tag)
                    textViewList[i].setTag("0")
                }
            }
        }
    }



    /**
     * isOpen gives the red text and arrow; closed goes back to the default grey. A null textView
     * only updates the arrow.
     */
    private fun setDropdownState(isOpen: Boolean, textView: TextView?, imageView: ImageView) {
        if (isOpen) {
            textView?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
            imageView.setImageResource(R.drawable.ic_down_red)
        } else {
            textView?.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            imageView.setImageResource(R.drawable.ic_down)
        }
    }

}
