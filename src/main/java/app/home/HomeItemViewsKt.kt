package app.home

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.gardevik.homemodule.R

import app.view.host.ViewFinder

/**
 * The Activity must implement ViewFinder, or this throws before the lookup.
 */
fun Activity.getIvIcon(): ImageView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.ivIcon) as ImageView?
}

fun Activity.getTvText(): TextView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.tvText) as TextView?
}

/**
 * For Fragments, the cast applies to the Fragment itself.
 */
fun Fragment.getIvIcon(): ImageView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.ivIcon) as ImageView?
}

fun Fragment.getTvText(): TextView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.tvText) as TextView?
}

/**
 * Returns null on a null lookup and throws if ivIcon is not an ImageView.
 */
fun ViewFinder.getIvIcon(): ImageView? {
    return this.findView(this, R.id.ivIcon) as ImageView?
}

fun ViewFinder.getTvText(): TextView? {
    return this.findView(this, R.id.tvText) as TextView?
}
