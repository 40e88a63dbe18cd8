package ui.confirmdialog

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.user.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches the lookups.

fun ViewFinder.getBtnSure(): Button? {
    // The nullable cast returns null when the id is absent, but a view of another type under
    // btn_Sure throws ClassCastException.
    return findViewById(this, R.id.btn_Sure) as Button?
}

/**
 * The cast to ViewFinder is unchecked, so a Fragment that does not implement ViewFinder throws
 * ClassCastException here rather than returning null.
 */
fun Fragment.getBtnSure(): Button? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.btn_Sure) as Button?
}

/**
 * Same contract as the Fragment overload; an Activity host that is not a ViewFinder fails at the
 * cast.
 */
fun Activity.getBtnSure(): Button? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.btn_Sure) as Button?
}

/**
 * Callers must handle null when the current layout does not contain dialog_content.
 */
fun ViewFinder.getDialogContent(): RelativeLayout? {
    return findViewById(this, R.id.dialog_content) as RelativeLayout?
}

fun Fragment.getDialogContent(): RelativeLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.dialog_content) as RelativeLayout?
}

fun Activity.getDialogContent(): RelativeLayout? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.dialog_content) as RelativeLayout?
}

/**
 * tv_Title is spelled with a capital T here, distinct from tv_title used in ui.avatarinfo.
 */
fun ViewFinder.getTvTitle(): TextView? {
    return findViewById(this, R.id.tv_Title) as TextView?
}

fun Fragment.getTvTitle(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_Title) as TextView?
}

fun Activity.getTvTitle(): TextView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_Title) as TextView?
}

/**
 * Despite the tv prefix, tv_msg is cast to WebView in this module; the TextView getter of the same
 * name in ui.emptyview resolves a different R class.
 */
fun ViewFinder.getTvMsg(): WebView? {
    return findViewById(this, R.id.tv_msg) as WebView?
}

fun Fragment.getTvMsg(): WebView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_msg) as WebView?
}

fun Activity.getTvMsg(): WebView? {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tv_msg) as WebView?
}
