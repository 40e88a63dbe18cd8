package app.viewbind.base

import android.view.View
import android.widget.TextView

import com.gardevik.base.R.id as BaseViewIds

/**
 * Returns null when no view with this id is in the hierarchy under the receiver, so callers must
 * handle a missing divider.
 */
fun View.findDivider() = findViewById<View>(BaseViewIds.divider)

fun View.findTvContent() = findViewById<TextView>(BaseViewIds.tv_content)

fun View.findTvKnow() = findViewById<TextView>(BaseViewIds.tv_know)
