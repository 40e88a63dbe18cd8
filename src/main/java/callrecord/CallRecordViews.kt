package callrecord

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.user.R

/**
 * The Activity must implement ViewFinder; otherwise the cast throws ClassCastException before any
 * lookup happens.
 */
fun Activity.getFlTime(): ConstraintLayout
    = (this as ViewFinder).getStubView(this, R.id.flTime) as ConstraintLayout

/**
 * The Fragment must implement ViewFinder itself. Its hosting activity implementing it is not
 * enough, because the cast is on this.
 */
fun Fragment.getFlTime(): ConstraintLayout
    = (this as ViewFinder).getStubView(this, R.id.flTime) as ConstraintLayout

/**
 * The view under R.id.flTime must really be a ConstraintLayout, or the cast throws at the call
 * site and not when the layout is inflated.
 */
fun ViewFinder.getFlTime(): ConstraintLayout
    = getStubView(this, R.id.flTime) as ConstraintLayout

/**
 * The rvRecord id must resolve to a RecyclerView in the layout found through this host.
 */
fun Activity.getRvRecord(): RecyclerView
    = (this as ViewFinder).getStubView(this, R.id.rvRecord) as RecyclerView

fun Fragment.getRvRecord(): RecyclerView
    = (this as ViewFinder).getStubView(this, R.id.rvRecord) as RecyclerView

fun ViewFinder.getRvRecord(): RecyclerView
    = getStubView(this, R.id.rvRecord) as RecyclerView

/**
 * The srlLayout id must be a SwipeRefreshLayout. A plain layout with the same id makes this throw.
 */
fun Activity.getSrlLayout(): SwipeRefreshLayout
    = (this as ViewFinder).getStubView(this, R.id.srlLayout) as SwipeRefreshLayout

fun Fragment.getSrlLayout(): SwipeRefreshLayout
    = (this as ViewFinder).getStubView(this, R.id.srlLayout) as SwipeRefreshLayout

fun ViewFinder.getSrlLayout(): SwipeRefreshLayout
    = getStubView(this, R.id.srlLayout) as SwipeRefreshLayout

/**
 * Both tvTime and tvTotal are read as TextView, so any TextView subclass in the layout also passes
 * the cast.
 */
fun Activity.getTvTime(): TextView
    = (this as ViewFinder).getStubView(this, R.id.tvTime) as TextView

fun Fragment.getTvTime(): TextView
    = (this as ViewFinder).getStubView(this, R.id.tvTime) as TextView

fun ViewFinder.getTvTime(): TextView
    = getStubView(this, R.id.tvTime) as TextView

fun Activity.getTvTotal(): TextView
    = (this as ViewFinder).getStubView(this, R.id.tvTotal) as TextView

fun Fragment.getTvTotal(): TextView
    = (this as ViewFinder).getStubView(this, R.id.tvTotal) as TextView

fun ViewFinder.getTvTotal(): TextView
    = getStubView(this, R.id.tvTotal) as TextView
