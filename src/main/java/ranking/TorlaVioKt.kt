package ranking

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R
import app.view.host.ViewFinder

/**
 * The receiver must implement ViewFinder; otherwise the cast throws ClassCastException instead of
 * returning null.
 */
fun Activity.getBlTwo(): BLLinearLayout? {
    val finder = this as ViewFinder
    // A null lookup stays null through the nullable cast, but a view that is not a BLLinearLayout
    // under this id throws.
    return finder.findViewOrNull2(finder, R.id.bl_two) as BLLinearLayout?
}

/**
 * Same as the Activity form: a Fragment that is not a ViewFinder throws on the cast.
 */
fun Fragment.getBlTwo(): BLLinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.bl_two) as BLLinearLayout?
}

fun Activity.getIvHeaderBg(): ImageView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.ivHeaderBg) as ImageView?
}

fun Fragment.getIvHeaderBg(): ImageView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.ivHeaderBg) as ImageView?
}

/**
 * The view with id rootView must be a ConstraintLayout, or the cast throws.
 */
fun Activity.getRootView(): ConstraintLayout? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.rootView) as ConstraintLayout?
}

fun Fragment.getRootView(): ConstraintLayout? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.rootView) as ConstraintLayout?
}

/**
 * Both RecyclerView getters rely on their ids pointing at RecyclerView instances. Any other view
 * type under those ids throws on the cast.
 */
fun Activity.getRvAreaRanking(): RecyclerView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.rvAreaRanking) as RecyclerView?
}

fun Fragment.getRvAreaRanking(): RecyclerView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.rvAreaRanking) as RecyclerView?
}

fun Activity.getRvAreaRankingDesc(): RecyclerView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.rvAreaRankingDesc) as RecyclerView?
}

fun Fragment.getRvAreaRankingDesc(): RecyclerView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.rvAreaRankingDesc) as RecyclerView?
}

/**
 * A missing refresh layout returns null, so callers must handle null before starting or stopping a
 * refresh.
 */
fun Activity.getSrlLayout(): SwipeRefreshLayout? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.srlLayout) as SwipeRefreshLayout?
}

fun Fragment.getSrlLayout(): SwipeRefreshLayout? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.srlLayout) as SwipeRefreshLayout?
}

/**
 * The view under tool_bar must be a BltToolbar; a plain Toolbar under that id throws on the cast.
 */
fun Activity.getToolBar(): BltToolbar? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tool_bar) as BltToolbar?
}

fun Fragment.getToolBar(): BltToolbar? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tool_bar) as BltToolbar?
}

/**
 * Title and subtitle are cast to MediumBoldTextView, so swapping them to a plain TextView in the
 * layout throws here.
 */
fun Activity.getTvSubTitle(): MediumBoldTextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tvSubTitle) as MediumBoldTextView?
}

fun Fragment.getTvSubTitle(): MediumBoldTextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tvSubTitle) as MediumBoldTextView?
}

fun Activity.getTvTitle(): MediumBoldTextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tvTitle) as MediumBoldTextView?
}

fun Fragment.getTvTitle(): MediumBoldTextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tvTitle) as MediumBoldTextView?
}

/**
 * The ViewFinder forms skip the receiver cast, so only the view type under each id can cause a
 * failure.
 */
fun ViewFinder.getTvTitle(): MediumBoldTextView? {
    return findViewOrNull2(this, R.id.tvTitle) as MediumBoldTextView?
}

fun ViewFinder.getBlTwo(): BLLinearLayout? {
    return findViewOrNull2(this, R.id.bl_two) as BLLinearLayout?
}

fun ViewFinder.getIvHeaderBg(): ImageView? {
    return findViewOrNull2(this, R.id.ivHeaderBg) as ImageView?
}

/**
 * The lookup is by the id rootView through the finder, with no call on the window's root.
 */
fun ViewFinder.getRootView(): ConstraintLayout? {
    return findViewOrNull2(this, R.id.rootView) as ConstraintLayout?
}

fun ViewFinder.getRvAreaRanking(): RecyclerView? {
    return findViewOrNull2(this, R.id.rvAreaRanking) as RecyclerView?
}

fun ViewFinder.getRvAreaRankingDesc(): RecyclerView? {
    return findViewOrNull2(this, R.id.rvAreaRankingDesc) as RecyclerView?
}

fun ViewFinder.getSrlLayout(): SwipeRefreshLayout? {
    return findViewOrNull2(this, R.id.srlLayout) as SwipeRefreshLayout?
}

fun ViewFinder.getToolBar(): BltToolbar? {
    return findViewOrNull2(this, R.id.tool_bar) as BltToolbar?
}

fun ViewFinder.getTvSubTitle(): MediumBoldTextView? {
    return findViewOrNull2(this, R.id.tvSubTitle) as MediumBoldTextView?
}
