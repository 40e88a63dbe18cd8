package ui.emptyview

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches the lookups.

fun ViewFinder.getTvMsg(): TextView? {
    // Same name as the WebView getter in ui.confirmdialog; importing both packages into one file
    // makes the call ambiguous.
    return findViewById(this, R.id.tv_msg) as TextView?
}

/**
 * Returns null, not an exception, when the current layout lacks empty_view_ll.
 */
fun ViewFinder.getEmptyViewLl(): LinearLayout? {
    return findViewById(this, R.id.empty_view_ll) as LinearLayout?
}

/**
 * Throws at the cast if the Fragment is not a ViewFinder.
 */
fun Fragment.getTvMsg(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_msg) as TextView?
}

fun Fragment.getEmptyViewLl(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.empty_view_ll) as LinearLayout?
}

fun Activity.getTvMsg(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_msg) as TextView?
}

fun Activity.getEmptyViewLl(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.empty_view_ll) as LinearLayout?
}
