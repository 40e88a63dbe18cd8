package app.homemodule.views5

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

// Activities and fragments using these accessors implement ViewFinder.

fun Activity.getClJalvaVex(): ConstraintLayout? {
    // The cast throws ClassCastException if this activity does not implement ViewFinder. Every
    // activity overload in this file shares that precondition.
    val finder = this as ViewFinder
    // Null from findView is returned as is. A non-null view that is not a ConstraintLayout makes
    // the cast throw.
    return finder.findView(finder, R.id.cl_house_msg) as ConstraintLayout?
}

fun Fragment.getClJalvaVex(): ConstraintLayout? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_house_msg) as ConstraintLayout?
}

/**
 * The receiver is already a ViewFinder here, so only the result cast can fail.
 */
fun ViewFinder.getClJalvaVex(): ConstraintLayout? = findView(this, R.id.cl_house_msg) as ConstraintLayout?

fun Activity.getIvHot(): ImageView? {
    val finder = this as ViewFinder
    // The layout must declare iv_hot as an ImageView or one of its subclasses. Any other view type
    // throws at this cast.
    return finder.findView(finder, R.id.iv_hot) as ImageView?
}

fun Fragment.getIvHot(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_hot) as ImageView?
}

fun ViewFinder.getIvHot(): ImageView? = findView(this, R.id.iv_hot) as ImageView?

fun Activity.getIvTriangle(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_triangle) as ImageView?
}

fun Fragment.getIvTriangle(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_triangle) as ImageView?
}

fun ViewFinder.getIvTriangle(): ImageView? = findView(this, R.id.iv_triangle) as ImageView?

fun Activity.getTvCnt(): TextView? {
    val finder = this as ViewFinder
    // tv_cnt must be a TextView or subclass. Reading its text stays the caller's job, including
    // null handling.
    return finder.findView(finder, R.id.tv_cnt) as TextView?
}

fun Fragment.getTvCnt(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_cnt) as TextView?
}

fun ViewFinder.getTvCnt(): TextView? = findView(this, R.id.tv_cnt) as TextView?

fun Activity.getTvRent(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_rent) as TextView?
}

fun Fragment.getTvRent(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_rent) as TextView?
}

fun ViewFinder.getTvRent(): TextView? = findView(this, R.id.tv_rent) as TextView?
