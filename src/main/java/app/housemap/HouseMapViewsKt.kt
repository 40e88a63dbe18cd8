package app.housemap

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.MapView
import com.gardevik.base.widget.BltTextView
import com.map.base.FixTextView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.homemodule.R

/**
 * Every getter is a fresh findViewById walk over the subtree, costing time proportional to its
 * size, so repeated calls in scroll or map-move callbacks repeat that search.
 */
fun View.getMapView() = findViewById<MapView>(R.id.mapView)

fun View.getPBar() = findViewById<ProgressBar>(R.id.pBar)

fun View.getTvLoadingText() = findViewById<TextView>(R.id.tvLoadingText)

fun View.getLlProgress() = findViewById<LinearLayout>(R.id.llProgress)

fun View.getIvLocationIcon() = findViewById<ImageView>(R.id.iv_location_icon)

/**
 * Despite the Iv prefix, this id is read as a BltTextView; a layout that inflates an ImageView
 * here fails with a class cast on use.
 */
fun View.getIvRefreshLocation() = findViewById<BltTextView>(R.id.iv_refresh_location)

fun View.getTvName() = findViewById<TextView>(R.id.tv_name)

fun View.getEvraRenPopLl() =
    findViewById<BLLinearLayout>(R.id.house_filter_pop_ll)

fun View.getLlFindHouse() = findViewById<BLLinearLayout>(R.id.llFindHouse)

fun View.getTvFindHouse() = findViewById<BltTextView>(R.id.tvFindHouse)

fun View.getIvToHouseList() = findViewById<ImageView>(R.id.iv_to_house_list)

fun View.getVShadow() = findViewById<View>(R.id.v_shadow)

fun View.getLlFilterContainer() = findViewById<CardView>(R.id.llFilterContainer)

fun View.getIlFilter() = findViewById<View>(R.id.ilFilter)

fun View.getLlBack() = findViewById<LinearLayout>(R.id.llBack)

fun View.getLlSearch() = findViewById<BLLinearLayout>(R.id.ll_search)

/**
 * Also read as a BltTextView despite the Iv prefix.
 */
fun View.getIvMyCompany() = findViewById<BltTextView>(R.id.iv_my_company)

fun View.getLlSearchParent() = findViewById<LinearLayout>(R.id.ll_search_parent)

fun View.getLlBtnSearch() = findViewById<LinearLayout>(R.id.ll_btn_search)

fun View.getTvSubwayStation() = findViewById<TextView>(R.id.tv_subway_station)

fun View.getHeadView() = findViewById<View>(R.id.headView)

fun View.getClHouseMapSearch() =
    findViewById<ConstraintLayout>(R.id.cl_house_map_search)

fun View.getLlDistance() = findViewById<BLLinearLayout>(R.id.llDistance)

/**
 * The five distance labels are separate ids, one per kilometre step from one to five; a layout
 * missing any of them yields null for that getter only.
 */
fun View.getTvOneKm() = findViewById<TextView>(R.id.tv_one_km)

fun View.getTvTwoKm() = findViewById<TextView>(R.id.tv_two_km)

fun View.getTvThreeKm() = findViewById<TextView>(R.id.tv_three_km)

fun View.getTvFourKm() = findViewById<TextView>(R.id.tv_four_km)

fun View.getTvFiveKm() = findViewById<TextView>(R.id.tv_five_km)

fun View.getLlFilter() = findViewById<RelativeLayout>(R.id.llFilter)

fun View.getClMetro() = findViewById<BLConstraintLayout>(R.id.clMetro)

fun View.getTvLastStation() = findViewById<BltTextView>(R.id.tv_last_station)

fun View.getTvNextStation() = findViewById<BltTextView>(R.id.tv_next_station)

fun View.getViewBg() = findViewById<View>(R.id.viewBg)

fun View.getTvDelMetroInfo() = findViewById<BltTextView>(R.id.tvDelMetroInfo)

fun View.getLlHouseCount() = findViewById<LinearLayout>(R.id.ll_house_count)

/**
 * Read as a BltTextView although named Iv.
 */
fun View.getIvHouseCount() = findViewById<BltTextView>(R.id.iv_house_count)

fun View.getFtvHouseCount() = findViewById<FixTextView>(R.id.ftv_house_count)

fun View.getTvTokerMsg() = findViewById<TextView>(R.id.tvTokerMsg)

fun View.getSeekBar() = findViewById<SeekBar>(R.id.seek_bar)
