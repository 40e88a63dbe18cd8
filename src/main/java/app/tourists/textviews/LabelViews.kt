package app.tourists.textviews

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Activities and fragments using these accessors implement ViewFinder.

fun Activity.getTvLabel(): BltTextView? {
    // Throws if the activity is not a ViewFinder. The fragment overload below has the same rule.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_label) as BltTextView?
}

fun Fragment.getTvLabel(): BltTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_label) as BltTextView?
}

fun ViewFinder.getTvLabel(): BltTextView? = findView(this, R.id.tv_label) as BltTextView?

fun Activity.getViewDel(): View? {
    val finder = this as ViewFinder
    // No cast on the result, so any view type under view_del is accepted. Only the receiver cast
    // can throw.
    return finder.findView(finder, R.id.view_del)
}

fun Fragment.getViewDel(): View? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.view_del)
}

fun ViewFinder.getViewDel(): View? = findView(this, R.id.view_del)
