package ui.submit.views

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.tourists.R

// Looks up the layout's views through the host's ViewFinder; the host must implement ViewFinder.

inline fun Activity.findTvCancel(): BltTextView? {
    // The cast throws when the Activity does not implement ViewFinder. The ids come from
    // com.gardevik.tourists.R.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvCancel) as BltTextView?
}

inline fun Fragment.findTvCancel(): BltTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvCancel) as BltTextView?
}

inline fun ViewFinder.findTvCancel(): BltTextView? {
    return findView(this, R.id.tvCancel) as BltTextView?
}

inline fun Activity.findTvSubmit(): BltTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvSubmit) as BltTextView?
}

inline fun Fragment.findTvSubmit(): BltTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvSubmit) as BltTextView?
}

inline fun ViewFinder.findTvSubmit(): BltTextView? {
    return findView(this, R.id.tvSubmit) as BltTextView?
}

/**
 * The function name differs from the id, which is R.id.wv. Renaming the id in the layout breaks
 * this lookup.
 */
inline fun Activity.findWebView(): LollipopFixedWebView? {
    val finder = this as ViewFinder
    // This returns null when wv is absent. It throws if the view is a plain WebView and not a
    // LollipopFixedWebView.
    return finder.findView(finder, R.id.wv) as LollipopFixedWebView?
}

inline fun Fragment.findWebView(): LollipopFixedWebView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.wv) as LollipopFixedWebView?
}

inline fun ViewFinder.findWebView(): LollipopFixedWebView? {
    return findView(this, R.id.wv) as LollipopFixedWebView?
}
