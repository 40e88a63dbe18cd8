package app.home.layout

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.noober.background.view.BLLinearLayout
import com.gardevik.homemodule.R

/**
 * The cast expects a linear layout despite the id prefix, so the layout element must be that
 * class.
 */
fun Activity.getClContent(): BLLinearLayout? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.cl_content) as BLLinearLayout?
}

fun Fragment.getClContent(): BLLinearLayout? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.cl_content) as BLLinearLayout?
}

val ViewFinder.clContent: BLLinearLayout?
    get() = findCachedViewById(this, R.id.cl_content) as BLLinearLayout?

fun Activity.getFlBg(): FrameLayout? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.fl_bg) as FrameLayout?
}

fun Fragment.getFlBg(): FrameLayout? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.fl_bg) as FrameLayout?
}

val ViewFinder.flBg: FrameLayout?
    get() = findCachedViewById(this, R.id.fl_bg) as FrameLayout?

fun Activity.getScrollView(): LinearLayout? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.scroll_view) as LinearLayout?
}

fun Fragment.getScrollView(): LinearLayout? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.scroll_view) as LinearLayout?
}

val ViewFinder.scrollView: LinearLayout?
    get() = findCachedViewById(this, R.id.scroll_view) as LinearLayout?
