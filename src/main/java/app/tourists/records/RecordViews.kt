package app.tourists.records

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Activity相关
 */

val Activity.clParent: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.clParent) as LinearLayout }

/**
 * Throws ClassCastException unless the Activity implements ViewFinder.
 */
val Activity.rvRecord: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rvRecord) as RecyclerView }

/**
 * Typed as SwipeRefreshLayout, so the layout must use that widget class for this id.
 */
val Activity.srlLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.srlLayout) as SwipeRefreshLayout }

/**
 * Spelled toolBar, with a capital B, and bound to R.id.toolBar. It is a separate id from the
 * lowercase toolbar used elsewhere.
 */
val Activity.toolBar: BltToolbar
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolBar) as BltToolbar }


/**
 * Fragment相关的扩展
 */

val Fragment.clParent: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.clParent) as LinearLayout }

val Fragment.rvRecord: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rvRecord) as RecyclerView }

val Fragment.srlLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.srlLayout) as SwipeRefreshLayout }

/**
 * Throws unless the Fragment implements ViewFinder and its layout holds R.id.toolBar.
 */
val Fragment.toolBar: BltToolbar
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolBar) as BltToolbar }



/**
 * ViewFinder 相关视图
 */

val ViewFinder.clParent: LinearLayout
    get() = this.findView(this, R.id.clParent) as LinearLayout

val ViewFinder.rvRecord: RecyclerView
    get() = this.findView(this, R.id.rvRecord) as RecyclerView

val ViewFinder.srlLayout: SwipeRefreshLayout
    get() = this.findView(this, R.id.srlLayout) as SwipeRefreshLayout

/**
 * Looks up R.id.toolBar on each read, with no host cast.
 */
val ViewFinder.toolBar: BltToolbar
    get() = this.findView(this, R.id.toolBar) as BltToolbar
