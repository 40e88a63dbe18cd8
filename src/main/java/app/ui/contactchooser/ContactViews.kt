package app.ui.contactchooser

import android.view.View
import android.widget.ImageView
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

val View.ivClose get() = findViewById<ImageView>(R.id.ivClose)

/**
 * Typed as BLLinearLayout, so the layout must declare that class for this id or the cast fails.
 */
val View.llOnline get() = findViewById<BLLinearLayout>(R.id.llOnline)

val View.llPhone get() = findViewById<BLLinearLayout>(R.id.llPhone)

val View.tvTitle get() = findViewById<MediumBoldTextView>(R.id.tvTitle)
