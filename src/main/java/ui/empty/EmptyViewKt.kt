package ui.empty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * These ids come from the base module's resources, so any layout that includes the shared empty
 * view resolves them.
 */
fun View.findEmptyViewLl(): LinearLayout? = findViewById(R.id.empty_view_ll)

fun View.findTvNoDataTips(): TextView? = findViewById(R.id.tv_no_data_tips)

fun View.findTvToOrder(): BltTextView? = findViewById(R.id.tv_to_order)
