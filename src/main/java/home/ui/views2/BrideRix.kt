package home.ui.views2

import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Custom getter, so every access repeats findViewById; returns null when this view lacks a
 * descendant with that id.
 */
val View.tvName get() = findViewById<TextView>(R.id.tvName)
