package app.home.expandable

import android.view.View
import android.widget.Space
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.ExpandableTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Searches this view and its descendants by id and returns null when the id is absent.
 */
fun View.findSpaceTop(): Space? {
    return findViewById<Space>(R.id.spaceTop)
}

fun View.findTvExpandControllerView(): BltTextView? {
    return findViewById<BltTextView>(R.id.tvExpandControllerView)
}

fun View.findTvText(): ExpandableTextView? {
    return findViewById<ExpandableTextView>(R.id.tvText)
}

/**
 * The same id lookup exists in other packages, so import these extensions by package to pick the
 * intended one.
 */
fun View.findTvTime(): TextView? {
    return findViewById<TextView>(R.id.tvTime)
}

fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById<MediumBoldTextView>(R.id.tvTitle)
}
