package app.notice

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.fragment.app.Fragment

import com.gardevik.base.widget.SlideTextView
import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * The Activity must implement ViewFinder, or this cast throws ClassCastException before any lookup
 * happens.
 */
fun Activity.getStvNotice(): SlideTextView? {
    val host = this as ViewFinder
    // The cast to a nullable type lets a null lookup through, but a view of another type under
    // this id throws.
    return host.findView(host, R.id.stv_notice) as SlideTextView?
}

fun Activity.getFlContent(): FrameLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.fl_content) as FrameLayout?
}

fun Activity.getLlTip(): LinearLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.ll_tip) as LinearLayout?
}

fun Activity.getRbGrab(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_grab) as RadioButton?
}

/**
 * Looks up rb_grabed, a different id from rb_grab above; keep both, since each getter maps to its
 * own id.
 */
fun Activity.getRbGrabed(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_grabed) as RadioButton?
}

/**
 * The Fragment itself, not its Activity, must implement ViewFinder for this cast to succeed.
 */
fun Fragment.getStvNotice(): SlideTextView? {
    val host = this as ViewFinder
    return host.findView(host, R.id.stv_notice) as SlideTextView?
}

fun Fragment.getFlContent(): FrameLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.fl_content) as FrameLayout?
}

fun Fragment.getLlTip(): LinearLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.ll_tip) as LinearLayout?
}

fun Fragment.getRbGrab(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_grab) as RadioButton?
}

fun Fragment.getRbGrabed(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_grabed) as RadioButton?
}

/**
 * The ViewFinder variants skip the cast and pass the receiver as both the host and the finder
 * argument.
 */
fun ViewFinder.getFlContent(): FrameLayout? {
    return this.findView(this, R.id.fl_content) as FrameLayout?
}

fun ViewFinder.getLlTip(): LinearLayout? {
    return this.findView(this, R.id.ll_tip) as LinearLayout?
}

fun ViewFinder.getRbGrab(): RadioButton? {
    return this.findView(this, R.id.rb_grab) as RadioButton?
}

fun ViewFinder.getRbGrabed(): RadioButton? {
    return this.findView(this, R.id.rb_grabed) as RadioButton?
}

/**
 * Returns null when findView returns null; it throws when the id resolves to a view that is not a
 * SlideTextView.
 */
fun ViewFinder.getStvNotice(): SlideTextView? {
    return this.findView(this, R.id.stv_notice) as SlideTextView?
}
