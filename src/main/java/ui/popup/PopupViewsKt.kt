package ui.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Returns null when no descendant carries this id; the cast to the declared type is unchecked, so
 * a different widget type under this id fails at the call site.
 */
fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tvTitle)

fun View.findTvDesc(): BLTextView? = findViewById(R.id.tvDesc)

fun View.findRvContent(): RecyclerView? = findViewById(R.id.rvContent)

fun View.findTvClose(): BLTextView? = findViewById(R.id.tvClose)
