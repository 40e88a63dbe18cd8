package a80

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.amap.api.maps.MapView
import com.gardevik.base.widget.BltTextView
import com.map.base.FixTextView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.homemodule.R

// Activity and Fragment lookups go through the host's cached view lookup, so the receiver must implement ViewFinder.

fun ViewFinder.findLoadingText() = findView(this, R.id.tvLoadingText) as TextView?

fun Activity.findLoadingText() = (this as ViewFinder).findLoadingText()

/**
 * A Fragment receiver must itself implement ViewFinder; the cast throws ClassCastException
 * otherwise, unlike the nullable result cast on the view.
 */
fun Fragment.findLoadingText() = (this as ViewFinder).findLoadingText()

/**
 * Each ViewFinder lookup returns null when the id is absent from the current layout, because the
 * cast is to a nullable type; a view of a different class still throws ClassCastException.
 */
fun ViewFinder.findTokerMsg() = findView(this, R.id.tvTokerMsg) as TextView?

fun Activity.findTokerMsg() = (this as ViewFinder).findTokerMsg()

fun Fragment.findTokerMsg() = (this as ViewFinder).findTokerMsg()

fun ViewFinder.findFiveKmText() = findView(this, R.id.tv_five_km) as TextView?

fun Activity.findFiveKmText() = (this as ViewFinder).findFiveKmText()

fun Fragment.findFiveKmText() = (this as ViewFinder).findFiveKmText()

fun ViewFinder.findFourKmText() = findView(this, R.id.tv_four_km) as TextView?

fun Activity.findFourKmText() = (this as ViewFinder).findFourKmText()

fun Fragment.findFourKmText() = (this as ViewFinder).findFourKmText()

fun ViewFinder.findOneKmText() = findView(this, R.id.tv_one_km) as TextView?

fun Activity.findOneKmText() = (this as ViewFinder).findOneKmText()

fun Fragment.findOneKmText() = (this as ViewFinder).findOneKmText()

/**
 * This id resolves to FixTextView, not a plain TextView, so callers get the subclass directly;
 * changing the layout's view class requires changing this cast.
 */
fun ViewFinder.findHouseCountText() = findView(this, R.id.ftv_house_count) as FixTextView?

fun Activity.findHouseCountText() = (this as ViewFinder).findHouseCountText()

fun Fragment.findHouseCountText() = (this as ViewFinder).findHouseCountText()

/**
 * Despite the icon name, the layout view here is cast to BltTextView; swapping it for an ImageView
 * in the layout would make this cast throw.
 */
fun ViewFinder.findHouseCountIcon() = findView(this, R.id.iv_house_count) as BltTextView?

fun Activity.findHouseCountIcon() = (this as ViewFinder).findHouseCountIcon()

fun Fragment.findHouseCountIcon() = (this as ViewFinder).findHouseCountIcon()

fun ViewFinder.findLocationIcon() = findView(this, R.id.iv_location_icon) as ImageView?

fun Activity.findLocationIcon() = (this as ViewFinder).findLocationIcon()

fun Fragment.findLocationIcon() = (this as ViewFinder).findLocationIcon()

/**
 * Cast to BltTextView like the other icon lookups above, so the layout element must stay that
 * class.
 */
fun ViewFinder.findRefreshLocationIcon() = findView(this, R.id.iv_refresh_location) as BltTextView?

fun Activity.findRefreshLocationIcon() = (this as ViewFinder).findRefreshLocationIcon()

fun Fragment.findRefreshLocationIcon() = (this as ViewFinder).findRefreshLocationIcon()

fun ViewFinder.findMyCompanyIcon() = findView(this, R.id.iv_my_company) as BltTextView?

fun Activity.findMyCompanyIcon() = (this as ViewFinder).findMyCompanyIcon()

fun Fragment.findMyCompanyIcon() = (this as ViewFinder).findMyCompanyIcon()

fun ViewFinder.findHouseListIcon() = findView(this, R.id.iv_to_house_list) as ImageView?

fun Activity.findHouseListIcon() = (this as ViewFinder).findHouseListIcon()

fun Fragment.findHouseListIcon() = (this as ViewFinder).findHouseListIcon()

fun ViewFinder.findNextStationText() = findView(this, R.id.tv_next_station) as BltTextView?

fun Activity.findNextStationText() = (this as ViewFinder).findNextStationText()

