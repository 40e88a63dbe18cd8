package base.ui.views

import android.view.View
import android.widget.CheckBox
import com.gardevik.base.R

/**
 * Looked up again on each read, never cached; null if no cb_tag exists under this view.
 */
val View.cbTag get() = findViewById<CheckBox>(R.id.cb_tag)
