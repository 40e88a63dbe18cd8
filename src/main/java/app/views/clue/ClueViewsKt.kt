package app.views.clue

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Every property here searches the hierarchy again on each read; in list items, read once per
 * bind.
 */
val View.divider get() = findViewById<View>(R.id.divider)

val View.tv_remarks get() = findViewById<TextView>(R.id.tv_remarks)

val View.tv_date_latest_clue get() = findViewById<TextView>(R.id.tv_date_latest_clue)

val View.iv_header get() = findViewById<ImageView>(R.id.iv_header)

/**
 * Both this and iv_call are looked up as BltTextView, so the layout views must be of that type.
 */
val View.tv_phone_num get() = findViewById<BltTextView>(R.id.tv_phone_num)

val View.iv_call get() = findViewById<BltTextView>(R.id.iv_call)

val View.triangleView get() = findViewById<ImageView>(R.id.triangleView)

val View.tv_area get() = findViewById<BltTextView>(R.id.tv_area)
