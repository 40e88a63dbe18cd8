package app.type

import android.app.Activity
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * The cast throws ClassCastException if this Activity does not implement ViewFinder; the nullable
 * view cast lets a null result through.
 */
fun Activity.getFlContent(): FrameLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.fl_content) as FrameLayout?
}

/**
 * The four type getters differ only in id; each must keep its own id, or two getters would return
 * the same button.
 */
fun Activity.getRbType1(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_type1) as RadioButton?
}

fun Activity.getRbType2(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_type2) as RadioButton?
}

fun Activity.getRbType3(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_type3) as RadioButton?
}

fun Activity.getRbType4(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_type4) as RadioButton?
}

/**
 * Returns null when findView gives null, but throws if rg_type names a view that is not a
 * RadioGroup.
 */
fun Activity.getRgType(): RadioGroup? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rg_type) as RadioGroup?
}

/**
 * The Fragment must implement ViewFinder itself; its hosting Activity implementing it is not
 * enough for this cast.
 */
fun Fragment.getFlContent(): FrameLayout? {
    val host = this as ViewFinder
    return host.findView(host, R.id.fl_content) as FrameLayout?
}

fun Fragment.getRbType1(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_type1) as RadioButton?
}

fun Fragment.getRbType2(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_type2) as RadioButton?
}

fun Fragment.getRbType3(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_type3) as RadioButton?
}

fun Fragment.getRbType4(): RadioButton? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rb_type4) as RadioButton?
}

fun Fragment.getRgType(): RadioGroup? {
    val host = this as ViewFinder
    return host.findView(host, R.id.rg_type) as RadioGroup?
}

/**
 * The receiver is already a ViewFinder, so no cast is needed; it is passed as both host and
 * argument.
 */
fun ViewFinder.getFlContent(): FrameLayout? {
    return this.findView(this, R.id.fl_content) as FrameLayout?
}

fun ViewFinder.getRbType1(): RadioButton? {
    return this.findView(this, R.id.rb_type1) as RadioButton?
}

fun ViewFinder.getRbType2(): RadioButton? {
    return this.findView(this, R.id.rb_type2) as RadioButton?
}

fun ViewFinder.getRbType3(): RadioButton? {
    return this.findView(this, R.id.rb_type3) as RadioButton?
}

fun ViewFinder.getRbType4(): RadioButton? {
    return this.findView(this, R.id.rb_type4) as RadioButton?
}

fun ViewFinder.getRgType(): RadioGroup? {
    return this.findView(this, R.id.rg_type) as RadioGroup?
}
