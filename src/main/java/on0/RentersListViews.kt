package on0

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * Looks up rvRenters, a different id from rv_renters used elsewhere; each layout must declare the
 * one its screen calls.
 */
fun Activity.findRvRenters(): RecyclerView = (this as ViewFinder).let { it.findView(it, R.id.rvRenters) }
fun Fragment.findRvRenters(): RecyclerView = (this as ViewFinder).let { it.findView(it, R.id.rvRenters) }
/**
 * The Activity must implement ViewFinder, otherwise the cast throws before any lookup happens.
 */
fun Activity.findSwipeRefreshLayout(): SwipeRefreshLayout = (this as ViewFinder).let { it.findView(it, R.id.swipeRefreshLayout) }
fun Fragment.findSwipeRefreshLayout(): SwipeRefreshLayout = (this as ViewFinder).let { it.findView(it, R.id.swipeRefreshLayout) }
/**
 * Direct ViewFinder receiver avoids the cast, so it fits hosts that are neither an Activity nor a
 * Fragment.
 */
fun ViewFinder.findRvRenters(): RecyclerView = this.findView(this, R.id.rvRenters)
fun ViewFinder.findSwipeRefreshLayout(): SwipeRefreshLayout = this.findView(this, R.id.swipeRefreshLayout)
