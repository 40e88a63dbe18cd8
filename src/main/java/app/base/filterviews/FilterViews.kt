package app.base.filterviews

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.R

/**
 * Uses the base module's R, so the id must exist in a layout from that module.
 */
fun View.findRvFilterSection(): RecyclerView? = findViewById(R.id.rvFilterSection)
