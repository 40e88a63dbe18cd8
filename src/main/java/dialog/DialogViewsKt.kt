package dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.base.R
import app.view.host.ViewFinder

/**
 * The receiver must implement ViewFinder; otherwise the cast throws ClassCastException rather than
 * returning null.
 */
fun Activity.getTvCancel(): TextView? {
    val finder = this as ViewFinder
    // The nullable cast lets a null lookup pass through as null, but a view of another type under
    // this id throws.
    return finder.findViewOrNull2(finder, R.id.tv_cancel) as TextView?
}

/**
 * Same rule as the Activity form: a Fragment that is not a ViewFinder throws on the cast.
 */
fun Fragment.getTvCancel(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tv_cancel) as TextView?
}

fun Activity.getTvMessageText(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tv_message_text) as TextView?
}

fun Fragment.getTvMessageText(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tv_message_text) as TextView?
}

fun Activity.getTvSure(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tv_sure) as TextView?
}

fun Fragment.getTvSure(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tv_sure) as TextView?
}

fun Activity.getTvTitleText(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tv_title_text) as TextView?
}

fun Fragment.getTvTitleText(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.tv_title_text) as TextView?
}

/**
 * No cast is applied here, so any View type under this id is returned.
 */
fun Activity.getVerticalDivider(): View? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.vertical_divider)
}

fun Fragment.getVerticalDivider(): View? {
    val finder = this as ViewFinder
    return finder.findViewOrNull2(finder, R.id.vertical_divider)
}

/**
 * A ViewFinder receiver needs no cast, so this form cannot fail on the receiver type.
 */
fun ViewFinder.getTvCancel(): TextView? {
    return findViewOrNull2(this, R.id.tv_cancel) as TextView?
}

fun ViewFinder.getTvMessageText(): TextView? {
    return findViewOrNull2(this, R.id.tv_message_text) as TextView?
}

fun ViewFinder.getTvSure(): TextView? {
    return findViewOrNull2(this, R.id.tv_sure) as TextView?
}

fun ViewFinder.getTvTitleText(): TextView? {
    return findViewOrNull2(this, R.id.tv_title_text) as TextView?
}

fun ViewFinder.getVerticalDivider(): View? {
    return findViewOrNull2(this, R.id.vertical_divider)
}
