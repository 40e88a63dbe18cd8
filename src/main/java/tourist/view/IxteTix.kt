package tourist.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * 下拉刷新
 */
fun Activity.getRefreshLayout(): SwipeRefreshLayout {
    // The Activity must implement ViewFinder, or this throws ClassCastException. The found view
    // must also be a SwipeRefreshLayout, or the second cast throws.
    return (this as ViewFinder).getStubView(this, R.id.refresh_layout) as SwipeRefreshLayout
}

/**
 * The cast is applied to the Fragment itself, so the Fragment class must implement ViewFinder.
 */
fun Fragment.getRefreshLayout(): SwipeRefreshLayout {
    return (this as ViewFinder).getStubView(this, R.id.refresh_layout) as SwipeRefreshLayout
}

/**
 * Accessors on ViewFinder skip the host cast, so only the view-type cast can fail here.
 */
fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout {
    return getStubView(this, R.id.refresh_layout) as SwipeRefreshLayout
}

/**
 * 区域排名
 */
fun Activity.getRegionalRanking(): MediumBoldTextView {
    // The layout must declare regional_ranking as a MediumBoldTextView. A plain TextView under
    // this id throws ClassCastException.
    return (this as ViewFinder).getStubView(this, R.id.regional_ranking) as MediumBoldTextView
}

fun Fragment.getRegionalRanking(): MediumBoldTextView {
    return (this as ViewFinder).getStubView(this, R.id.regional_ranking) as MediumBoldTextView
}

fun ViewFinder.getRegionalRanking(): MediumBoldTextView {
    return getStubView(this, R.id.regional_ranking) as MediumBoldTextView
}

/**
 * 问答列表
 */
fun Activity.getRvQaList(): NoScrollRecyclerView {
    // The cast needs NoScrollRecyclerView, not just RecyclerView. Swapping the widget in XML
    // breaks this accessor but not getRvRenters.
    return (this as ViewFinder).getStubView(this, R.id.rv_qa_list) as NoScrollRecyclerView
}

fun Fragment.getRvQaList(): NoScrollRecyclerView {
    return (this as ViewFinder).getStubView(this, R.id.rv_qa_list) as NoScrollRecyclerView
}

fun ViewFinder.getRvQaList(): NoScrollRecyclerView {
    return getStubView(this, R.id.rv_qa_list) as NoScrollRecyclerView
}

/**
 * 租客列表
 */
fun Activity.getRvRenters(): RecyclerView {
    // rv_renters only needs to be some RecyclerView, so any subclass satisfies the cast.
    return (this as ViewFinder).getStubView(this, R.id.rv_renters) as RecyclerView
}

fun Fragment.getRvRenters(): RecyclerView {
    return (this as ViewFinder).getStubView(this, R.id.rv_renters) as RecyclerView
}

fun ViewFinder.getRvRenters(): RecyclerView {
    return getStubView(this, R.id.rv_renters) as RecyclerView
}

/**
 * 房源数量
 */
fun Activity.getTvLandNum(): TextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_land_num) as TextView
}

fun Fragment.getTvLandNum(): TextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_land_num) as TextView
}

fun ViewFinder.getTvLandNum(): TextView {
    return getStubView(this, R.id.tv_land_num) as TextView
}

/**
 * 标记
 */
fun Activity.getTvMark(): MediumBoldTextView {
    // tv_mark must be a MediumBoldTextView, the same requirement as regional_ranking.
    return (this as ViewFinder).getStubView(this, R.id.tv_mark) as MediumBoldTextView
}

fun Fragment.getTvMark(): MediumBoldTextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_mark) as MediumBoldTextView
}

fun ViewFinder.getTvMark(): MediumBoldTextView {
    return getStubView(this, R.id.tv_mark) as MediumBoldTextView
}

/**
 * 服务数
 */
fun Activity.getTvServerNum(): TextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_server_num) as TextView
}

fun Fragment.getTvServerNum(): TextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_server_num) as TextView
}

fun ViewFinder.getTvServerNum(): TextView {
    return getStubView(this, R.id.tv_server_num) as TextView
}

/**
 * 今日通话数
 */
fun Activity.getTvTodayCallCnt(): TextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_today_call_cnt) as TextView
}

fun Fragment.getTvTodayCallCnt(): TextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_today_call_cnt) as TextView
}

fun ViewFinder.getTvTodayCallCnt(): TextView {
    return getStubView(this, R.id.tv_today_call_cnt) as TextView
}

/**
 * 今日未接来电数
 */
fun Activity.getTvTodayMissCallCnt(): TextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_today_miss_call_cnt) as TextView
}

fun Fragment.getTvTodayMissCallCnt(): TextView {
    return (this as ViewFinder).getStubView(this, R.id.tv_today_miss_call_cnt) as TextView
}

fun ViewFinder.getTvTodayMissCallCnt(): TextView {
    return getStubView(this, R.id.tv_today_miss_call_cnt) as TextView
}

/**
 * 左侧区域
 */
