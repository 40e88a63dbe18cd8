package basecontent

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

// Typed view accessors; Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.getIvBg(): ImageView {
    // The Activity must implement ViewFinder, or this cast throws ClassCastException before any
    // lookup happens.
    val finder = this as ViewFinder
    // The finder is passed as both receiver and argument, so the lookup runs against this same
    // Activity.
    return finder.findView(finder, R.id.iv_bg)
}

fun Fragment.getIvBg(): ImageView {
    // This casts the Fragment, not its Activity. A Fragment hosted by a ViewFinder Activity still
    // fails here unless it implements ViewFinder itself.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_bg)
}

/**
 * This overload needs no cast, so the receiver's type is checked at compile time rather than at
 * runtime.
 */
fun ViewFinder.getIvBg(): ImageView {
    return findView(this, R.id.iv_bg)
}

fun Activity.getIvClose(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_close)
}

fun Fragment.getIvClose(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_close)
}

fun ViewFinder.getIvClose(): ImageView {
    return findView(this, R.id.iv_close)
}

/**
 * The id comes from com.gardevik.base.R, so the layout being searched must use this module's
 * ll_content id.
 */
fun Activity.getLlContent(): LinearLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ll_content)
}

fun Fragment.getLlContent(): LinearLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ll_content)
}

fun ViewFinder.getLlContent(): LinearLayout {
    return findView(this, R.id.ll_content)
}

fun Activity.getTvConfirm(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_confirm)
}

fun Fragment.getTvConfirm(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_confirm)
}

fun ViewFinder.getTvConfirm(): TextView {
    return findView(this, R.id.tv_confirm)
}

fun Activity.getTvContent(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_content)
}

fun Fragment.getTvContent(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_content)
}

fun ViewFinder.getTvContent(): TextView {
    return findView(this, R.id.tv_content)
}
