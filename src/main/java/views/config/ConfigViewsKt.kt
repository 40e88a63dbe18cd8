package views.config

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * Each call searches this view's subtree again and is not cached, so hold the result when using it
 * repeatedly. Null means no descendant carries this id.
 */
fun View.getClContainer(): ConstraintLayout? = findViewById(R.id.cl_container)

fun View.getTvConfigName(): TextView? = findViewById(R.id.tv_config_name)

fun View.getBltTvMiddle(): BltTextView? = findViewById(R.id.blt_tv_middle)

fun View.getBltTvProduct(): BltTextView? = findViewById(R.id.blt_tv_product)

fun View.getBltTvTest(): BltTextView? = findViewById(R.id.blt_tv_test)

fun View.getViewDivider(): View? = findViewById(R.id.view_divider)
