package view.finder.tourist

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.CommuteCompanyLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Casting the Activity to ViewFinder throws ClassCastException if it does not implement
 * ViewFinder. The nullable cast lets an absent view come back as null, while a view of a different
 * class still throws.
 */
fun Activity.findClContainerInActivity(): ConstraintLayout? = with(this as ViewFinder) { findView(R.id.cl_container) as ConstraintLayout? }

fun Activity.findIvHeadPortraitInActivity(): ImageView? = with(this as ViewFinder) { findView(R.id.iv_head_portrait) as ImageView? }

fun Activity.findLlTitleInActivity(): CommuteCompanyLayout? = with(this as ViewFinder) { findView(R.id.ll_title) as CommuteCompanyLayout? }

fun Activity.findTvAddressInActivity(): BltTextView? = with(this as ViewFinder) { findView(R.id.tv_address) as BltTextView? }

fun Activity.findTvCallStatusInActivity(): BltTextView? = with(this as ViewFinder) { findView(R.id.tv_call_status) as BltTextView? }

fun Activity.findTvDateInActivity(): TextView? = with(this as ViewFinder) { findView(R.id.tv_date) as TextView? }

fun Activity.findTvGrobInActivity(): BltTextView? = with(this as ViewFinder) { findView(R.id.tv_grob) as BltTextView? }

fun Activity.findTvGrobStatusInActivity(): BltTextView? = with(this as ViewFinder) { findView(R.id.tv_grob_status) as BltTextView? }

/**
 * tv_title is typed MediumBoldTextView here. The house2 finders read a separate id, tvTitle, as a
 * plain TextView, so the two names are not interchangeable.
 */
fun Activity.findTvTitleInActivity(): MediumBoldTextView? = with(this as ViewFinder) { findView(R.id.tv_title) as MediumBoldTextView? }

/**
 * The Fragment variants need the Fragment itself to implement ViewFinder. Being hosted by a
 * ViewFinder Activity is not enough.
 */
fun Fragment.findClContainerInFragment(): ConstraintLayout? = with(this as ViewFinder) { findView(R.id.cl_container) as ConstraintLayout? }

fun Fragment.findIvHeadPortraitInFragment(): ImageView? = with(this as ViewFinder) { findView(R.id.iv_head_portrait) as ImageView? }

fun Fragment.findLlTitleInFragment(): CommuteCompanyLayout? = with(this as ViewFinder) { findView(R.id.ll_title) as CommuteCompanyLayout? }

fun Fragment.findTvAddressInFragment(): BltTextView? = with(this as ViewFinder) { findView(R.id.tv_address) as BltTextView? }

fun Fragment.findTvCallStatusInFragment(): BltTextView? = with(this as ViewFinder) { findView(R.id.tv_call_status) as BltTextView? }

fun Fragment.findTvDateInFragment(): TextView? = with(this as ViewFinder) { findView(R.id.tv_date) as TextView? }

fun Fragment.findTvGrobInFragment(): BltTextView? = with(this as ViewFinder) { findView(R.id.tv_grob) as BltTextView? }

fun Fragment.findTvGrobStatusInFragment(): BltTextView? = with(this as ViewFinder) { findView(R.id.tv_grob_status) as BltTextView? }

fun Fragment.findTvTitleInFragment(): MediumBoldTextView? = with(this as ViewFinder) { findView(R.id.tv_title) as MediumBoldTextView? }

/**
 * The View variants skip the receiver cast, so they only fail when the found view has the wrong
 * type. Ids resolve through com.gardevik.tourists.R, the same R used by the house2 finders.
 */
fun ViewFinder.findClContainerInView(): ConstraintLayout? = findView(R.id.cl_container) as ConstraintLayout?

fun ViewFinder.findIvHeadPortraitInView(): ImageView? = findView(R.id.iv_head_portrait) as ImageView?

fun ViewFinder.findLlTitleInView(): CommuteCompanyLayout? = findView(R.id.ll_title) as CommuteCompanyLayout?

fun ViewFinder.findTvAddressInView(): BltTextView? = findView(R.id.tv_address) as BltTextView?

fun ViewFinder.findTvCallStatusInView(): BltTextView? = findView(R.id.tv_call_status) as BltTextView?

fun ViewFinder.findTvDateInView(): TextView? = findView(R.id.tv_date) as TextView?

fun ViewFinder.findTvGrobInView(): BltTextView? = findView(R.id.tv_grob) as BltTextView?

fun ViewFinder.findTvGrobStatusInView(): BltTextView? = findView(R.id.tv_grob_status) as BltTextView?

fun ViewFinder.findTvTitleInView(): MediumBoldTextView? = findView(R.id.tv_title) as MediumBoldTextView?
