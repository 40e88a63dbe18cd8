package homemodule.view.finders

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.amap.api.maps.MapView
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * 布局控件的扩展属性。Activity 与 Fragment 的版本要求宿主实现 ViewFinder，否则类型转换失败。
 */

val Activity.ll_subway_choose: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_subway_choose) }

val Fragment.tv_subway_station: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_subway_station) }

val Activity.iv_house_count: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_house_count) }

val Fragment.ll_subway_choose: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_subway_choose) }

val Fragment.iv_house_count: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_house_count) }

val Activity.v_shadow: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.v_shadow) }

/**
 * Views typed as plain View need no cast, so any widget type under this id is accepted. The value
 * is null when the lookup finds nothing.
 */
val Fragment.v_shadow: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.v_shadow) }

/**
 * The nullable cast lets a null lookup pass through as null. A view of another type under this id
 * throws ClassCastException instead of returning null.
 */
val Activity.ll_switch_subline: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_switch_subline) }

val Fragment.ll_switch_subline: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_switch_subline) }

val Activity.iv_house_filter: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_house_filter) }

val Fragment.iv_house_filter: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_house_filter) }

val Activity.viewBg: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.viewBg) }

/**
 * Each read calls findView again; nothing here caches the result. Code that reads this many times,
 * such as forwarding map lifecycle calls, may want to keep the returned MapView in a local.
 */
val Activity.mapView: MapView?
    get() = (this as ViewFinder).let { it.findView<MapView?>(it, R.id.mapView) }

val Fragment.viewBg: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.viewBg) }

/**
 * Activity and Fragment versions share the same id. The host must have inflated a layout
 * containing it before the first read, or the result is null.
 */
val Activity.iv_location_icon: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_location_icon) }

val Fragment.mapView: MapView?
    get() = (this as ViewFinder).let { it.findView<MapView?>(it, R.id.mapView) }

val Fragment.iv_location_icon: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_location_icon) }

val Activity.pBar: ProgressBar?
    get() = (this as ViewFinder).let { it.findView<ProgressBar?>(it, R.id.pBar) }

val Activity.iv_open_house: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_open_house) }

val Fragment.pBar: ProgressBar?
    get() = (this as ViewFinder).let { it.findView<ProgressBar?>(it, R.id.pBar) }

val Fragment.iv_open_house: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_open_house) }

val Activity.rl_map_house: RelativeLayout?
    get() = (this as ViewFinder).let { it.findView<RelativeLayout?>(it, R.id.rl_map_house) }

val Activity.iv_refresh: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_refresh) }

val Fragment.rl_map_house: RelativeLayout?
    get() = (this as ViewFinder).let { it.findView<RelativeLayout?>(it, R.id.rl_map_house) }

val Fragment.iv_refresh: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_refresh) }

val Activity.rl_search_parent: RelativeLayout?
    get() = (this as ViewFinder).let { it.findView<RelativeLayout?>(it, R.id.rl_search_parent) }

val Activity.iv_refresh_location: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_refresh_location) }

val Fragment.rl_search_parent: RelativeLayout?
    get() = (this as ViewFinder).let { it.findView<RelativeLayout?>(it, R.id.rl_search_parent) }

val Fragment.iv_refresh_location: ImageView?
    get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_refresh_location) }

val Activity.rv_house_list: RecyclerView?
    get() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_house_list) }

val Activity.llBack: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llBack) }

val Fragment.rv_house_list: RecyclerView?
    get() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_house_list) }

val Fragment.llBack: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llBack) }

val Activity.top_divider: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.top_divider) }

/**
 * The declared type is RelativeLayout despite the "ll" prefix. If the layout turns this id into a
 * LinearLayout, this cast throws instead of returning null.
 */
val Activity.llFilter: RelativeLayout?
    get() = (this as ViewFinder).let { it.findView<RelativeLayout?>(it, R.id.llFilter) }

val Fragment.top_divider: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.top_divider) }

/**
 * This Fragment version must keep the same RelativeLayout type as the Activity version above.
 * Otherwise the same layout would satisfy one receiver and throw on the other.
 */
val Fragment.llFilter: RelativeLayout?
    get() = (this as ViewFinder).let { it.findView<RelativeLayout?>(it, R.id.llFilter) }

val Activity.tvLoadingText: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvLoadingText) }

val Activity.llFilterContainer: CardView?
    get() = (this as ViewFinder).let { it.findView<CardView?>(it, R.id.llFilterContainer) }

val Fragment.tvLoadingText: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvLoadingText) }

val Activity.cl_house_map_search: ConstraintLayout?
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.cl_house_map_search) }

val Fragment.llFilterContainer: CardView?
    get() = (this as ViewFinder).let { it.findView<CardView?>(it, R.id.llFilterContainer) }

val Fragment.cl_house_map_search: ConstraintLayout?
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.cl_house_map_search) }

val Activity.tvTokerMsg: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTokerMsg) }

val Activity.llFindHouse: BLLinearLayout?
    get() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llFindHouse) }

