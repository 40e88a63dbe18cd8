package app.base.view

import android.view.View

import com.gardevik.base.R
import com.gardevik.base.widget.NoScrollRecyclerView

/**
 * The layout widget behind rvItem must be a NoScrollRecyclerView for this cast to hold.
 */
val View.rvItem: NoScrollRecyclerView
    get() = findViewById(R.id.rvItem)
