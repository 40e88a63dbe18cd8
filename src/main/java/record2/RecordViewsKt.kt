package record2

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.noober.background.view.BLView
import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * Throws ClassCastException unless this Activity implements ViewFinder. The nullable cast then
 * accepts a null lookup but not a view of another type.
 */
fun Activity.getFlTitle(): BLView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.flTitle) as BLView?
}

fun Activity.getRefreshLayout(): SwipeRefreshLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.refreshLayout) as SwipeRefreshLayout?
}

fun Activity.getRvRecords(): RecyclerView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rvRecords) as RecyclerView?
}

/**
 * The Fragment itself must implement ViewFinder; this is a cast, not a conversion.
 */
fun Fragment.getFlTitle(): BLView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.flTitle) as BLView?
}

fun Fragment.getRefreshLayout(): SwipeRefreshLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.refreshLayout) as SwipeRefreshLayout?
}

fun Fragment.getRvRecords(): RecyclerView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rvRecords) as RecyclerView?
}

/**
 * The receiver is passed as both the finder and its first argument, matching the Activity and
 * Fragment variants.
 */
fun ViewFinder.getFlTitle(): BLView? {
    return this.findView(this, R.id.flTitle) as BLView?
}

fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout? {
    return this.findView(this, R.id.refreshLayout) as SwipeRefreshLayout?
}

fun ViewFinder.getRvRecords(): RecyclerView? {
    return this.findView(this, R.id.rvRecords) as RecyclerView?
}
