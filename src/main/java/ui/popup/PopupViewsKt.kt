package ui.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R.id as ViewIds

/**
 * Returns null when no descendant carries this id; the cast to the declared type is unchecked, so
 * a different widget type under this id fails at the call site.
 */
fun View.findTvTitle(): MediumBoldTextView? = findViewById(ViewIds.tvTitle)

fun View.findTvDesc(): BLTextView? = findViewById(ViewIds.tvDesc)

fun View.findRvContent(): RecyclerView? = findViewById(ViewIds.rvContent)

fun View.findTvClose(): BLTextView? = findViewById(ViewIds.tvClose)
