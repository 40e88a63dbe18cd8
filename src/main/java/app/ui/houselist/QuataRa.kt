package app.ui.houselist

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.trace.R

/**
 * Each Activity and Fragment variant casts its receiver to ViewFinder, so calling it on a host
 * that does not implement ViewFinder throws ClassCastException rather than returning null. The
 * result is nullable: a missing root_view gives null, not a crash.
 */
fun Activity.getRootView() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.root_view) }

fun Fragment.getRootView() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.root_view) }

fun ViewFinder.getRootView() = findView(this, R.id.root_view) as LinearLayout?


fun Activity.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }

fun Fragment.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }

fun ViewFinder.getToolBar() = findView(this, R.id.tool_bar) as BltToolbar?


fun Activity.getRefreshLayout() = (this as ViewFinder).let { it.findView<SwipeRefreshLayout?>(it, R.id.refresh_layout) }

fun Fragment.getRefreshLayout() = (this as ViewFinder).let { it.findView<SwipeRefreshLayout?>(it, R.id.refresh_layout) }

fun ViewFinder.getRefreshLayout() = findView(this, R.id.refresh_layout) as SwipeRefreshLayout?


fun Activity.getRvHouse() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_house) }

fun Fragment.getRvHouse() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_house) }

fun ViewFinder.getRvHouse() = findView(this, R.id.rv_house) as RecyclerView?

fun Activity.getHeaderDivider(): View? = (this as ViewFinder).let { it.findView(it, R.id.header_divider) }


/**
 * The divider is returned as a plain View, so no cast can fail here; only the ViewFinder cast on
 * the receiver can throw.
 */
fun Fragment.getHeaderDivider(): View? = (this as ViewFinder).let { it.findView(it, R.id.header_divider) }


/**
 * The ViewFinder variants need no cast on the receiver and pass the finder itself as the host to
 * findView.
 */
fun ViewFinder.getHeaderDivider(): View? = findView(this, R.id.header_divider)