fun Fragment.findNextStationText() = (this as ViewFinder).findNextStationText()

fun ViewFinder.findLastStationText() = findView(this, R.id.tv_last_station) as BltTextView?

fun Activity.findLastStationText() = (this as ViewFinder).findLastStationText()

fun Fragment.findLastStationText() = (this as ViewFinder).findLastStationText()

fun ViewFinder.findNameText() = findView(this, R.id.tv_name) as TextView?

fun Activity.findNameText() = (this as ViewFinder).findNameText()

fun Fragment.findNameText() = (this as ViewFinder).findNameText()

fun ViewFinder.findDelMetroInfoText() = findView(this, R.id.tvDelMetroInfo) as BltTextView?

fun Activity.findDelMetroInfoText() = (this as ViewFinder).findDelMetroInfoText()

fun Fragment.findDelMetroInfoText() = (this as ViewFinder).findDelMetroInfoText()

fun ViewFinder.findFindHouseText() = findView(this, R.id.tvFindHouse) as BltTextView?

fun Activity.findFindHouseText() = (this as ViewFinder).findFindHouseText()

fun Fragment.findFindHouseText() = (this as ViewFinder).findFindHouseText()

fun ViewFinder.findSubwayStationText() = findView(this, R.id.tv_subway_station) as TextView?

fun Activity.findSubwayStationText() = (this as ViewFinder).findSubwayStationText()

fun Fragment.findSubwayStationText() = (this as ViewFinder).findSubwayStationText()

/**
 * The distance labels are not declared in numeric order; each function is bound only by its id, so
 * reordering them changes nothing.
 */
fun ViewFinder.findThreeKmText() = findView(this, R.id.tv_three_km) as TextView?

fun Activity.findThreeKmText() = (this as ViewFinder).findThreeKmText()

fun Fragment.findThreeKmText() = (this as ViewFinder).findThreeKmText()

fun ViewFinder.findTwoKmText() = findView(this, R.id.tv_two_km) as TextView?

fun Activity.findTwoKmText() = (this as ViewFinder).findTwoKmText()

fun Fragment.findTwoKmText() = (this as ViewFinder).findTwoKmText()

/**
 * BLLinearLayout is from the background library and is cast as such; a plain LinearLayout in the
 * layout would fail this cast.
 */
fun ViewFinder.findDistanceLayout() = findView(this, R.id.llDistance) as BLLinearLayout?

fun Activity.findDistanceLayout() = (this as ViewFinder).findDistanceLayout()

fun Fragment.findDistanceLayout() = (this as ViewFinder).findDistanceLayout()

fun ViewFinder.findSearchLayout() = findView(this, R.id.ll_search) as BLLinearLayout?

fun Activity.findSearchLayout() = (this as ViewFinder).findSearchLayout()

fun Fragment.findSearchLayout() = (this as ViewFinder).findSearchLayout()

fun ViewFinder.findSearchButtonLayout() = findView(this, R.id.ll_btn_search) as LinearLayout?

fun Activity.findSearchButtonLayout() = (this as ViewFinder).findSearchButtonLayout()

fun Fragment.findSearchButtonLayout() = (this as ViewFinder).findSearchButtonLayout()

fun ViewFinder.findBackLayout() = findView(this, R.id.llBack) as LinearLayout?

fun Activity.findBackLayout() = (this as ViewFinder).findBackLayout()

fun Fragment.findBackLayout() = (this as ViewFinder).findBackLayout()

/**
 * RelativeLayout here, unlike the other filter lookups, which are BLLinearLayout and CardView.
 */
fun ViewFinder.findFilterLayout() =
    findView(this, R.id.llFilter) as RelativeLayout?

fun Activity.findFilterLayout() = (this as ViewFinder).findFilterLayout()

fun Fragment.findFilterLayout() = (this as ViewFinder).findFilterLayout()

fun ViewFinder.findFilterPopLayout() =
    findView(this, R.id.house_filter_pop_ll) as BLLinearLayout?

fun Activity.findFilterPopLayout() = (this as ViewFinder).findFilterPopLayout()

fun Fragment.findFilterPopLayout() = (this as ViewFinder).findFilterPopLayout()

/**
 * The container id starts with "ll" but the view is cast to CardView; the cast follows the layout,
 * not the id prefix.
 */
