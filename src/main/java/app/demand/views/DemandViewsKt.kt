package app.demand.views

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * Ids come from the homemodule R class. Each lookup walks this view's subtree and returns the
 * first match, or null when none is found.
 */
fun View.findRvDemand(): RecyclerView? {
    return findViewById(R.id.rvDemand)
}

/**
 * Declared as BLTextView from com.noober.background. The view under tvConfirm must be that class,
 * or the cast throws.
 */
fun View.findTvConfirm(): BLTextView? {
    return findViewById(R.id.tvConfirm)
}

fun View.findTvDesc(): TextView? {
    return findViewById(R.id.tvDesc)
}

fun View.findTvMore(): TextView? {
    return findViewById(R.id.tvMore)
}
