package app.houses.search

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.view.host.ViewFinder

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Activity and Fragment variants share one id; both fail with ClassCastException if the receiver
 * is not a ViewFinder.
 */
fun Activity.getRvHouses(): RecyclerView? {
    val viewFinder = this as ViewFinder
    // A null result means no view with this id was found; callers must handle it before using the
    // list.
    return viewFinder.findCachedViewById(viewFinder, R.id.rv_houses) as RecyclerView?
}

fun Fragment.getRvHouses(): RecyclerView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.rv_houses) as RecyclerView?
}

val ViewFinder.rvHouses: RecyclerView?
    get() = findCachedViewById(this, R.id.rv_houses) as RecyclerView?

fun Activity.getToolbar(): BltToolbar? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.toolbar) as BltToolbar?
}

fun Fragment.getToolbar(): BltToolbar? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.toolbar) as BltToolbar?
}

val ViewFinder.toolbar: BltToolbar?
    get() = findCachedViewById(this, R.id.toolbar) as BltToolbar?

fun Activity.getTvCancle(): TextView? {
    val viewFinder = this as ViewFinder
    // The id name is spelled as in the layout resource; renaming it here alone breaks compilation
    // against R.
    return viewFinder.findCachedViewById(viewFinder, R.id.tvCancle) as TextView?
}

fun Fragment.getTvCancle(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tvCancle) as TextView?
}

val ViewFinder.tvCancle: TextView?
    get() = findCachedViewById(this, R.id.tvCancle) as TextView?

fun Activity.getTvSearch(): BLTextView? {
    // The cast targets the background library's text view, so the layout must declare that exact
    // class or a subclass.
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tvSearch) as BLTextView?
}

fun Fragment.getTvSearch(): BLTextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tvSearch) as BLTextView?
}

val ViewFinder.tvSearch: BLTextView?
    get() = findCachedViewById(this, R.id.tvSearch) as BLTextView?
