package app.ui.views

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

// Activities and fragments are expected to implement ViewFinder; lookups go through its view cache.

//region activity 级别
fun Activity.findLlLocationPlaceHolder() =
        (this as ViewFinder).findView(this, R.id.ll_location_place_holder) as LinearLayout

/**
 * Both casts throw: the activity must implement ViewFinder, and the view found under the id must
 * be a LinearLayout. A null result also fails the cast.
 */
fun Activity.findLlCurrentDaikan() =
        (this as ViewFinder).findView(this, R.id.ll_current_daikan) as LinearLayout

/**
 * A plain TextView under this id fails the BltTextView cast.
 */
fun Activity.findBltTvStartLocation() =
        (this as ViewFinder).findView(this, R.id.blt_tv_start_location) as BltTextView

fun Activity.findBltTvRefresh() =
        (this as ViewFinder).findView(this, R.id.blt_tv_refresh) as BltTextView

fun Activity.findLlRefresh() =
        (this as ViewFinder).findView(this, R.id.ll_refresh) as LinearLayout

fun Activity.findRvRenters() =
        (this as ViewFinder).findView(this, R.id.rvRenters) as RecyclerView

fun Activity.findRefreshLayout() =
        (this as ViewFinder).findView(this, R.id.refreshLayout) as SwipeRefreshLayout

fun Activity.findLlContent() =
        (this as ViewFinder).findView(this, R.id.ll_content) as LinearLayout
//endregion

//region fragment 级别
fun Fragment.findLlLocationPlaceHolder() =
        (this as ViewFinder).findView(this, R.id.ll_location_place_holder) as LinearLayout

/**
 * The fragment itself, not its activity, is passed as the host to findView. A fragment that does
 * not implement ViewFinder throws.
 */
fun Fragment.findLlCurrentDaikan() =
        (this as ViewFinder).findView(this, R.id.ll_current_daikan) as LinearLayout

fun Fragment.findBltTvStartLocation() =
        (this as ViewFinder).findView(this, R.id.blt_tv_start_location) as BltTextView

fun Fragment.findBltTvRefresh() =
        (this as ViewFinder).findView(this, R.id.blt_tv_refresh) as BltTextView

fun Fragment.findLlRefresh() =
        (this as ViewFinder).findView(this, R.id.ll_refresh) as LinearLayout

fun Fragment.findRvRenters() =
        (this as ViewFinder).findView(this, R.id.rvRenters) as RecyclerView

fun Fragment.findRefreshLayout() =
        (this as ViewFinder).findView(this, R.id.refreshLayout) as SwipeRefreshLayout

fun Fragment.findLlContent() =
        (this as ViewFinder).findView(this, R.id.ll_content) as LinearLayout
//endregion

//region ViewFinder 级别
fun ViewFinder.findLlLocationPlaceHolder() =
        findView(this, R.id.ll_location_place_holder) as LinearLayout

/**
 * The receiver is both the finder and the host argument, so no receiver cast is needed. Only the
 * result cast can throw.
 */
fun ViewFinder.findLlCurrentDaikan() =
        findView(this, R.id.ll_current_daikan) as LinearLayout

fun ViewFinder.findBltTvStartLocation() =
        findView(this, R.id.blt_tv_start_location) as BltTextView

fun ViewFinder.findBltTvRefresh() =
        findView(this, R.id.blt_tv_refresh) as BltTextView

fun ViewFinder.findLlRefresh() =
        findView(this, R.id.ll_refresh) as LinearLayout

fun ViewFinder.findRvRenters() =
        findView(this, R.id.rvRenters) as RecyclerView

fun ViewFinder.findRefreshLayout() =
        findView(this, R.id.refreshLayout) as SwipeRefreshLayout

fun ViewFinder.findLlContent() =
        findView(this, R.id.ll_content) as LinearLayout
//endregion