fun ViewFinder.findFilterContainer() =
    findView(this, R.id.llFilterContainer) as CardView?

fun Activity.findFilterContainer() = (this as ViewFinder).findFilterContainer()

fun Fragment.findFilterContainer() = (this as ViewFinder).findFilterContainer()

fun ViewFinder.findFindHouseLayout() = findView(this, R.id.llFindHouse) as BLLinearLayout?

fun Activity.findFindHouseLayout() = (this as ViewFinder).findFindHouseLayout()

fun Fragment.findFindHouseLayout() = (this as ViewFinder).findFindHouseLayout()

fun ViewFinder.findProgressLayout() = findView(this, R.id.llProgress) as LinearLayout?

fun Activity.findProgressLayout() = (this as ViewFinder).findProgressLayout()

fun Fragment.findProgressLayout() = (this as ViewFinder).findProgressLayout()

fun ViewFinder.findMetroLayout() = findView(this, R.id.clMetro) as BLConstraintLayout?

fun Activity.findMetroLayout() = (this as ViewFinder).findMetroLayout()

fun Fragment.findMetroLayout() = (this as ViewFinder).findMetroLayout()

fun ViewFinder.findHouseCountLayout() = findView(this, R.id.ll_house_count) as LinearLayout?

fun Activity.findHouseCountLayout() = (this as ViewFinder).findHouseCountLayout()

fun Fragment.findHouseCountLayout() = (this as ViewFinder).findHouseCountLayout()

fun ViewFinder.findSearchParentLayout() = findView(this, R.id.ll_search_parent) as LinearLayout?

fun Activity.findSearchParentLayout() = (this as ViewFinder).findSearchParentLayout()

fun Fragment.findSearchParentLayout() = (this as ViewFinder).findSearchParentLayout()

/**
 * Returns the map view only for lookup; its lifecycle calls still have to be forwarded by the
 * owning screen.
 */
fun ViewFinder.findMapView() = findView(this, R.id.mapView) as MapView?

fun Activity.findMapView() = (this as ViewFinder).findMapView()

fun Fragment.findMapView() = (this as ViewFinder).findMapView()

/**
 * No cast, so callers receive whatever type findView returns and must cast themselves to use
 * subclass members.
 */
fun ViewFinder.findShadowView() = findView<android.view.View>(this, R.id.v_shadow)

fun Activity.findShadowView() = (this as ViewFinder).findShadowView()

fun Fragment.findShadowView() = (this as ViewFinder).findShadowView()

/**
 * Untyped like the shadow lookup; the head view's class is left to the caller.
 */
fun ViewFinder.findHeadView() = findView<android.view.View>(this, R.id.headView)

fun Activity.findHeadView() = (this as ViewFinder).findHeadView()

fun Fragment.findHeadView() = (this as ViewFinder).findHeadView()

fun ViewFinder.findHouseMapSearchLayout() = findView(this, R.id.cl_house_map_search) as ConstraintLayout?

fun Activity.findHouseMapSearchLayout() = (this as ViewFinder).findHouseMapSearchLayout()

fun Fragment.findHouseMapSearchLayout() = (this as ViewFinder).findHouseMapSearchLayout()

/**
 * Untyped lookup; only base view members are available without a further cast.
 */
fun ViewFinder.findBgView() = findView<android.view.View>(this, R.id.viewBg)

fun Activity.findBgView() = (this as ViewFinder).findBgView()

fun Fragment.findBgView() = (this as ViewFinder).findBgView()

fun ViewFinder.findProgressBar() = findView(this, R.id.pBar) as ProgressBar?

fun Activity.findProgressBar() = (this as ViewFinder).findProgressBar()

fun Fragment.findProgressBar() = (this as ViewFinder).findProgressBar()

fun ViewFinder.findSeekBar() = findView(this, R.id.seek_bar) as SeekBar?

fun Activity.findSeekBar() = (this as ViewFinder).findSeekBar()

fun Fragment.findSeekBar() = (this as ViewFinder).findSeekBar()

/**
 * Untyped, although the filter layout and container above have typed lookups.
 */
fun ViewFinder.findFilterView() = findView<android.view.View>(this, R.id.ilFilter)

fun Activity.findFilterView() = (this as ViewFinder).findFilterView()

fun Fragment.findFilterView() = (this as ViewFinder).findFilterView()
