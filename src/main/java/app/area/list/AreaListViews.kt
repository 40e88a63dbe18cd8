package app.area.list

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * The Fragment and Activity forms only work when the receiver also implements ViewFinder;
 * otherwise the cast fails before any lookup. The receiver is passed back to findView as the host.
 * The ids here come from the base module's R, not a local one, so a layout must use those exact
 * ids.
 */
fun Fragment.findLlSubways() = (this as ViewFinder).let { it.findView<android.view.View>(it, R.id.llSubways) } as LinearLayout?
fun Activity.findLlSubways() = (this as ViewFinder).let { it.findView<android.view.View>(it, R.id.llSubways) } as LinearLayout?
fun ViewFinder.findLlSubways() = findView<android.view.View>(this, R.id.llSubways) as LinearLayout?

fun Fragment.findLoadingBar() = (this as ViewFinder).let { it.findView<android.view.View>(it, R.id.loadingBar) } as ProgressBar?
fun Activity.findLoadingBar() = (this as ViewFinder).let { it.findView<android.view.View>(it, R.id.loadingBar) } as ProgressBar?
fun ViewFinder.findLoadingBar() = findView<android.view.View>(this, R.id.loadingBar) as ProgressBar?

fun Fragment.findRvArea() = (this as ViewFinder).let { it.findView<android.view.View>(it, R.id.rvArea) } as RecyclerView?
fun Activity.findRvArea() = (this as ViewFinder).let { it.findView<android.view.View>(it, R.id.rvArea) } as RecyclerView?
fun ViewFinder.findRvArea() = findView<android.view.View>(this, R.id.rvArea) as RecyclerView?

fun Fragment.findRvAreaGroup() = (this as ViewFinder).let { it.findView<android.view.View>(it, R.id.rvAreaGroup) } as RecyclerView?
fun Activity.findRvAreaGroup() = (this as ViewFinder).let { it.findView<android.view.View>(it, R.id.rvAreaGroup) } as RecyclerView?
fun ViewFinder.findRvAreaGroup() = findView<android.view.View>(this, R.id.rvAreaGroup) as RecyclerView?
