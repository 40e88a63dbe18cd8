package app.tourists.views9

import android.view.View

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.tourists.R

/**
 * The id is "wv" despite the function name; rename both together.
 */
fun View.findWebView(): LollipopFixedWebView? = findViewById(R.id.wv)

fun View.findTvSubmit(): BltTextView? = findViewById(R.id.tvSubmit)

fun View.findTvCancel(): BltTextView? = findViewById(R.id.tvCancel)
