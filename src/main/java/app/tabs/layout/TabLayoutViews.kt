package app.tabs.layout

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * Every finder here casts the receiver to ViewFinder first, so an Activity or Fragment that does
 * not implement it throws ClassCastException. Results are nullable: a missing id gives null, while
 * a view of the wrong type under the id throws at the "as" cast.
 */
fun Fragment.findLlLeftBtn() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_left_btn) }
fun Activity.findLlLeftBtn() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_left_btn) }
fun ViewFinder.findLlLeftBtn() = findView(this, R.id.ll_left_btn) as LinearLayout?


fun Fragment.findLlRightBtn() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_right_btn) }
fun Activity.findLlRightBtn() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_right_btn) }
fun ViewFinder.findLlRightBtn() = findView(this, R.id.ll_right_btn) as LinearLayout?

fun Fragment.findRefreshLayout() = (this as ViewFinder).let { it.findView<SwipeRefreshLayout?>(it, R.id.refresh_layout) }
fun Activity.findRefreshLayout() = (this as ViewFinder).let { it.findView<SwipeRefreshLayout?>(it, R.id.refresh_layout) }
fun ViewFinder.findRefreshLayout() = findView(this, R.id.refresh_layout) as SwipeRefreshLayout?

fun Fragment.findRvTask() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_task) }
fun Activity.findRvTask() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv_task) }
fun ViewFinder.findRvTask() = findView(this, R.id.rv_task) as RecyclerView?

fun Fragment.findTabMiddleBg(): View? = (this as ViewFinder).let { it.findView(it, R.id.tab_middle_bg) }
/**
 * These return View? with no cast, so tab_middle_bg may be any view type without a
 * ClassCastException.
 */
fun Activity.findTabMiddleBg(): View? = (this as ViewFinder).let { it.findView(it, R.id.tab_middle_bg) }
/**
 * A missing view still comes back as null, so callers must handle that case.
 */
fun ViewFinder.findTabMiddleBg(): View? = findView(this, R.id.tab_middle_bg)

/**
 * The title and tip finders cast to TextView?, so the views under these ids must be TextView or a
 * subclass of it.
 */
fun Fragment.findTvLeftTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_left_title) }
fun Activity.findTvLeftTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_left_title) }
fun ViewFinder.findTvLeftTitle() = findView(this, R.id.tv_left_title) as TextView?

fun Fragment.findTvRightTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_right_title) }
fun Activity.findTvRightTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_right_title) }
fun ViewFinder.findTvRightTitle() = findView(this, R.id.tv_right_title) as TextView?

fun Fragment.findTvTip() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_tip) }
fun Activity.findTvTip() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_tip) }
fun ViewFinder.findTvTip() = findView(this, R.id.tv_tip) as TextView?

fun Fragment.findLlTabContent() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_tab_content) }
fun Activity.findLlTabContent() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_tab_content) }
fun ViewFinder.findLlTabContent() = findView(this, R.id.ll_tab_content) as LinearLayout?
