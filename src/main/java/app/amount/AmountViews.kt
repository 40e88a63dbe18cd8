package app.amount

import android.view.View
import android.widget.TextView

import com.gardevik.homemodule.R

/**
 * Returns null when R.id.tvAmount is absent from this view's tree.
 */
fun View.findTvAmount(): TextView? {
    return findViewById(R.id.tvAmount)
}


fun View.findTvName(): TextView? {
    return findViewById(R.id.tvName)
}
