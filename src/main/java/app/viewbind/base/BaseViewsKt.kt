package app.viewbind.base

import android.view.View
import android.widget.TextView

import com.gardevik.base.R

/**
 * Returns null when no view with this id is in the hierarchy under the receiver, so callers must
 * handle a missing divider.
 */
fun View.findDivider() = findViewById<View>(R.id.divider)

fun View.findTvContent() = findViewById<TextView>(R.id.tv_content)

fun View.findTvKnow() = findViewById<TextView>(R.id.tv_know)
