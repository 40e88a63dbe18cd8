package app.widget.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * Each view id has three accessors for Activity, Fragment and ViewFinder receivers. The Activity
 * and Fragment versions throw ClassCastException unless the receiver implements ViewFinder. All
 * three return null when findView finds nothing. The ids resolve through this module's R class, so
 * they only match layouts that declare them. A view with the id but of another class fails the
 * cast with ClassCastException.
 */
fun Activity.getClContainer(): BLConstraintLayout? = (this as ViewFinder).findView(this, R.id.clContainer) as BLConstraintLayout?

fun Fragment.getClContainer(): BLConstraintLayout? = (this as ViewFinder).findView(this, R.id.clContainer) as BLConstraintLayout?

fun ViewFinder.getClContainer(): BLConstraintLayout? = findView(this, R.id.clContainer) as BLConstraintLayout?

fun Activity.getIvHeader(): ImageView? = (this as ViewFinder).findView(this, R.id.ivHeader) as ImageView?

fun Fragment.getIvHeader(): ImageView? = (this as ViewFinder).findView(this, R.id.ivHeader) as ImageView?

fun ViewFinder.getIvHeader(): ImageView? = findView(this, R.id.ivHeader) as ImageView?

fun Activity.getTvGrab(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvGrab) as BLTextView?

fun Fragment.getTvGrab(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvGrab) as BLTextView?

fun ViewFinder.getTvGrab(): BLTextView? = findView(this, R.id.tvGrab) as BLTextView?

fun Activity.getTvMask(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvMask) as BLTextView?

fun Fragment.getTvMask(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvMask) as BLTextView?

fun ViewFinder.getTvMask(): BLTextView? = findView(this, R.id.tvMask) as BLTextView?

fun Activity.getTvOrderPlace(): TextView? = (this as ViewFinder).findView(this, R.id.tvOrderPlace) as TextView?

fun Fragment.getTvOrderPlace(): TextView? = (this as ViewFinder).findView(this, R.id.tvOrderPlace) as TextView?

fun ViewFinder.getTvOrderPlace(): TextView? = findView(this, R.id.tvOrderPlace) as TextView?

fun Activity.getTvPushId(): TextView? = (this as ViewFinder).findView(this, R.id.tvPushId) as TextView?

fun Fragment.getTvPushId(): TextView? = (this as ViewFinder).findView(this, R.id.tvPushId) as TextView?

fun ViewFinder.getTvPushId(): TextView? = findView(this, R.id.tvPushId) as TextView?

fun Activity.getTvRateType(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvRateType) as BLTextView?

fun Fragment.getTvRateType(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvRateType) as BLTextView?

fun ViewFinder.getTvRateType(): BLTextView? = findView(this, R.id.tvRateType) as BLTextView?

fun Activity.getTvTripTime(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvTripTime) as BLTextView?

fun Fragment.getTvTripTime(): BLTextView? = (this as ViewFinder).findView(this, R.id.tvTripTime) as BLTextView?

fun ViewFinder.getTvTripTime(): BLTextView? = findView(this, R.id.tvTripTime) as BLTextView?
