/*
 * Tracks the view on screen in shown and does all swapping in show; the four public calls only
 * choose which view to pass. The target must already have a parent when a status call is made,
 * because show does nothing while the shown view has no parent. Builder gathers the views and
 * attaches the retry listener in build.
 */
package callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/**
 * Shows, in place of a target view, a loading, error or empty view; hideLoading brings the target
 * back. A status view takes the target's layout params beside it in its parent while the target is
 * hidden, so the screen still finds the target's views (a scroll view's only child is swapped
 * instead). A click on the error view calls the retry listener.
 */
class StatusViewController private constructor(
    private val target: View,
    private val loading: View?,
    private val error: View?,
    private val empty: View?,
) {
    /**
     * Equals target until a status view is shown, and again after hideLoading.
     */
    private var shown: View = target

    fun showLoading() = show(loading)

    fun hideLoading() = show(target)

    fun showError() = show(error)

    fun showEmpty() = show(empty)

    private fun show(view: View?) {
        // A status view that was never given to the builder, or one that is already shown, leaves
        // the screen unchanged.
        if (view == null || view === shown) return
        // With no parent there is nothing to swap, and shown keeps its old value.
        val parent = shown.parent as? ViewGroup ?: return
        if (parent is ScrollView || parent is NestedScrollView) {
            // A scroll view holds a single child, so the shown view is taken out and the new one
            // is put at the same index. While a status view shows, the target is out of the
            // hierarchy.
            val index = parent.indexOfChild(shown)
            parent.removeViewAt(index)
            (view.parent as? ViewGroup)?.removeView(view)
            parent.addView(view, index, target.layoutParams)
        } else {
            // Only a previous status view is removed; in this branch the target never leaves its
            // parent.
            if (shown !== target) parent.removeView(shown)
            if (view !== target) {
                (view.parent as? ViewGroup)?.removeView(view)
                // Inserted right after the target, so in a LinearLayout it takes the target's
                // place in the order.
                parent.addView(view, parent.indexOfChild(target) + 1, target.layoutParams)
            }
            // Over the target (any parent but a LinearLayout) the hidden target keeps its layout, so
            // pages inside it (a ViewPager2) still load while a status view shows.
            target.visibility = if (view === target) View.VISIBLE else if (parent is LinearLayout) View.GONE else View.INVISIBLE
        }
        shown = view
    }

    class Builder {
        private var target: View? = null
        private var loading: View? = null
        private var error: View? = null
        private var empty: View? = null
        private var retry: View.OnClickListener? = null

        fun setTarget(view: View) = apply { target = view }

        fun setLoading(view: View) = apply { loading = view }

        fun setError(view: View) = apply { error = view }

        fun setEmpty(view: View) = apply { empty = view }

        fun setRetryListener(listener: View.OnClickListener) = apply { retry = listener }

        fun build(): StatusViewController {
            // The listener is attached here, so setRetryListener may be called before or after
            // setError; it only ever applies to the error view.
            error?.setOnClickListener(retry)
            // target!! throws if setTarget was never called; the other three views may stay null.
            return StatusViewController(target!!, loading, error, empty)
        }
    }
}
