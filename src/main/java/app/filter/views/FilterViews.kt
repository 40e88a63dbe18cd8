package app.filter.views

import android.view.View
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Each lookup returns null when the layout this view was inflated from has no view with that id.
 */
fun View.findTvInstructs(): BLTextView? = findViewById(R.id.tvInstructs)

fun View.findTvTips(): BLTextView? = findViewById(R.id.tvTips)

fun View.findTvFilter(): TextView? = findViewById(R.id.tvFilter)
