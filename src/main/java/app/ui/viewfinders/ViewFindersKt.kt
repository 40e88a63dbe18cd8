package app.ui.viewfinders

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

import app.view.host.ViewFinder

// Activities and fragments passed here are expected to implement [ViewFinder]; views are looked up through it.

fun Activity.findBltTvMiddle(): BltTextView? =
    (this as ViewFinder).findView(this, R.id.blt_tv_middle) as BltTextView?

fun Fragment.findBltTvMiddle(): BltTextView? =
    (this as ViewFinder).findView(this, R.id.blt_tv_middle) as BltTextView?

fun ViewFinder.findBltTvMiddle(): BltTextView? = findView(this, R.id.blt_tv_middle) as BltTextView?



fun Activity.findBltTvProduct(): BltTextView? =
    (this as ViewFinder).findView(this, R.id.blt_tv_product) as BltTextView?

fun Fragment.findBltTvProduct(): BltTextView? =
    (this as ViewFinder).findView(this, R.id.blt_tv_product) as BltTextView?

fun ViewFinder.findBltTvProduct(): BltTextView? = findView(this, R.id.blt_tv_product) as BltTextView?



fun Activity.findBltTvTest(): BltTextView? =
    (this as ViewFinder).findView(this, R.id.blt_tv_test) as BltTextView?

fun Fragment.findBltTvTest(): BltTextView? =
    (this as ViewFinder).findView(this, R.id.blt_tv_test) as BltTextView?

fun ViewFinder.findBltTvTest(): BltTextView? = findView(this, R.id.blt_tv_test) as BltTextView?

fun Activity.findClContainer(): ConstraintLayout? =
    (this as ViewFinder).findView(this, R.id.cl_container) as ConstraintLayout?

fun Fragment.findClContainer(): ConstraintLayout? =
    (this as ViewFinder).findView(this, R.id.cl_container) as ConstraintLayout?

fun ViewFinder.findClContainer(): ConstraintLayout? = findView(this, R.id.cl_container) as ConstraintLayout?

fun Activity.findTvConfigName(): TextView? =
    (this as ViewFinder).findView(this, R.id.tv_config_name) as TextView?

fun Fragment.findTvConfigName(): TextView? =
    (this as ViewFinder).findView(this, R.id.tv_config_name) as TextView?

fun ViewFinder.findTvConfigName(): TextView? = findView(this, R.id.tv_config_name) as TextView?

fun Activity.findViewDivider(): View? = (this as ViewFinder).findView(this, R.id.view_divider)

/**
 * Fails with ClassCastException if the fragment does not implement ViewFinder. Unlike most finders
 * here there is no narrowing cast, so any view type stored under view_divider is returned as a
 * plain View.
 */
fun Fragment.findViewDivider(): View? = (this as ViewFinder).findView(this, R.id.view_divider)

/**
 * The receiver is both the lookup service and the host passed to findView. A missing view yields
 * null rather than an exception.
 */
fun ViewFinder.findViewDivider(): View? = findView(this, R.id.view_divider)
