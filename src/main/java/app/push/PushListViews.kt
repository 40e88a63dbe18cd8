package app.push

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * Activity and Fragment hosts must implement ViewFinder; the cast throws otherwise.
 */
val Activity.rvPush: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvPush)

val Fragment.rvPush: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvPush)

val ViewFinder.rvPush: RecyclerView
    get() = findView(this, R.id.rvPush)

/**
 * The id must refer to a SwipeRefreshLayout, matching the declared type.
 */
val Activity.srlLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).findView(this, R.id.srlLayout)

val Fragment.srlLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).findView(this, R.id.srlLayout)

val ViewFinder.srlLayout: SwipeRefreshLayout
    get() = findView(this, R.id.srlLayout)
