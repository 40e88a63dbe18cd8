package ui.touristlevel

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches the lookups.

fun ViewFinder.getTvEmptyTip(): TextView? {
    // Null means the layout currently shown by the host has no tv_empty_tip.
    return findViewById(this, R.id.tv_empty_tip) as TextView?
}

/**
 * Every Fragment overload in this file casts unconditionally; a host that is not a ViewFinder
 * fails on the first lookup.
 */
fun Fragment.getTvEmptyTip(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_empty_tip) as TextView?
}

/**
 * Activity overloads share the same requirement and fail the same way.
 */
fun Activity.getTvEmptyTip(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_empty_tip) as TextView?
}

/**
 * tv_level and tv_cur_level are separate ids; do not swap getTvLevel for getTvCurLevel when
 * showing the current level.
 */
fun ViewFinder.getTvLevel(): TextView? {
    return findViewById(this, R.id.tv_level) as TextView?
}

fun Fragment.getTvLevel(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_level) as TextView?
}

fun Activity.getTvLevel(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_level) as TextView?
}

/**
 * The lock and unlock widgets come in parallel sets, tv_lock and tv_unlock, iv_lock and iv_unlock,
 * ll_lock and ll_unlock, so a change to one side usually needs the matching change on the other.
 */
fun ViewFinder.getTvLock(): TextView? {
    return findViewById(this, R.id.tv_lock) as TextView?
}

fun Fragment.getTvLock(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_lock) as TextView?
}

fun Activity.getTvLock(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_lock) as TextView?
}

fun ViewFinder.getTvTip(): TextView? {
    return findViewById(this, R.id.tv_tip) as TextView?
}

fun Fragment.getTvTip(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_tip) as TextView?
}

fun Activity.getTvTip(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_tip) as TextView?
}

fun ViewFinder.getTvToChoose(): TextView? {
    return findViewById(this, R.id.tv_to_choose) as TextView?
}

fun Fragment.getTvToChoose(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_to_choose) as TextView?
}

fun Activity.getTvToChoose(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_to_choose) as TextView?
}

/**
 * Returns null, not the lock text view, when tv_unlock is missing.
 */
fun ViewFinder.getTvUnlock(): TextView? {
    return findViewById(this, R.id.tv_unlock) as TextView?
}

fun Fragment.getTvUnlock(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_unlock) as TextView?
}

fun Activity.getTvUnlock(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_unlock) as TextView?
}

/**
 * tv_unlock_area is a TextView distinct from the ll_unlock container.
 */
fun ViewFinder.getTvUnlockArea(): TextView? {
    return findViewById(this, R.id.tv_unlock_area) as TextView?
}

fun Fragment.getTvUnlockArea(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_unlock_area) as TextView?
}

fun Activity.getTvUnlockArea(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_unlock_area) as TextView?
}

fun ViewFinder.getIvLock(): ImageView? {
    return findViewById(this, R.id.iv_lock) as ImageView?
}

fun Fragment.getIvLock(): ImageView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.iv_lock) as ImageView?
}

fun Activity.getIvLock(): ImageView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.iv_lock) as ImageView?
}

fun ViewFinder.getIvUnlock(): ImageView? {
    return findViewById(this, R.id.iv_unlock) as ImageView?
}

fun Fragment.getIvUnlock(): ImageView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.iv_unlock) as ImageView?
}

fun Activity.getIvUnlock(): ImageView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.iv_unlock) as ImageView?
}

/**
 * ll_empty_view is this module's own empty container, separate from empty_view_ll in ui.emptyview;
 * the two getters are not interchangeable.
 */
fun ViewFinder.getLlEmptyView(): LinearLayout? {
    return findViewById(this, R.id.ll_empty_view) as LinearLayout?
}

fun Fragment.getLlEmptyView(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ll_empty_view) as LinearLayout?
}

fun Activity.getLlEmptyView(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ll_empty_view) as LinearLayout?
}

/**
 * Returns null when the layout has no ll_get_free section.
 */
fun ViewFinder.getLlGetFree(): LinearLayout? {
    return findViewById(this, R.id.ll_get_free) as LinearLayout?
}

fun Fragment.getLlGetFree(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ll_get_free) as LinearLayout?
}

fun Activity.getLlGetFree(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ll_get_free) as LinearLayout?
}

fun ViewFinder.getLlLock(): LinearLayout? {
    return findViewById(this, R.id.ll_lock) as LinearLayout?
}

fun Fragment.getLlLock(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ll_lock) as LinearLayout?
}

fun Activity.getLlLock(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ll_lock) as LinearLayout?
}

fun ViewFinder.getLlUnlock(): LinearLayout? {
    return findViewById(this, R.id.ll_unlock) as LinearLayout?
}

fun Fragment.getLlUnlock(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ll_unlock) as LinearLayout?
}

fun Activity.getLlUnlock(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ll_unlock) as LinearLayout?
}

/**
 * Requires the androidx swiperefreshlayout dependency; a view of another class under
 * refresh_layout throws at the cast.
 */
fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout? {
    return findViewById(this, R.id.refresh_layout) as SwipeRefreshLayout?
}

fun Fragment.getRefreshLayout(): SwipeRefreshLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.refresh_layout) as SwipeRefreshLayout?
}

fun Activity.getRefreshLayout(): SwipeRefreshLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.refresh_layout) as SwipeRefreshLayout?
}

/**
 * tv_can_rob_num is a TextView, so any count shown here must be set as text, not as a raw Int
 * resource id.
 */
fun ViewFinder.getTvCanRobNum(): TextView? {
    return findViewById(this, R.id.tv_can_rob_num) as TextView?
}

fun Fragment.getTvCanRobNum(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_can_rob_num) as TextView?
}

fun Activity.getTvCanRobNum(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_can_rob_num) as TextView?
}

/**
 * Null when the layout lacks tv_cur_level; callers must null-check before setting text.
 */
fun ViewFinder.getTvCurLevel(): TextView? {
    return findViewById(this, R.id.tv_cur_level) as TextView?
}

fun Fragment.getTvCurLevel(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_cur_level) as TextView?
}

fun Activity.getTvCurLevel(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_cur_level) as TextView?
}