fun Activity.getBlLeft(): BLConstraintLayout {
    // bl_left and bl_left_top must be BLConstraintLayout. A standard ConstraintLayout with the
    // same id fails the cast.
    return (this as ViewFinder).getStubView(this, R.id.bl_left) as BLConstraintLayout
}

fun Fragment.getBlLeft(): BLConstraintLayout {
    return (this as ViewFinder).getStubView(this, R.id.bl_left) as BLConstraintLayout
}

fun ViewFinder.getBlLeft(): BLConstraintLayout {
    return getStubView(this, R.id.bl_left) as BLConstraintLayout
}

/**
 * 分割线
 */
fun Activity.getVLine(): View {
    // There is no view-type cast, so any View under vLine is accepted. Only the ViewFinder cast on
    // the host can fail.
    return (this as ViewFinder).getStubView(this, R.id.vLine)
}

fun Fragment.getVLine(): View {
    return (this as ViewFinder).getStubView(this, R.id.vLine)
}

fun ViewFinder.getVLine(): View {
    return getStubView(this, R.id.vLine)
}

/**
 * 左上区域
 */
fun Activity.getBlLeftTop(): BLConstraintLayout {
    return (this as ViewFinder).getStubView(this, R.id.bl_left_top) as BLConstraintLayout
}

fun Fragment.getBlLeftTop(): BLConstraintLayout {
    return (this as ViewFinder).getStubView(this, R.id.bl_left_top) as BLConstraintLayout
}

fun ViewFinder.getBlLeftTop(): BLConstraintLayout {
    return getStubView(this, R.id.bl_left_top) as BLConstraintLayout
}

/**
 * 问答
 */
fun Activity.getFlQa(): BLFrameLayout {
    // fl_qa must be a BLFrameLayout. A plain FrameLayout with this id throws.
    return (this as ViewFinder).getStubView(this, R.id.fl_qa) as BLFrameLayout
}

fun Fragment.getFlQa(): BLFrameLayout {
    return (this as ViewFinder).getStubView(this, R.id.fl_qa) as BLFrameLayout
}

fun ViewFinder.getFlQa(): BLFrameLayout {
    return getStubView(this, R.id.fl_qa) as BLFrameLayout
}

/**
 * Each accessor that follows casts to the exact widget class named in its return type. Changing
 * that widget's type in XML needs the matching change here.
 */
fun Activity.getIvLeftImage(): ImageView {
    return (this as ViewFinder).getStubView(this, R.id.iv_left_image) as ImageView
}

fun Fragment.getIvLeftImage(): ImageView {
    return (this as ViewFinder).getStubView(this, R.id.iv_left_image) as ImageView
}

fun ViewFinder.getIvLeftImage(): ImageView {
    return getStubView(this, R.id.iv_left_image) as ImageView
}

fun Activity.getIvRightImage(): ImageView {
    return (this as ViewFinder).getStubView(this, R.id.iv_right_image) as ImageView
}

fun Fragment.getIvRightImage(): ImageView {
    return (this as ViewFinder).getStubView(this, R.id.iv_right_image) as ImageView
}

fun ViewFinder.getIvRightImage(): ImageView {
    return getStubView(this, R.id.iv_right_image) as ImageView
}

/**
 * The LinearLayout accessors require a LinearLayout or a subclass under each id. Any other
 * ViewGroup fails at the call.
 */
fun Activity.getLlContent(): LinearLayout {
    return (this as ViewFinder).getStubView(this, R.id.ll_content) as LinearLayout
}

fun Fragment.getLlContent(): LinearLayout {
    return (this as ViewFinder).getStubView(this, R.id.ll_content) as LinearLayout
}

fun ViewFinder.getLlContent(): LinearLayout {
    return getStubView(this, R.id.ll_content) as LinearLayout
}

fun Activity.getLlLandNum(): LinearLayout {
    return (this as ViewFinder).getStubView(this, R.id.ll_land_num) as LinearLayout
}

fun Fragment.getLlLandNum(): LinearLayout {
    return (this as ViewFinder).getStubView(this, R.id.ll_land_num) as LinearLayout
}

fun ViewFinder.getLlLandNum(): LinearLayout {
    return getStubView(this, R.id.ll_land_num) as LinearLayout
}

fun Activity.getLlRegionalRanking(): LinearLayout {
    return (this as ViewFinder).getStubView(this, R.id.ll_regional_ranking) as LinearLayout
}

fun Fragment.getLlRegionalRanking(): LinearLayout {
    return (this as ViewFinder).getStubView(this, R.id.ll_regional_ranking) as LinearLayout
}

fun ViewFinder.getLlRegionalRanking(): LinearLayout {
    return getStubView(this, R.id.ll_regional_ranking) as LinearLayout
}

fun Activity.getLlServerNum(): LinearLayout {
    return (this as ViewFinder).getStubView(this, R.id.ll_server_num) as LinearLayout
}

fun Fragment.getLlServerNum(): LinearLayout {
    return (this as ViewFinder).getStubView(this, R.id.ll_server_num) as LinearLayout
}

fun ViewFinder.getLlServerNum(): LinearLayout {
    return getStubView(this, R.id.ll_server_num) as LinearLayout
}
