package tourists.views.reason

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Every access repeats the view lookup.
 */
val View.flCheckbox get() = findViewById<FrameLayout>(R.id.flCheckbox)
/**
 * Returns null when cbReason is missing from the layout.
 */
val View.cbReason get() = findViewById<CheckBox>(R.id.cbReason)
val View.tvReason get() = findViewById<TextView>(R.id.tvReason)
