package app.ui.collecthouse

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.noober.background.view.BLFrameLayout
import com.gardevik.trace.R

/**
 * Ids come from the trace module's R; the same names in other modules' R classes resolve to
 * separate ids.
 */
val Activity.llFocusLocation get() = with(this as ViewFinder) { findView<BLFrameLayout>(R.id.llFocusLocation) }
/**
 * refreshLayout is also declared in app.ui.renters; importing both packages into one file makes
 * these extension names clash.
 */
val Activity.refreshLayout get() = with(this as ViewFinder) { findView<SwipeRefreshLayout>(R.id.refreshLayout) }
val Activity.rvCollectHouse get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvCollectHouse) }
/**
 * The cast fails with ClassCastException when the Activity does not implement ViewFinder.
 */
val Activity.tv_add_focus_location get() = with(this as ViewFinder) { findView<TextView>(R.id.tv_add_focus_location) }

/**
 * Fragment variants read through the fragment's ViewFinder implementation on every access.
 */
val Fragment.llFocusLocation get() = with(this as ViewFinder) { findView<BLFrameLayout>(R.id.llFocusLocation) }
val Fragment.refreshLayout get() = with(this as ViewFinder) { findView<SwipeRefreshLayout>(R.id.refreshLayout) }
val Fragment.rvCollectHouse get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvCollectHouse) }
val Fragment.tv_add_focus_location get() = with(this as ViewFinder) { findView<TextView>(R.id.tv_add_focus_location) }

/**
 * Direct ViewFinder receivers avoid the cast entirely.
 */
val ViewFinder.llFocusLocation get() = findView<BLFrameLayout>(R.id.llFocusLocation)
val ViewFinder.refreshLayout get() = findView<SwipeRefreshLayout>(R.id.refreshLayout)
val ViewFinder.rvCollectHouse get() = findView<RecyclerView>(R.id.rvCollectHouse)
val ViewFinder.tv_add_focus_location get() = findView<TextView>(R.id.tv_add_focus_location)
