package views.search

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.gardevik.tourists.R

// Activities and fragments using these properties are expected to implement ViewFinder
val Activity.clSearch
    get() = (this as ViewFinder).clSearch

/**
 * Throws ClassCastException when the fragment is not a ViewFinder.
 */
val Fragment.clSearch
    get() = (this as ViewFinder).clSearch

/**
 * The declared layout class must be BLConstraintLayout; a plain ConstraintLayout fails the cast.
 */
val ViewFinder.clSearch: BLConstraintLayout?
    get() = findView(this, R.id.clSearch) as BLConstraintLayout?

val Activity.flTitle
    get() = (this as ViewFinder).flTitle

val Fragment.flTitle
    get() = (this as ViewFinder).flTitle

/**
 * A missing id gives null rather than an exception.
 */
val ViewFinder.flTitle: BLFrameLayout?
    get() = findView(this, R.id.flTitle) as BLFrameLayout?

val Activity.ivClearSearch
    get() = (this as ViewFinder).ivClearSearch

val Fragment.ivClearSearch
    get() = (this as ViewFinder).ivClearSearch

val ViewFinder.ivClearSearch: ImageView?
    get() = findView(this, R.id.ivClearSearch) as ImageView?

val Activity.ivSearch
    get() = (this as ViewFinder).ivSearch

val Fragment.ivSearch
    get() = (this as ViewFinder).ivSearch

/**
 * Each access repeats the lookup, so callers in loops may hold the result locally.
 */
val ViewFinder.ivSearch: ImageView?
    get() = findView(this, R.id.ivSearch) as ImageView?

val Activity.refresh_layout
    get() = (this as ViewFinder).refresh_layout

val Fragment.refresh_layout
    get() = (this as ViewFinder).refresh_layout

/**
 * Requires the androidx SwipeRefreshLayout class; another refresh widget at this id throws.
 */
val ViewFinder.refresh_layout: SwipeRefreshLayout?
    get() = findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

val Activity.rv_customers
    get() = (this as ViewFinder).rv_customers

val Fragment.rv_customers
    get() = (this as ViewFinder).rv_customers

/**
 * The id comes from the tourists module's R, shared with the other search views.
 */
val ViewFinder.rv_customers: RecyclerView?
    get() = findView(this, R.id.rv_customers) as RecyclerView?

val Activity.tvSearch
    get() = (this as ViewFinder).tvSearch

val Fragment.tvSearch
    get() = (this as ViewFinder).tvSearch

val ViewFinder.tvSearch: TextView?
    get() = findView(this, R.id.tvSearch) as TextView?
