package view.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.tourists.R

/**
 * Throws ClassCastException unless this Activity implements ViewFinder; the result is null when
 * the view is absent.
 */
fun Activity.dragView(): DragFloatActionButton? {
    return (this as ViewFinder).dragView()
}

/**
 * Same cast rule as the Activity variant: the Fragment must implement ViewFinder.
 */
fun Fragment.dragView(): DragFloatActionButton? {
    return (this as ViewFinder).dragView()
}

fun Activity.refreshLayout(): SwipeRefreshLayout? {
    return (this as ViewFinder).refreshLayout()
}

fun Fragment.refreshLayout(): SwipeRefreshLayout? {
    return (this as ViewFinder).refreshLayout()
}


fun Activity.rvList(): RecyclerView? {
    return (this as ViewFinder).rvList()
}

fun Fragment.rvList(): RecyclerView? {
    return (this as ViewFinder).rvList()
}


/**
 * Looks up R.id.dragView through findView; the nullable cast yields null rather than throwing when
 * nothing is found.
 */
fun ViewFinder.dragView(): DragFloatActionButton? {
    return findView(this, R.id.dragView) as DragFloatActionButton?
}

fun ViewFinder.refreshLayout(): SwipeRefreshLayout? {
    return findView(this, R.id.refresh_layout) as SwipeRefreshLayout?
}


fun ViewFinder.rvList(): RecyclerView? {
    return findView(this, R.id.rv_list) as RecyclerView?
}
