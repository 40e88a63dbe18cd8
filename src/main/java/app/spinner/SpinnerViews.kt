package app.spinner

import android.view.View
import android.widget.TextView

import com.gardevik.tourists.R

/**
 * 下拉选择
 */
fun View.findTvTitle() = findViewById<TextView>(R.id.tvTitle)
/**
 * The lookups return platform types. Callers should treat the results as nullable.
 */
fun View.findTvSpinnerText() = findViewById<TextView>(R.id.tvSpinnerText)
