package app.base.checkable

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.R

/**
 * These ids come from the base module, so any layout using them must declare them there.
 */
val View.fl_root
    get() = findViewById<FrameLayout>(R.id.fl_root)

val View.iv_checked
    get() = findViewById<ImageView>(R.id.iv_checked)

val View.tv_text
    get() = findViewById<TextView>(R.id.tv_text)
