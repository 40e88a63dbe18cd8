package app.ui.renters

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * Ids come from the tourists module's R, shared with the reason views package.
 */
val Activity.ll_current_daikan get() = with(this as ViewFinder) { findView<LinearLayout>(R.id.ll_current_daikan) }
/**
 * Shares its name with the collecthouse refreshLayout; import only one package's version per file.
 */
val Activity.refreshLayout get() = with(this as ViewFinder) { findView<SwipeRefreshLayout>(R.id.refreshLayout) }
val Activity.rvRenters get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvRenters) }

/**
 * Throws ClassCastException when the Fragment does not implement ViewFinder.
 */
val Fragment.ll_current_daikan get() = with(this as ViewFinder) { findView<LinearLayout>(R.id.ll_current_daikan) }
val Fragment.refreshLayout get() = with(this as ViewFinder) { findView<SwipeRefreshLayout>(R.id.refreshLayout) }
val Fragment.rvRenters get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvRenters) }

/**
 * No cast here; usable from any ViewFinder implementation.
 */
val ViewFinder.ll_current_daikan get() = findView<LinearLayout>(R.id.ll_current_daikan)
val ViewFinder.refreshLayout get() = findView<SwipeRefreshLayout>(R.id.refreshLayout)
val ViewFinder.rvRenters get() = findView<RecyclerView>(R.id.rvRenters)
