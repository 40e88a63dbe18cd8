package app.plate2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Returns null when the receiver's layout lacks the id, for instance a row without the check mark.
 */
val View.iv_icon get() = findViewById<ImageView>(R.id.iv_icon)
val View.tv_plate_name get() = findViewById<TextView>(R.id.tv_plate_name)
val View.iv_checked get() = findViewById<ImageView>(R.id.iv_checked)
