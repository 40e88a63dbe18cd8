package ui.reason2

import android.app.Activity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * This cast to ViewFinder throws if the receiver does not implement it, while a missing view comes
 * back as null. The same holds for all nine helpers here.
 */
fun Activity.getReasonCheckBox() = (this as ViewFinder).let { it.findView<CheckBox?>(it, R.id.cbReason) }

fun Fragment.getReasonCheckBox() = (this as ViewFinder).let { it.findView<CheckBox?>(it, R.id.cbReason) }

fun ViewFinder.getReasonCheckBox() = this.findView(this, R.id.cbReason) as CheckBox?


fun Activity.getCheckboxContainer() = (this as ViewFinder).let { it.findView<FrameLayout?>(it, R.id.flCheckbox) }

fun Fragment.getCheckboxContainer() = (this as ViewFinder).let { it.findView<FrameLayout?>(it, R.id.flCheckbox) }

fun ViewFinder.getCheckboxContainer() = this.findView(this, R.id.flCheckbox) as FrameLayout?


fun Activity.getReasonText() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvReason) }

fun Fragment.getReasonText() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvReason) }

fun ViewFinder.getReasonText() = this.findView(this, R.id.tvReason) as TextView?
