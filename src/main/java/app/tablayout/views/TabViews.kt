package app.tablayout.views

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.getTabLayout(): BltTabLayout {
    // The cast throws ClassCastException when this Activity does not implement ViewFinder. Nothing
    // checks this at compile time, so every host screen must implement it.
    return with(this as ViewFinder) { findView(R.id.tab_layout) }
}

fun Fragment.getTabLayout(): BltTabLayout {
    return with(this as ViewFinder) { findView(R.id.tab_layout) }
}

/**
 * This overload takes an explicit ViewFinder, so no cast happens. The Activity and Fragment
 * versions route through the same findView call.
 */
fun ViewFinder.getTabLayout(): BltTabLayout {
    return findView(R.id.tab_layout)
}

fun Activity.getViewPager2(): ViewPager2 {
    return with(this as ViewFinder) { findView(R.id.view_pager2) }
}

fun Fragment.getViewPager2(): ViewPager2 {
    return with(this as ViewFinder) { findView(R.id.view_pager2) }
}

fun ViewFinder.getViewPager2(): ViewPager2 {
    return findView(R.id.view_pager2)
}
