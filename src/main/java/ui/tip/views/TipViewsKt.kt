package ui.tip.views

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

// Looks up the layout's views through the host's ViewFinder; the host must implement ViewFinder.

inline fun Activity.findTvConfirm(): BLTextView? {
    // These ids are camelCase, unlike the snake_case ids in the coupon layout. The two sets are
    // separate resources even when names match.
    val finder = this as ViewFinder
    // This returns null when tvConfirm is absent. It throws if the view there is not a BLTextView.
    return finder.findView(finder, R.id.tvConfirm) as BLTextView?
}

inline fun Fragment.findTvConfirm(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvConfirm) as BLTextView?
}

inline fun ViewFinder.findTvConfirm(): BLTextView? {
    return findView(this, R.id.tvConfirm) as BLTextView?
}

/**
 * This shares its name with the ui.coupon.views version, but the return type is BLTextView, not
 * TextView.
 */
inline fun Activity.findTvContent(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvContent) as BLTextView?
}

inline fun Fragment.findTvContent(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvContent) as BLTextView?
}

inline fun ViewFinder.findTvContent(): BLTextView? {
    return findView(this, R.id.tvContent) as BLTextView?
}

inline fun Activity.findTvStarLevelTip(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvStarLevelTip) as BLTextView?
}

inline fun Fragment.findTvStarLevelTip(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvStarLevelTip) as BLTextView?
}

inline fun ViewFinder.findTvStarLevelTip(): BLTextView? {
    return findView(this, R.id.tvStarLevelTip) as BLTextView?
}

inline fun Activity.findTvSubContent(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvSubContent) as BLTextView?
}

inline fun Fragment.findTvSubContent(): BLTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvSubContent) as BLTextView?
}

inline fun ViewFinder.findTvSubContent(): BLTextView? {
    return findView(this, R.id.tvSubContent) as BLTextView?
}

/**
 * This returns plain TextView, so it also accepts a BLTextView placed under tvTip.
 */
inline fun Activity.findTvTip(): TextView?{
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTip) as TextView?
}

inline fun Fragment.findTvTip(): TextView?{
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTip) as TextView?
}

inline fun ViewFinder.findTvTip(): TextView?{
    return findView(this, R.id.tvTip) as TextView?
}

/**
 * The id here is R.id.tvTitle. The coupon helper with the same name uses R.id.tv_title.
 */
inline fun Activity.findTvTitle(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTitle) as TextView?
}

inline fun Fragment.findTvTitle(): TextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTitle) as TextView?
}

inline fun ViewFinder.findTvTitle(): TextView? {
    return findView(this, R.id.tvTitle) as TextView?
}
