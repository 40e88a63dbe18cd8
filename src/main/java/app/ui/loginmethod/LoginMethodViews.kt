package app.ui.loginmethod

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Searches only below the receiver, so call it on the dialog or root view that contains the
 * button.
 */
val View.btnCancel get() = findViewById<TextView>(R.id.btnCancel)

val View.btnConfirm get() = findViewById<TextView>(R.id.btnConfirm)

val View.clSms get() = findViewById<ConstraintLayout>(R.id.clSms)

val View.clWx get() = findViewById<ConstraintLayout>(R.id.clWx)

val View.ivSms get() = findViewById<ImageView>(R.id.ivSms)

val View.ivWx get() = findViewById<ImageView>(R.id.ivWx)

val View.tvSms get() = findViewById<TextView>(R.id.tvSms)

/**
 * Casts to MediumBoldTextView, unlike the TextView getters beside it; the layout must use that
 * widget.
 */
val View.tvTitle get() = findViewById<MediumBoldTextView>(R.id.tvTitle)

val View.tvWx get() = findViewById<TextView>(R.id.tvWx)
