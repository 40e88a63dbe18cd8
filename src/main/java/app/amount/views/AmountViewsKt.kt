package app.amount.views

import android.view.View
import android.widget.TextView

import com.gardevik.homemodule.R

/**
 * Each call searches the subtree again. Callers that use a view repeatedly can keep the result.
 */
fun View.findTvAmount(): TextView? {
    return findViewById(R.id.tvAmount)
}

fun View.findTvName(): TextView? {
    return findViewById(R.id.tvName)
}
