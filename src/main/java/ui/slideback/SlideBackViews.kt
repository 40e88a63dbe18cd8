package ui.slideback

import android.view.View
import com.gardevik.base.R
import com.gardevik.base.widget.SlideBackView

/**
 * Resolves against com.gardevik.base.R; null if the layout lacks this id.
 */
val View.slideBackView get() = findViewById<SlideBackView>(R.id.slideBackView)
