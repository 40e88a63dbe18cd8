package ui.toolbar.views

import android.view.View
import com.gardevik.base.widget.BltToolbar
import com.gardevik.trace.R

/**
 * Searches this view and its children only, so call it on a root that contains the toolbar.
 */
fun View.findToolbar(): BltToolbar? = findViewById(R.id.toolbar)
