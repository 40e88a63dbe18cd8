package app.tourist2

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches view lookups.

inline fun Activity.getClCount(): ConstraintLayout? {
    // The unchecked cast throws ClassCastException if this Activity is not a ViewFinder; null
    // means only that cl_count was not found.
    return (this as ViewFinder).run { findView<ConstraintLayout?>(R.id.cl_count) }
}

inline fun Fragment.getClCount(): ConstraintLayout? {
    return (this as ViewFinder).run { findView<ConstraintLayout?>(R.id.cl_count) }
}

/**
 * Used directly on a ViewFinder receiver, with no cast of the host; the result still throws if
 * cl_count is not a ConstraintLayout.
 */
inline fun ViewFinder.getClCount(): ConstraintLayout? {
    return this.findView(R.id.cl_count) as ConstraintLayout?
}

/**
 * The view must be a SwipeRefreshLayout; any other type under refreshLayout throws rather than
 * returning null.
 */
inline fun Activity.getRefreshLayout(): SwipeRefreshLayout? {
    return (this as ViewFinder).run { findView<SwipeRefreshLayout?>(R.id.refreshLayout) }
}

inline fun Fragment.getRefreshLayout(): SwipeRefreshLayout? {
    return (this as ViewFinder).run { findView<SwipeRefreshLayout?>(R.id.refreshLayout) }
}

inline fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout? {
    return this.findView(R.id.refreshLayout) as SwipeRefreshLayout?
}

inline fun Activity.getRv(): RecyclerView? {
    return (this as ViewFinder).run { findView<RecyclerView?>(R.id.rv) }
}

inline fun Fragment.getRv(): RecyclerView? {
    return (this as ViewFinder).run { findView<RecyclerView?>(R.id.rv) }
}

inline fun ViewFinder.getRv(): RecyclerView? {
    return this.findView(R.id.rv) as RecyclerView?
}

/**
 * BltToolbar is required exactly; a plain toolbar under this id fails the cast.
 */
inline fun Activity.getToolBar(): BltToolbar? {
    return (this as ViewFinder).run { findView<BltToolbar?>(R.id.toolBar) }
}

inline fun Fragment.getToolBar(): BltToolbar? {
    return (this as ViewFinder).run { findView<BltToolbar?>(R.id.toolBar) }
}

inline fun ViewFinder.getToolBar(): BltToolbar? {
    return this.findView(R.id.toolBar) as BltToolbar?
}

/**
 * Cast to TextView, so any TextView subclass is accepted here, unlike the BLTextView accessors,
 * which need that exact subtype.
 */
inline fun Activity.getTvTitle(): TextView? {
    return (this as ViewFinder).run { findView<TextView?>(R.id.tv_title) }
}

inline fun Fragment.getTvTitle(): TextView? {
    return (this as ViewFinder).run { findView<TextView?>(R.id.tv_title) }
}

inline fun ViewFinder.getTvTitle(): TextView? {
    return this.findView(R.id.tv_title) as TextView?
}

inline fun Activity.getTvTitleCount(): TextView? {
    return (this as ViewFinder).run { findView<TextView?>(R.id.tv_title_count) }
}

inline fun Fragment.getTvTitleCount(): TextView? {
    return (this as ViewFinder).run { findView<TextView?>(R.id.tv_title_count) }
}

inline fun ViewFinder.getTvTitleCount(): TextView? {
    return this.findView(R.id.tv_title_count) as TextView?
}

inline fun Activity.getTvUseCoupon(): BLTextView? {
    return (this as ViewFinder).run { findView<BLTextView?>(R.id.tv_use_coupon) }
}

inline fun Fragment.getTvUseCoupon(): BLTextView? {
    return (this as ViewFinder).run { findView<BLTextView?>(R.id.tv_use_coupon) }
}

inline fun ViewFinder.getTvUseCoupon(): BLTextView? {
    return this.findView(R.id.tv_use_coupon) as BLTextView?
}
