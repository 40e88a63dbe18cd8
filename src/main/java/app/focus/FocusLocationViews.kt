package app.focus

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.noober.background.view.BLFrameLayout
import com.gardevik.trace.R

/**
 * Its id is llAddFocusLocation, but the result is typed as BLFrameLayout, so that id must name a
 * frame layout.
 */
fun View.findAddFocusLocationLayout(): BLFrameLayout? {
    return findViewById(R.id.llAddFocusLocation)
}


/**
 * Returns null when refresh_layout is not below this view.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refresh_layout)
}


fun View.findRvLocation(): RecyclerView? {
    return findViewById(R.id.rv_location)
}


fun View.findTvAddFocusLocation(): TextView? {
    return findViewById(R.id.tv_add_focus_location)
}


/**
 * Uses com.gardevik.trace.R.id.tv_title; the other packages' findTvTitle use a tvTitle id.
 */
fun View.findTvTitle(): TextView? {
    return findViewById(R.id.tv_title)
}
