package app.zenvovo

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The cast to ViewFinder fails at runtime for an Activity or Fragment that does not implement it.
 */
fun Activity.findEtCommission(): EditText = (this as ViewFinder).run { findView(R.id.etCommission) }
fun Fragment.findEtCommission(): EditText = (this as ViewFinder).run { findView(R.id.etCommission) }

fun Activity.findLlContent(): LinearLayout = (this as ViewFinder).run { findView(R.id.llContent) }
fun Fragment.findLlContent(): LinearLayout = (this as ViewFinder).run { findView(R.id.llContent) }

/**
 * This tvCancel is a BLTextView under the id tvCancel, unlike the rent picker's TextView under
 * tv_cancel; the package decides which one is called.
 */
fun Activity.findTvCancel(): BLTextView = (this as ViewFinder).run { findView(R.id.tvCancel) }
fun Fragment.findTvCancel(): BLTextView = (this as ViewFinder).run { findView(R.id.tvCancel) }

fun Activity.findTvConfirm(): BLTextView = (this as ViewFinder).run { findView(R.id.tvConfirm) }
fun Fragment.findTvConfirm(): BLTextView = (this as ViewFinder).run { findView(R.id.tvConfirm) }

fun Activity.findTvTitle(): MediumBoldTextView = (this as ViewFinder).run { findView(R.id.tvTitle) }
fun Fragment.findTvTitle(): MediumBoldTextView = (this as ViewFinder).run { findView(R.id.tvTitle) }

/**
 * These ViewFinder overloads return the same views as the Activity and Fragment versions above,
 * minus the cast.
 */
fun ViewFinder.findEtCommission(): EditText = findView(R.id.etCommission)

fun ViewFinder.findLlContent(): LinearLayout = findView(R.id.llContent)

fun ViewFinder.findTvCancel(): BLTextView = findView(R.id.tvCancel)

fun ViewFinder.findTvConfirm(): BLTextView = findView(R.id.tvConfirm)

fun ViewFinder.findTvTitle(): MediumBoldTextView = findView(R.id.tvTitle)
