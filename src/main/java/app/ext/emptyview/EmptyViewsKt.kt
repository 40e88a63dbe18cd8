package app.ext.emptyview

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * These ids come from the base module's R rather than this module's R, so the
 * layout providing them must use the base ids. The cast to ViewFinder throws on a host without it,
 * while a missing view yields null for callers to check.
 */
val Activity.empty_view_ll: LinearLayout? get() = (this as ViewFinder).findView(this, R.id.empty_view_ll) as LinearLayout?

val Fragment.empty_view_ll: LinearLayout? get() = (this as ViewFinder).findView(this, R.id.empty_view_ll) as LinearLayout?

val ViewFinder.empty_view_ll: LinearLayout? get() = findView(this, R.id.empty_view_ll) as LinearLayout?

val Activity.tv_no_data_tips: TextView? get() = (this as ViewFinder).findView(this, R.id.tv_no_data_tips) as TextView?

val Fragment.tv_no_data_tips: TextView? get() = (this as ViewFinder).findView(this, R.id.tv_no_data_tips) as TextView?

val ViewFinder.tv_no_data_tips: TextView? get() = findView(this, R.id.tv_no_data_tips) as TextView?

val Activity.tv_to_order: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_to_order) as BltTextView?

val Fragment.tv_to_order: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_to_order) as BltTextView?

val ViewFinder.tv_to_order: BltTextView? get() = findView(this, R.id.tv_to_order) as BltTextView?
