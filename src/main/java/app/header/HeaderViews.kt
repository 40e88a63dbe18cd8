package app.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.R

/**
 * Ids come from the base module's R, so these work on any layout that includes the base header
 * views.
 */
val View.iv_header_portrait get() = findViewById<ImageView>(R.id.iv_header_portrait)
val View.tv_name get() = findViewById<TextView>(R.id.tv_name)
val View.tv_time get() = findViewById<TextView>(R.id.tv_time)
val View.tv_content get() = findViewById<TextView>(R.id.tv_content)
