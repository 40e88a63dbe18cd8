package app.trace.views3

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R
import app.view.host.ViewFinder

// Activities and fragments using these accessors implement ViewFinder.

fun Activity.getTabLayout(): BltTabLayout? {
    // The cast throws for any activity that is not a ViewFinder. Only the view lookup below can
    // yield null.
    val finder = this as ViewFinder
    // The nullable cast lets null through but throws if tabLayout resolves to a view other than
    // BltTabLayout.
    return finder.findView(finder, R.id.tabLayout) as BltTabLayout?
}

fun Fragment.getTabLayout(): BltTabLayout? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tabLayout) as BltTabLayout?
}

/**
 * Callers already typed as ViewFinder should use this form, which skips the receiver cast.
 */
fun ViewFinder.getTabLayout(): BltTabLayout? = findView(this, R.id.tabLayout) as BltTabLayout?

fun Activity.getToolBar(): MediumBoldTextView? {
    val finder = this as ViewFinder
    // Despite the accessor's name, the tool_bar id must hold a MediumBoldTextView, or this cast
    // throws.
    return finder.findView(finder, R.id.tool_bar) as MediumBoldTextView?
}

fun Fragment.getToolBar(): MediumBoldTextView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tool_bar) as MediumBoldTextView?
}

fun ViewFinder.getToolBar(): MediumBoldTextView? = findView(this, R.id.tool_bar) as MediumBoldTextView?

fun Activity.getVpTrace(): ViewPager2? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.vp_trace) as ViewPager2?
}

fun Fragment.getVpTrace(): ViewPager2? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.vp_trace) as ViewPager2?
}

fun ViewFinder.getVpTrace(): ViewPager2? = findView(this, R.id.vp_trace) as ViewPager2?
