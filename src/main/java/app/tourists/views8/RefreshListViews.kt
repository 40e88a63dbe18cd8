package app.tourists.views8

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Activities and fragments using these accessors implement ViewFinder.

fun Activity.getRefreshLayout(): SwipeRefreshLayout? {
    // This cast throws ClassCastException if the activity does not implement ViewFinder, so a
    // missing interface fails on first access, not with null.
    val finder = this as ViewFinder
    // The finder is both receiver and first argument. A null result passes through the nullable
    // cast, but a view of another type throws.
    return finder.findView(finder, R.id.refresh_layout) as SwipeRefreshLayout?
}

fun Fragment.getRefreshLayout(): SwipeRefreshLayout? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.refresh_layout) as SwipeRefreshLayout?
}

/**
 * Unlike the two above, this overload needs no cast of the receiver, since the type already
 * guarantees ViewFinder.
 */
fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout? =
    findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun Activity.getRvList(): RecyclerView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.rv_list) as RecyclerView?
}

fun Fragment.getRvList(): RecyclerView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.rv_list) as RecyclerView?
}

fun ViewFinder.getRvList(): RecyclerView? = findView(this, R.id.rv_list) as RecyclerView?
