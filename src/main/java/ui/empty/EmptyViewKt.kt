package ui.empty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R.id as BaseViewIds

/**
 * These ids come from the base module's resources, so any layout that includes the shared empty
 * view resolves them.
 */
fun View.findEmptyViewLl(): LinearLayout? = findViewById(BaseViewIds.empty_view_ll)

fun View.findTvNoDataTips(): TextView? = findViewById(BaseViewIds.tv_no_data_tips)

fun View.findTvToOrder(): BltTextView? = findViewById(BaseViewIds.tv_to_order)
