package renters.view

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activity and Fragment receivers must implement ViewFinder.
val Activity.rv_renters get() = (this as ViewFinder).let { it.findView<RecyclerView>(it, R.id.rv_renters) }
/**
 * Each read runs the getter again, so the view is looked up on every access rather than stored;
 * keep a local when touching it several times in a row.
 */
val Activity.refresh_layout get() = (this as ViewFinder).let { it.findView<SwipeRefreshLayout>(it, R.id.refresh_layout) }
/**
 * The cast throws ClassCastException when this Fragment does not implement ViewFinder.
 */
val Fragment.rv_renters get() = (this as ViewFinder).let { it.findView<RecyclerView>(it, R.id.rv_renters) }
val Fragment.refresh_layout get() = (this as ViewFinder).let { it.findView<SwipeRefreshLayout>(it, R.id.refresh_layout) }
/**
 * Receivers that already are a ViewFinder resolve here with no cast, passing themselves as the
 * lookup root.
 */
val ViewFinder.rv_renters: RecyclerView get() = findView(this, R.id.rv_renters)
val ViewFinder.refresh_layout: SwipeRefreshLayout get() = findView(this, R.id.refresh_layout)
