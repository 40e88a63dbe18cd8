package app.views.list

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder

/**
 * The cast assumes the Activity implements ViewFinder and throws ClassCastException otherwise. The
 * receiver is passed as both the finder and the host, so each lookup is resolved against this
 * Activity's own views.
 */
fun  Activity.getDragView():     com.gardevik.base.widget.DragFloatActionButton{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.dragView)}
/**
 * Same contract for fragments: the Fragment itself must implement ViewFinder, otherwise the cast
 * fails at call time rather than at compile time.
 */
fun  Fragment.getDragView():     com.gardevik.base.widget.DragFloatActionButton{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.dragView)}
/**
 * Base form the other two delegate to. The return type is non-null, so any null or type mismatch
 * is up to findView to handle.
 */
fun ViewFinder.getDragView():     com.gardevik.base.widget.DragFloatActionButton{return findView(this,com.gardevik.tourists.R.id.dragView)}
/**
 * The cast is unchecked at compile time, so calling this on an Activity that does not implement
 * ViewFinder fails only when it runs.
 */
fun  Activity.getRefreshLayout():     androidx.swiperefreshlayout.widget.SwipeRefreshLayout{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.refresh_layout)}
fun  Fragment.getRefreshLayout():     androidx.swiperefreshlayout.widget.SwipeRefreshLayout{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.refresh_layout)}
fun ViewFinder.getRefreshLayout():     androidx.swiperefreshlayout.widget.SwipeRefreshLayout{return findView(this,com.gardevik.tourists.R.id.refresh_layout)}
fun  Activity.getRvList():     androidx.recyclerview.widget.RecyclerView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.rv_list)}
fun  Fragment.getRvList():     androidx.recyclerview.widget.RecyclerView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.rv_list)}
fun ViewFinder.getRvList():     androidx.recyclerview.widget.RecyclerView{return findView(this,com.gardevik.tourists.R.id.rv_list)}
