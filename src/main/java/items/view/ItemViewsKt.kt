package items.view

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activity and Fragment receivers must implement ViewFinder.
val Activity.rvItems get() = (this as ViewFinder).let { it.findView<RecyclerView>(it, R.id.rvItems) }
/**
 * The cast throws ClassCastException if this Fragment does not implement ViewFinder, not when the
 * id is absent.
 */
val Fragment.rvItems get() = (this as ViewFinder).let { it.findView<RecyclerView>(it, R.id.rvItems) }
/**
 * The view type is fixed by the type argument to findView, so a layout holding another widget type
 * under this id will not match it.
 */
val Activity.swipeRefreshLayout get() = (this as ViewFinder).let { it.findView<SwipeRefreshLayout>(it, R.id.swipeRefreshLayout) }
val Fragment.swipeRefreshLayout get() = (this as ViewFinder).let { it.findView<SwipeRefreshLayout>(it, R.id.swipeRefreshLayout) }
/**
 * A ViewFinder receiver needs no cast; the declared property type supplies the type findView
 * returns.
 */
val ViewFinder.rvItems: RecyclerView get() = findView(this, R.id.rvItems)
val ViewFinder.swipeRefreshLayout: SwipeRefreshLayout get() = findView(this, R.id.swipeRefreshLayout)
