package rn0

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each lookup searches this view and its descendants on every call and returns null when the id is
 * absent; callers should cache the result.
 */
fun View.getTvSevenDaysOpenRecord(): MediumBoldTextView? {
    return findViewById(R.id.tvSevenDaysOpenRecord)
}

fun View.getTvOpenRecord(): BLTextView? {
    return findViewById(R.id.tvOpenRecord)
}

fun View.getViewPager(): ViewPager2? {
    return findViewById(R.id.viewPager)
}

fun View.getTvYesterdayOpenRecord(): MediumBoldTextView? {
    // The resource id is spelled tvYestodayOpenRecord; renaming the function alone leaves the
    // layout id unchanged.
    return findViewById(R.id.tvYestodayOpenRecord)
}

fun View.getTvCallRecord(): BLTextView? {
    return findViewById(R.id.tvCallRecord)
}

fun View.getTvOrderSeeHouse(): BLTextView? {
    return findViewById(R.id.tvOrderSeeHouse)
}
