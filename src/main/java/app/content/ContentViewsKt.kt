package app.content

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * Throws ClassCastException unless this Activity implements ViewFinder; the nullable cast passes
 * through a null lookup result.
 */
fun Activity.getFlContent(): FrameLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.fl_content) as FrameLayout?
}

fun Fragment.getFlContent(): FrameLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.fl_content) as FrameLayout?
}

/**
 * The receiver is passed as its own first argument to findView.
 */
fun ViewFinder.getFlContent(): FrameLayout? {
    return this.findView(this, R.id.fl_content) as FrameLayout?
}
