package ui.card2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.R
import com.gardevik.base.widget.MediumBoldTextView

/**
 * Ids resolve from the base module's R, not this app's, so the layout must use those ids.
 */
val View.ivPhoto: ImageView get() = findViewById(R.id.iv_photo)

val View.tvDesc: MediumBoldTextView get() = findViewById(R.id.tv_desc)

val View.tvMonthRent: TextView get() = findViewById(R.id.tv_month_rent)
