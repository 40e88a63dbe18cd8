package tourists.ui.area

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Reads repeat the lookup with no caching, and return null when this id is missing.
 */
val View.toolBar: BltToolbar?
    get() = findViewById(R.id.toolBar)

val View.tvCity: TextView?
    get() = findViewById(R.id.tvCity)

val View.tvArea: TextView?
    get() = findViewById(R.id.tvArea)

val View.tvStatus: TextView?
    get() = findViewById(R.id.tvStatus)

/**
 * The declared LinearLayout type must match the layout, or access throws ClassCastException.
 */
val View.clParent: LinearLayout?
    get() = findViewById(R.id.clParent)
