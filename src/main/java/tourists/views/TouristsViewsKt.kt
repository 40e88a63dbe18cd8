package tourists.views

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * Each view id gets three accessors: one on Activity, one on ViewFinder, one on Fragment. The
 * Activity and Fragment forms cast the receiver to ViewFinder, so calling them on a host that does
 * not implement ViewFinder throws ClassCastException rather than returning null.
 */
val Activity.cl_count
    get() = (this as ViewFinder).findView(this, R.id.cl_count) as ConstraintLayout?

val ViewFinder.cl_count
    get() = findView(this, R.id.cl_count) as ConstraintLayout?

val Fragment.cl_count
    get() = (this as ViewFinder).findView(this, R.id.cl_count) as ConstraintLayout?
val Activity.refreshLayout
    get() = (this as ViewFinder).findView(this, R.id.refreshLayout) as SwipeRefreshLayout?

val ViewFinder.refreshLayout
    get() = findView(this, R.id.refreshLayout) as SwipeRefreshLayout?

val Fragment.refreshLayout
    get() = (this as ViewFinder).findView(this, R.id.refreshLayout) as SwipeRefreshLayout?
val Activity.rv
    get() = (this as ViewFinder).findView(this, R.id.rv) as RecyclerView?

val ViewFinder.rv
    get() = findView(this, R.id.rv) as RecyclerView?

val Fragment.rv
    get() = (this as ViewFinder).findView(this, R.id.rv) as RecyclerView?
val Activity.toolBar
    get() = (this as ViewFinder).findView(this, R.id.toolBar) as BltToolbar?

val ViewFinder.toolBar
    get() = findView(this, R.id.toolBar) as BltToolbar?

val Fragment.toolBar
    get() = (this as ViewFinder).findView(this, R.id.toolBar) as BltToolbar?
val Activity.tv_title
    get() = (this as ViewFinder).findView(this, R.id.tv_title) as TextView?

val ViewFinder.tv_title
    get() = findView(this, R.id.tv_title) as TextView?

val Fragment.tv_title
    get() = (this as ViewFinder).findView(this, R.id.tv_title) as TextView?
val Activity.tv_title_count
    get() = (this as ViewFinder).findView(this, R.id.tv_title_count) as TextView?

val ViewFinder.tv_title_count
    get() = findView(this, R.id.tv_title_count) as TextView?

val Fragment.tv_title_count
    get() = (this as ViewFinder).findView(this, R.id.tv_title_count) as TextView?
val Activity.tv_use_coupon
    get() = (this as ViewFinder).findView(this, R.id.tv_use_coupon) as BLTextView?

val ViewFinder.tv_use_coupon
    get() = findView(this, R.id.tv_use_coupon) as BLTextView?

val Fragment.tv_use_coupon
    get() = (this as ViewFinder).findView(this, R.id.tv_use_coupon) as BLTextView?
