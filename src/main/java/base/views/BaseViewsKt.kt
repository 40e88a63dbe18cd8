package base.views

import android.view.View
import android.widget.LinearLayout
import com.gardevik.base.R

/**
 * Looks up under the receiver's subtree only; null if the layout lacks this id.
 */
val View.empty_view_ll get() = findViewById<LinearLayout>(R.id.empty_view_ll)
