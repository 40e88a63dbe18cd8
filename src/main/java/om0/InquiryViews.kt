package om0

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * Casting this Activity to ViewFinder fails with ClassCastException when the host does not
 * implement it; the result type is declared non-null.
 */
fun Activity.findRvInquiry(): RecyclerView = (this as ViewFinder).let { it.findView(it, R.id.rvInquiry) }
/**
 * Fragments must implement ViewFinder as well; the lookup passes the fragment itself as the host
 * argument.
 */
fun Fragment.findRvInquiry(): RecyclerView = (this as ViewFinder).let { it.findView(it, R.id.rvInquiry) }
fun Activity.findSrlLayout(): SwipeRefreshLayout = (this as ViewFinder).let { it.findView(it, R.id.srlLayout) }
fun Fragment.findSrlLayout(): SwipeRefreshLayout = (this as ViewFinder).let { it.findView(it, R.id.srlLayout) }
/**
 * Returned as TextView, so the view under tvTips must be a TextView or a subclass for the typed
 * result to hold.
 */
fun Activity.findTvTips(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tvTips) }
fun Fragment.findTvTips(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tvTips) }
/**
 * Host-agnostic forms: no cast, so any ViewFinder works and the same ids resolve as in the
 * Activity and Fragment variants.
 */
fun ViewFinder.findRvInquiry(): RecyclerView = this.findView(this, R.id.rvInquiry)
fun ViewFinder.findSrlLayout(): SwipeRefreshLayout = this.findView(this, R.id.srlLayout)
fun ViewFinder.findTvTips(): TextView = this.findView(this, R.id.tvTips)
