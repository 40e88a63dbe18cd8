package ui.home.views

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

/**
 * Throws ClassCastException unless this Activity implements ViewFinder; the null result only
 * covers a view missing from the layout.
 */
fun Activity.getRefreshLayout(): SwipeRefreshLayout? = (this as ViewFinder).refreshLayout
val Fragment.refreshLayout: SwipeRefreshLayout? get() = (this as ViewFinder).refreshLayout
/**
 * The as-cast to a nullable type passes null through but throws if the found view has another
 * type.
 */
val ViewFinder.refreshLayout: SwipeRefreshLayout? get() = findView(this, R.id.refreshLayout) as SwipeRefreshLayout?
fun Activity.getRvHouses(): RecyclerView? = (this as ViewFinder).rvHouses
val Fragment.rvHouses: RecyclerView? get() = (this as ViewFinder).rvHouses
val ViewFinder.rvHouses: RecyclerView? get() = findView(this, R.id.rvHouses) as RecyclerView?
fun Activity.getToolbar(): BltToolbar? = (this as ViewFinder).toolbar
val Fragment.toolbar: BltToolbar? get() = (this as ViewFinder).toolbar
val ViewFinder.toolbar: BltToolbar? get() = findView(this, R.id.toolbar) as BltToolbar?
