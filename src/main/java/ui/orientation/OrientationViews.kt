package ui.orientation

import android.view.View
import android.widget.Space
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * Each lookup searches this view's subtree and returns null when no view with that id exists, so
 * callers must handle a missing child.
 */
fun View.findGuideline(): Space? {
    return findViewById(R.id.guideline)
}
fun View.findActionText(): BLTextView? {
    return findViewById(R.id.tvAction)
}
fun View.findOrientationText(): TextView? {
    return findViewById(R.id.tv_orientation)
}
fun View.findOrientationTitleText(): TextView? {
    return findViewById(R.id.tv_orientation_title)
}