val Fragment.tvTokerMsg: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTokerMsg) }

val Activity.cl_my_location: ConstraintLayout?
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.cl_my_location) }

val Fragment.llFindHouse: BLLinearLayout?
    get() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llFindHouse) }

val Fragment.cl_my_location: ConstraintLayout?
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.cl_my_location) }

val Activity.tv_is_hot: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_is_hot) }

val Activity.llProgress: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llProgress) }

val Fragment.tv_is_hot: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_is_hot) }

val Activity.cl_support_action: ConstraintLayout?
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.cl_support_action) }

val Fragment.llProgress: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.llProgress) }

val Fragment.cl_support_action: ConstraintLayout?
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.cl_support_action) }

val Activity.tv_last_station: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_last_station) }

val Activity.ll_btn_search: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_btn_search) }

val Fragment.tv_last_station: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_last_station) }

val Activity.filter_ll: BLLinearLayout?
    get() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.filter_ll) }

val Fragment.ll_btn_search: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_btn_search) }

val Fragment.filter_ll: BLLinearLayout?
    get() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.filter_ll) }

val Activity.tv_my_location_address: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_my_location_address) }

val Activity.ll_house_count: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_house_count) }

val Fragment.tv_my_location_address: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_my_location_address) }

val Activity.ftv_house_count: BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.ftv_house_count) }

val Fragment.ll_house_count: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_house_count) }

val Fragment.ftv_house_count: BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.ftv_house_count) }

val Activity.tv_name: BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tv_name) }

val Activity.ll_line_switch: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_line_switch) }

val Fragment.tv_name: BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tv_name) }

val Activity.ftv_subway_line: BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.ftv_subway_line) }

val Fragment.ll_line_switch: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_line_switch) }

val Fragment.ftv_subway_line: BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.ftv_subway_line) }

val Activity.tv_next_station: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_next_station) }

val Activity.ll_search: BLLinearLayout?
    get() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.ll_search) }

val Fragment.tv_next_station: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_next_station) }

val Activity.house_list_count: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.house_list_count) }

val Fragment.ll_search: BLLinearLayout?
    get() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.ll_search) }

val Fragment.house_list_count: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.house_list_count) }

val Activity.tv_subdistrict_name: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_subdistrict_name) }

val Activity.ll_search_parent: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_search_parent) }

val Fragment.tv_subdistrict_name: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_subdistrict_name) }

val Activity.house_top_divider: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.house_top_divider) }

/**
 * Fragment receivers are cast to ViewFinder before the lookup. A Fragment that does not implement
 * ViewFinder throws ClassCastException here even when the view exists.
 */
val Fragment.ll_search_parent: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_search_parent) }

val Fragment.house_top_divider: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.house_top_divider) }

/**
 * BltTextView comes from the base widget module. A layout that uses a plain TextView for this id
 * makes the cast throw.
 */
val Activity.tv_subway_choose: BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tv_subway_choose) }

val Activity.ll_subdistrict_name: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_subdistrict_name) }

val Fragment.tv_subway_choose: BltTextView?
    get() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tv_subway_choose) }

val Activity.ilFilter: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.ilFilter) }

/**
 * The lookup passes the host itself as the first findView argument, the same way as every other
 * property in this file.
 */
val Fragment.ll_subdistrict_name: LinearLayout?
    get() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_subdistrict_name) }

val Fragment.ilFilter: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.ilFilter) }

/**
 * This is the Activity twin of the Fragment property at the top of the file. Both must keep the
 * same id and type so shared code behaves the same on either host.
 */
val Activity.tv_subway_station: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_subway_station) }

val ViewFinder.ilFilter: View?
    get() = findView(this, R.id.ilFilter)

/**
 * From here on the receiver is ViewFinder itself, so no host cast is needed and only the widget
 * cast can fail. These properties work for any ViewFinder, not just Activity or Fragment.
 */
val ViewFinder.tv_subway_station: TextView?
    get() = findView(this, R.id.tv_subway_station) as TextView?

val ViewFinder.ll_subway_choose: LinearLayout?
    get() = findView(this, R.id.ll_subway_choose) as LinearLayout?

val ViewFinder.iv_house_count: ImageView?
    get() = findView(this, R.id.iv_house_count) as ImageView?

val ViewFinder.v_shadow: View?
    get() = findView(this, R.id.v_shadow)

/**
 * The result is only as fresh as findView makes it. Each read repeats the lookup, so a view
 * replaced after inflation is picked up on the next access.
 */
val ViewFinder.ll_switch_subline: LinearLayout?
    get() = findView(this, R.id.ll_switch_subline) as LinearLayout?

val ViewFinder.iv_house_filter: ImageView?
    get() = findView(this, R.id.iv_house_filter) as ImageView?

val ViewFinder.viewBg: View?
    get() = findView(this, R.id.viewBg)

/**
 * A null result can mean either that the id is absent from the current layout or that the view is
 * not inflated yet. Callers should use safe calls rather than !!.
 */
