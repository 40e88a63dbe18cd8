package viewbind.touristtop

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/** Views looked up through the host, which must implement [ViewFinder]. */
val Activity.llTopTip: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_top_tip)
/**
 * Same cast as the property above: an Activity that does not implement ViewFinder fails here with
 * ClassCastException on first access, not at compile time.
 */
val Activity.refreshLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).findView(this, R.id.refresh_layout)
val Activity.rvList: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rv_list)
val Activity.toolBar: BltToolbar
    get() = (this as ViewFinder).findView(this, R.id.tool_bar)
val Activity.tvConfirm: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_confirm)
val Activity.tvTopTip: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_top_tip)

/**
 * Fragment variants repeat the Activity set and pass the Fragment itself as the lookup host, so
 * the Fragment must implement ViewFinder too.
 */
val Fragment.llTopTip: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_top_tip)
val Fragment.refreshLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).findView(this, R.id.refresh_layout)
val Fragment.rvList: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rv_list)
val Fragment.toolBar: BltToolbar
    get() = (this as ViewFinder).findView(this, R.id.tool_bar)
val Fragment.tvConfirm: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_confirm)
val Fragment.tvTopTip: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_top_tip)

/**
 * Hosts typed as ViewFinder skip the cast. Activity and Fragment hosts that also implement
 * ViewFinder will find these names declared more than once, so callers may need an explicit
 * receiver or import.
 */
val ViewFinder.llTopTip: LinearLayout
    get() = findView(this, R.id.ll_top_tip)
val ViewFinder.refreshLayout: SwipeRefreshLayout
    get() = findView(this, R.id.refresh_layout)
val ViewFinder.rvList: RecyclerView
    get() = findView(this, R.id.rv_list)
val ViewFinder.toolBar: BltToolbar
    get() = findView(this, R.id.tool_bar)
val ViewFinder.tvConfirm: TextView
    get() = findView(this, R.id.tv_confirm)
val ViewFinder.tvTopTip: TextView
    get() = findView(this, R.id.tv_top_tip)
