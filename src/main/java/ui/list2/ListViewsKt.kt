package ui.list2

import android.view.View
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

/**
 * Ids come from the home module's R class, so the layout holding this view must belong to that
 * module.
 */
inline val View.rvItems
    get() = findViewById<NoScrollRecyclerView>(R.id.rvItems)