val ViewFinder.mapView: MapView?
    get() = findView(this, R.id.mapView) as MapView?

val ViewFinder.iv_location_icon: ImageView?
    get() = findView(this, R.id.iv_location_icon) as ImageView?

val ViewFinder.pBar: ProgressBar?
    get() = findView(this, R.id.pBar) as ProgressBar?

val ViewFinder.iv_open_house: ImageView?
    get() = findView(this, R.id.iv_open_house) as ImageView?

val ViewFinder.rl_map_house: RelativeLayout?
    get() = findView(this, R.id.rl_map_house) as RelativeLayout?

val ViewFinder.iv_refresh: ImageView?
    get() = findView(this, R.id.iv_refresh) as ImageView?

val ViewFinder.rl_search_parent: RelativeLayout?
    get() = findView(this, R.id.rl_search_parent) as RelativeLayout?

val ViewFinder.iv_refresh_location: ImageView?
    get() = findView(this, R.id.iv_refresh_location) as ImageView?

val ViewFinder.rv_house_list: RecyclerView?
    get() = findView(this, R.id.rv_house_list) as RecyclerView?

val ViewFinder.llBack: LinearLayout?
    get() = findView(this, R.id.llBack) as LinearLayout?

val ViewFinder.top_divider: View?
    get() = findView(this, R.id.top_divider)

/**
 * This must stay RelativeLayout to match the Activity and Fragment versions of llFilter.
 */
val ViewFinder.llFilter: RelativeLayout?
    get() = findView(this, R.id.llFilter) as RelativeLayout?

val ViewFinder.tvLoadingText: TextView?
    get() = findView(this, R.id.tvLoadingText) as TextView?

val ViewFinder.llFilterContainer: CardView?
    get() = findView(this, R.id.llFilterContainer) as CardView?

val ViewFinder.cl_house_map_search: ConstraintLayout?
    get() = findView(this, R.id.cl_house_map_search) as ConstraintLayout?

val ViewFinder.tvTokerMsg: TextView?
    get() = findView(this, R.id.tvTokerMsg) as TextView?

val ViewFinder.llFindHouse: BLLinearLayout?
    get() = findView(this, R.id.llFindHouse) as BLLinearLayout?

val ViewFinder.cl_my_location: ConstraintLayout?
    get() = findView(this, R.id.cl_my_location) as ConstraintLayout?

val ViewFinder.tv_is_hot: TextView?
    get() = findView(this, R.id.tv_is_hot) as TextView?

val ViewFinder.llProgress: LinearLayout?
    get() = findView(this, R.id.llProgress) as LinearLayout?

val ViewFinder.cl_support_action: ConstraintLayout?
    get() = findView(this, R.id.cl_support_action) as ConstraintLayout?

val ViewFinder.tv_last_station: TextView?
    get() = findView(this, R.id.tv_last_station) as TextView?

val ViewFinder.ll_btn_search: LinearLayout?
    get() = findView(this, R.id.ll_btn_search) as LinearLayout?

val ViewFinder.filter_ll: BLLinearLayout?
    get() = findView(this, R.id.filter_ll) as BLLinearLayout?

val ViewFinder.tv_my_location_address: TextView?
    get() = findView(this, R.id.tv_my_location_address) as TextView?

val ViewFinder.ll_house_count: LinearLayout?
    get() = findView(this, R.id.ll_house_count) as LinearLayout?

val ViewFinder.ftv_house_count: BltTextView?
    get() = findView(this, R.id.ftv_house_count) as BltTextView?

val ViewFinder.tv_name: BltTextView?
    get() = findView(this, R.id.tv_name) as BltTextView?

val ViewFinder.ll_line_switch: LinearLayout?
    get() = findView(this, R.id.ll_line_switch) as LinearLayout?

val ViewFinder.ftv_subway_line: BltTextView?
    get() = findView(this, R.id.ftv_subway_line) as BltTextView?

val ViewFinder.tv_next_station: TextView?
    get() = findView(this, R.id.tv_next_station) as TextView?

val ViewFinder.ll_search: BLLinearLayout?
    get() = findView(this, R.id.ll_search) as BLLinearLayout?

val ViewFinder.house_list_count: TextView?
    get() = findView(this, R.id.house_list_count) as TextView?

val ViewFinder.tv_subdistrict_name: TextView?
    get() = findView(this, R.id.tv_subdistrict_name) as TextView?

val ViewFinder.ll_search_parent: LinearLayout?
    get() = findView(this, R.id.ll_search_parent) as LinearLayout?

val ViewFinder.house_top_divider: View?
    get() = findView(this, R.id.house_top_divider)

/**
 * Adding a widget means declaring it for Activity, Fragment and ViewFinder with the same id and
 * type. The host-based versions only compile against code that expects all three.
 */
val ViewFinder.tv_subway_choose: BltTextView?
    get() = findView(this, R.id.tv_subway_choose) as BltTextView?

val ViewFinder.ll_subdistrict_name: LinearLayout?
    get() = findView(this, R.id.ll_subdistrict_name) as LinearLayout?
