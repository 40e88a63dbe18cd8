package app.tourists.views5

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The receiver is cast to ViewFinder unchecked, so calling this on an Activity that does not
 * implement ViewFinder throws ClassCastException rather than returning null.
 */
fun Activity.getBarrier(): Barrier? {
    val viewFinder = this as ViewFinder
    // The safe cast target is nullable, so a missing view yields null, but a view of another type
    // under this id still throws ClassCastException.
    return viewFinder.findCachedViewById(viewFinder, R.id.barrier) as Barrier?
}

/**
 * Same contract as the Activity form: the Fragment itself must implement ViewFinder, and the
 * lookup is handed the finder as its own host.
 */
fun Fragment.getBarrier(): Barrier? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.barrier) as Barrier?
}

/**
 * Every getter here follows one pattern; the id decides the view and the cast decides its expected
 * class, so both must change together when the layout changes.
 */
fun Activity.getIvFlag(): ImageView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.iv_flag) as ImageView?
}

fun Fragment.getIvFlag(): ImageView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.iv_flag) as ImageView?
}

fun Activity.getIvIcon(): ImageView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.iv_icon) as ImageView?
}

fun Fragment.getIvIcon(): ImageView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.iv_icon) as ImageView?
}

/**
 * The declared type must match the class used in the layout XML, since the cast is checked at
 * runtime.
 */
fun Activity.getTvAction(): BltTextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_action) as BltTextView?
}

fun Fragment.getTvAction(): BltTextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_action) as BltTextView?
}

/**
 * Cached lookup means repeated calls should not walk the hierarchy again; callers may still see
 * null before the layout is inflated.
 */
fun Activity.getTvCountDownTimer(): MediumBoldTextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_count_down_timer) as MediumBoldTextView?
}

fun Fragment.getTvCountDownTimer(): MediumBoldTextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_count_down_timer) as MediumBoldTextView?
}

fun Activity.getTvCover(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_cover) as TextView?
}

fun Fragment.getTvCover(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_cover) as TextView?
}

fun Activity.getTvOrderAddress(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_order_address) as TextView?
}

fun Fragment.getTvOrderAddress(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_order_address) as TextView?
}

fun Activity.getTvOrderTime(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_order_time) as TextView?
}

fun Fragment.getTvOrderTime(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_order_time) as TextView?
}

fun Activity.getTvTips(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_tips) as TextView?
}

fun Fragment.getTvTips(): TextView? {
    val viewFinder = this as ViewFinder
    return viewFinder.findCachedViewById(viewFinder, R.id.tv_tips) as TextView?
}

/**
 * These property forms skip the receiver cast, so they only compile on a ViewFinder and cannot
 * fail on that cast.
 */
val ViewFinder.tvTips: TextView?
    get() = findCachedViewById(this, R.id.tv_tips) as TextView?

val ViewFinder.barrier: Barrier?
    get() = findCachedViewById(this, R.id.barrier) as Barrier?

val ViewFinder.ivFlag: ImageView?
    get() = findCachedViewById(this, R.id.iv_flag) as ImageView?

val ViewFinder.ivIcon: ImageView?
    get() = findCachedViewById(this, R.id.iv_icon) as ImageView?

val ViewFinder.tvAction: BltTextView?
    get() = findCachedViewById(this, R.id.tv_action) as BltTextView?

val ViewFinder.tvCountDownTimer: MediumBoldTextView?
    get() = findCachedViewById(this, R.id.tv_count_down_timer) as MediumBoldTextView?

val ViewFinder.tvCover: TextView?
    get() = findCachedViewById(this, R.id.tv_cover) as TextView?

val ViewFinder.tvOrderAddress: TextView?
    get() = findCachedViewById(this, R.id.tv_order_address) as TextView?

val ViewFinder.tvOrderTime: TextView?
    get() = findCachedViewById(this, R.id.tv_order_time) as TextView?
