package topic.binding

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.topic.R

/**
 * These ids come from this module's R class, and each read repeats the lookup.
 */
val Activity.rvMsg: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvMsg)

val Fragment.rvMsg: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvMsg)

val ViewFinder.rvMsg: RecyclerView
    get() = findView(this, R.id.rvMsg)

/**
 * The Activity and Fragment forms throw ClassCastException unless that receiver implements
 * ViewFinder.
 */
val Activity.srlLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).findView(this, R.id.srlLayout)

val Fragment.srlLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).findView(this, R.id.srlLayout)

val ViewFinder.srlLayout: SwipeRefreshLayout
    get() = findView(this, R.id.srlLayout)
