package views.configlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.R
import com.gardevik.base.widget.BltToolbar

/**
 * Looks up this view's subtree on every call. Returns null when the layout has no such id.
 */
fun View.getToolbar(): BltToolbar? = findViewById(R.id.toolbar)

fun View.getRvConfigs(): RecyclerView? = findViewById(R.id.rv_configs)
