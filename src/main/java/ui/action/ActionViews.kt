package ui.action

import android.view.View
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each getter searches the view tree on every access, so cache the result in tight loops. A
 * missing id yields null and throws on the non-null type.
 */
val View.btnAction: IconTextView get() = findViewById(R.id.btn_action)

val View.iconQ: BLTextView get() = findViewById(R.id.icon_q)

val View.tvQ: MediumBoldTextView get() = findViewById(R.id.tv_q)

val View.iconA: BLTextView get() = findViewById(R.id.icon_a)

val View.tvA: TextView get() = findViewById(R.id.tv_a)
