package app.visitor

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * The view under R.id.tvVisitorData must be a BLTextView, or the implicit cast fails.
 */
fun View.findTvVisitorData(): BLTextView? {
    return findViewById(R.id.tvVisitorData)
}


fun View.findTvVisitorMessage(): BLTextView? {
    return findViewById(R.id.tvVisitorMessage)
}


/**
 * Returns null when viewPager2 is not found under this view.
 */
fun View.findViewPager2(): ViewPager2? {
    return findViewById(R.id.viewPager2)
}
