package ui.coupon.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

// Looks up the layout's views through the host's ViewFinder; the host must implement ViewFinder.

inline fun Activity.findBltTvUse(): BltTextView? {
    // The cast throws ClassCastException when the Activity does not implement ViewFinder. The
    // finder is passed both as receiver and as argument, so the host looks the id up in its own
    // views.
    val finder = this as ViewFinder
    // The nullable cast lets a missing view come back as null, but a view of another class under
    // this id still throws ClassCastException.
    return finder.findView(finder, R.id.blt_tv_use) as BltTextView?
}

/**
 * The Fragment itself must implement ViewFinder. Its Activity implementing it is not enough,
 * because the cast is on this.
 */
inline fun Fragment.findBltTvUse(): BltTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.blt_tv_use) as BltTextView?
}

/**
 * Needs no cast, so use it where the host is already typed as ViewFinder.
 */
inline fun ViewFinder.findBltTvUse(): BltTextView? {
    return findView(this, R.id.blt_tv_use) as BltTextView?
}

/**
 * The ids come from com.gardevik.homemodule.R, so the layout must be one that module's R covers.
 */
inline fun Activity.findClContent(): ConstraintLayout? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_content) as ConstraintLayout?
}

inline fun Fragment.findClContent(): ConstraintLayout? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_content) as ConstraintLayout?
}

inline fun ViewFinder.findClContent(): ConstraintLayout? {
    return findView(this, R.id.cl_content) as ConstraintLayout?
}

inline fun Activity.findIvBottomBg(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_bottom_bg) as ImageView?
}

inline fun Fragment.findIvBottomBg(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_bottom_bg) as ImageView?
}

inline fun ViewFinder.findIvBottomBg(): ImageView? {
    return findView(this, R.id.iv_bottom_bg) as ImageView?
}

inline fun Activity.findIvCouponBg(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_coupon_bg) as ImageView?
}

inline fun Fragment.findIvCouponBg(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_coupon_bg) as ImageView?
}

inline fun ViewFinder.findIvCouponBg(): ImageView? {
    return findView(this, R.id.iv_coupon_bg) as ImageView?
}

inline fun Activity.findIvDel(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_del) as ImageView?
}

inline fun Fragment.findIvDel(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_del) as ImageView?
}

inline fun ViewFinder.findIvDel(): ImageView? {
    return findView(this, R.id.iv_del) as ImageView?
}

inline fun Activity.findIvTopBg(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_top_bg) as ImageView?
}

inline fun Fragment.findIvTopBg(): ImageView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.iv_top_bg) as ImageView?
}

inline fun ViewFinder.findIvTopBg(): ImageView? {
    return findView(this, R.id.iv_top_bg) as ImageView?
}

/**
 * The ui.tip.views package has a findTvContent with the same name that returns BLTextView for
 * R.id.tvContent. The import decides which one runs.
 */
inline fun Activity.findTvContent(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_content) as TextView?
}

inline fun Fragment.findTvContent(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_content) as TextView?
}

inline fun ViewFinder.findTvContent(): TextView? {
    return findView(this, R.id.tv_content) as TextView?
}

/**
 * The name says Tv, but this returns BltTextView, so casting to TextView callers get the subclass.
 */
inline fun Activity.findTvCoupon(): BltTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_coupon) as BltTextView?
}

inline fun Fragment.findTvCoupon(): BltTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_coupon) as BltTextView?
}

inline fun ViewFinder.findTvCoupon(): BltTextView? {
    return findView(this, R.id.tv_coupon) as BltTextView?
}

/**
 * The ui.tip.views package also has findTvTitle, which looks up R.id.tvTitle instead of
 * R.id.tv_title. With both imported, calls are ambiguous.
 */
inline fun Activity.findTvTitle(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_title) as TextView?
}

inline fun Fragment.findTvTitle(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_title) as TextView?
}

inline fun ViewFinder.findTvTitle(): TextView? {
    return findView(this, R.id.tv_title) as TextView?
}
