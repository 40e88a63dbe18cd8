package app.views.select

import android.view.View

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * The id comes from the base module's R; it returns null if absent.
 */
val View.tv_sel get() = findViewById<BltTextView>(R.id.tv_sel)
