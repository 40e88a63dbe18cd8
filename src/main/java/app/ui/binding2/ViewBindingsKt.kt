package app.ui.binding2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Casts the activity to ViewFinder, so calling this on an activity that does not implement it
 * throws ClassCastException.
 */
fun Activity.getIvAvatar(): SimpleDraweeView? {
    val finder = this as ViewFinder
    // Every lookup here and below casts with "as Type?": a missing view yields null, but a view of
    // another type throws.
    return finder.findView(finder, R.id.ivAvatar) as SimpleDraweeView?
}

/**
 * Same rule for fragments: the fragment must implement ViewFinder, or the cast throws.
 */
fun Fragment.getIvAvatar(): SimpleDraweeView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivAvatar) as SimpleDraweeView?
}

fun Activity.getTvAppointmentTime(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvAppointmentTime) as TextView?
}

fun Fragment.getTvAppointmentTime(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvAppointmentTime) as TextView?
}

fun Activity.getTvCommunity(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvCommunity) as TextView?
}

fun Fragment.getTvCommunity(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvCommunity) as TextView?
}

fun Activity.getTvHouseNum(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvHouseNum) as TextView?
}

fun Fragment.getTvHouseNum(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvHouseNum) as TextView?
}

fun Activity.getTvRent(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvRent) as TextView?
}

fun Fragment.getTvRent(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvRent) as TextView?
}

/**
 * tvSelect must be a BLTextView in the layout, or the cast throws.
 */
fun Activity.getTvSelect(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvSelect) as BLTextView?
}

fun Fragment.getTvSelect(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvSelect) as BLTextView?
}

fun Activity.getTvTime(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTime) as TextView?
}

fun Fragment.getTvTime(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTime) as TextView?
}

/**
 * tvTitle must be a MediumBoldTextView in the layout, or the cast throws.
 */
fun Activity.getTvTitle(): MediumBoldTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTitle) as MediumBoldTextView?
}

fun Fragment.getTvTitle(): MediumBoldTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTitle) as MediumBoldTextView?
}

fun Activity.getTvUserName(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvUserName) as TextView?
}

fun Fragment.getTvUserName(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvUserName) as TextView?
}

/**
 * The ViewFinder versions skip the cast of the receiver, so they work for any finder, not only
 * activities and fragments.
 */
fun ViewFinder.getIvAvatar(): SimpleDraweeView? {
    // The finder passes itself as the lookup root, as the Activity and Fragment versions above do.
    return findView(this, R.id.ivAvatar) as SimpleDraweeView?
}

fun ViewFinder.getTvAppointmentTime(): TextView? {
    return findView(this, R.id.tvAppointmentTime) as TextView?
}

fun ViewFinder.getTvCommunity(): TextView? {
    return findView(this, R.id.tvCommunity) as TextView?
}

fun ViewFinder.getTvHouseNum(): TextView? {
    return findView(this, R.id.tvHouseNum) as TextView?
}

fun ViewFinder.getTvRent(): TextView? {
    return findView(this, R.id.tvRent) as TextView?
}

fun ViewFinder.getTvSelect(): BLTextView? {
    return findView(this, R.id.tvSelect) as BLTextView?
}

fun ViewFinder.getTvTime(): TextView? {
    return findView(this, R.id.tvTime) as TextView?
}

fun ViewFinder.getTvTitle(): MediumBoldTextView? {
    return findView(this, R.id.tvTitle) as MediumBoldTextView?
}

fun ViewFinder.getTvUserName(): TextView? {
    return findView(this, R.id.tvUserName) as TextView?
}
