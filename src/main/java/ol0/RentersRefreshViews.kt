package ol0

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * The receiver is cast to ViewFinder, so calling this on an Activity that does not implement it
 * throws ClassCastException rather than returning null.
 */
fun Activity.findRefreshLayout(): SwipeRefreshLayout = (this as ViewFinder).let { it.findView(it, R.id.refresh_layout) }

fun Fragment.findRefreshLayout(): SwipeRefreshLayout = (this as ViewFinder).let { it.findView(it, R.id.refresh_layout) }

fun Activity.findRvRenters(): RecyclerView = (this as ViewFinder).let { it.findView(it, R.id.rv_renters) }

fun Fragment.findRvRenters(): RecyclerView = (this as ViewFinder).let { it.findView(it, R.id.rv_renters) }
/**
 * Same lookup for any ViewFinder host, skipping the cast the Activity and Fragment forms need.
 */
fun ViewFinder.findRefreshLayout(): SwipeRefreshLayout = this.findView(this, R.id.refresh_layout)


fun ViewFinder.findRvRenters(): RecyclerView = this.findView(this, R.id.rv_renters)
