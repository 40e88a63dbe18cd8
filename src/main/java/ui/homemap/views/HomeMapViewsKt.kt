package ui.homemap.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * The ids here come from the home module's R class, so these lookups only find views from that
 * module's layouts.
 */
fun View.findLlSubwayChoose(): LinearLayout? = findViewById(R.id.ll_subway_choose)
fun View.findLlSwitchSubline(): LinearLayout? = findViewById(R.id.ll_switch_subline)
/**
 * A found map view still needs its lifecycle methods forwarded by the host; finding it does not
 * set that up.
 */
fun View.findMapView() : MapView? = findViewById(R.id.mapView)
fun View.findPBar(): ProgressBar? = findViewById(R.id.pBar)
fun View.findRlMapHouse(): RelativeLayout? = findViewById(R.id.rl_map_house)
fun View.findRlSearchParent(): RelativeLayout? = findViewById(R.id.rl_search_parent)
/**
 * Returns null before the layout is inflated or when the receiver is not an ancestor of the list.
 */
fun View.findRvHouseList(): RecyclerView? = findViewById(R.id.rv_house_list)
fun View.findTopDivider() : View? = findViewById(R.id.top_divider)
fun View.findTvLoadingText(): TextView? = findViewById(R.id.tvLoadingText)
fun View.findTvTokerMsg(): TextView? = findViewById(R.id.tvTokerMsg)
fun View.findTvIsHot(): TextView? = findViewById(R.id.tv_is_hot)
fun View.findTvLastStation(): TextView? = findViewById(R.id.tv_last_station)
fun View.findTvMyLocationAddress(): TextView? = findViewById(R.id.tv_my_location_address)
/**
 * The type is not checked at lookup time; if the layout declares a plain TextView here, the caller
 * gets a cast failure.
 */
fun View.findTvName(): BltTextView? = findViewById(R.id.tv_name)
fun View.findTvNextStation(): TextView? = findViewById(R.id.tv_next_station)
fun View.findTvSubdistrictName(): TextView? = findViewById(R.id.tv_subdistrict_name)
fun View.findTvSubwayChoose(): BltTextView? = findViewById(R.id.tv_subway_choose)
fun View.findTvSubwayStation(): TextView? = findViewById(R.id.tv_subway_station)
fun View.findVShadow(): View? = findViewById(R.id.v_shadow)
fun View.findViewBg(): View? = findViewById(R.id.viewBg)

/**
 * Repeated searches walk the whole subtree on each call, which costs more in deep map layouts;
 * hold on to the result when it is used often.
 */
fun View.findClHouseMapSearch(): ConstraintLayout? = findViewById(R.id.cl_house_map_search)
fun View.findClMyLocation(): ConstraintLayout? = findViewById(R.id.cl_my_location)
fun View.findClSupportAction(): ConstraintLayout? = findViewById(R.id.cl_support_action)
fun View.findFilterLl(): BLLinearLayout? = findViewById(R.id.filter_ll)
fun View.findFtvHouseCount(): BltTextView? = findViewById(R.id.ftv_house_count)
fun View.findFtvSubwayLine() :BltTextView? = findViewById(R.id.ftv_subway_line)
fun View.findHouseListCount(): TextView? = findViewById(R.id.house_list_count)
fun View.findHouseTopDivider() : View? = findViewById(R.id.house_top_divider)
/**
 * Typed as plain View, so callers must cast themselves to reach layout-specific members.
 */
fun View.findIlFilter(): View? = findViewById(R.id.ilFilter)
fun View.findIvHouseCount(): ImageView? = findViewById(R.id.iv_house_count)
fun View.findIvEvraRen() : ImageView? = findViewById(R.id.iv_house_filter)
fun View.findIvLocationIcon(): ImageView? = findViewById(R.id.iv_location_icon)
fun View.findIvOpenHouse(): ImageView? = findViewById(R.id.iv_open_house)
fun View.findIvRefresh(): ImageView? = findViewById(R.id.iv_refresh)
fun View.findIvRefreshLocation(): ImageView? = findViewById(R.id.iv_refresh_location)
fun View.findLlBack(): LinearLayout? = findViewById(R.id.llBack)
/**
 * This id is looked up as a RelativeLayout even though the name suggests a linear layout; the
 * layout file decides which cast succeeds.
 */
fun View.findLlFilter(): RelativeLayout? = findViewById(R.id.llFilter)
fun View.findLlFilterContainer(): CardView? = findViewById(R.id.llFilterContainer)
fun View.findLlFindHouse(): BLLinearLayout? = findViewById(R.id.llFindHouse)
fun View.findLlProgress(): LinearLayout? = findViewById(R.id.llProgress)
fun View.findLlBtnSearch(): LinearLayout? = findViewById(R.id.ll_btn_search)
fun View.findLlHouseCount(): LinearLayout? = findViewById(R.id.ll_house_count)
fun View.findLlLineSwitch(): LinearLayout? = findViewById(R.id.ll_line_switch)
fun View.findLlSearch(): BLLinearLayout? = findViewById(R.id.ll_search)
fun View.findLlSearchParent(): LinearLayout? = findViewById(R.id.ll_search_parent)
fun View.findLlSubdistrictName(): LinearLayout? = findViewById(R.id.ll_subdistrict_name)
