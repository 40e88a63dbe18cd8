package app.ui.emptystate

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.trace.R

/**
 * Resolves against this module's R, so the id must exist in its resources.
 */
val View.empty_view_ll get() = findViewById<LinearLayout>(R.id.empty_view_ll)

val View.tv_msg get() = findViewById<TextView>(R.id.tv_msg)
