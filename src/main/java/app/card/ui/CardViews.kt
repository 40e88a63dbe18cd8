package app.card.ui

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder; views are looked up through it.
fun Activity.getClContainer() = (this as ViewFinder).run { findView(this, R.id.cl_container) as ConstraintLayout? }

/**
 * The Fragment is cast to ViewFinder and fails with ClassCastException if it does not implement
 * it.
 */
fun Fragment.getClContainer() = (this as ViewFinder).run { findView(this, R.id.cl_container) as ConstraintLayout? }

/**
 * All ids here come from the tourists module, so these getters return null for layouts outside it.
 */
fun ViewFinder.getClContainer() = findView(this, R.id.cl_container) as ConstraintLayout?

fun Activity.getDraweeViewCover() = (this as ViewFinder).run { findView(this, R.id.draweeViewCover) as SimpleDraweeView? }

/**
 * Only a missing view gives null; a plain ImageView under draweeViewCover throws on the
 * SimpleDraweeView cast.
 */
fun Fragment.getDraweeViewCover() = (this as ViewFinder).run { findView(this, R.id.draweeViewCover) as SimpleDraweeView? }

fun ViewFinder.getDraweeViewCover() = findView(this, R.id.draweeViewCover) as SimpleDraweeView?

fun Activity.getTvAddress() = (this as ViewFinder).run { findView(this, R.id.tvAddress) as TextView? }

fun Fragment.getTvAddress() = (this as ViewFinder).run { findView(this, R.id.tvAddress) as TextView? }

fun ViewFinder.getTvAddress() = findView(this, R.id.tvAddress) as TextView?

fun Activity.getTvDesc() = (this as ViewFinder).run { findView(this, R.id.tvDesc) as TextView? }

fun Fragment.getTvDesc() = (this as ViewFinder).run { findView(this, R.id.tvDesc) as TextView? }

fun ViewFinder.getTvDesc() = findView(this, R.id.tvDesc) as TextView?

fun Activity.getTvGetCommission() = (this as ViewFinder).run { findView(this, R.id.tvGetCommission) as BltTextView? }

/**
 * BltTextView here comes from the base widget package, so a view of another class with that name
 * fails the cast.
 */
fun Fragment.getTvGetCommission() = (this as ViewFinder).run { findView(this, R.id.tvGetCommission) as BltTextView? }

fun ViewFinder.getTvGetCommission() = findView(this, R.id.tvGetCommission) as BltTextView?

fun Activity.getTvRent() = (this as ViewFinder).run { findView(this, R.id.tvRent) as MediumBoldTextView? }

/**
 * tvRent and tvTitle must be MediumBoldTextView in the layout; a plain TextView under either id
 * throws on the cast.
 */
fun Fragment.getTvRent() = (this as ViewFinder).run { findView(this, R.id.tvRent) as MediumBoldTextView? }

fun ViewFinder.getTvRent() = findView(this, R.id.tvRent) as MediumBoldTextView?

fun Activity.getTvTitle() = (this as ViewFinder).run { findView(this, R.id.tvTitle) as MediumBoldTextView? }

fun Fragment.getTvTitle() = (this as ViewFinder).run { findView(this, R.id.tvTitle) as MediumBoldTextView? }

fun ViewFinder.getTvTitle() = findView(this, R.id.tvTitle) as MediumBoldTextView?
