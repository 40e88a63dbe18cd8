package com.gardevik.trace.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.density.DisplayUnits

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item, including the first, gets 10dp of top spacing and no side or bottom offset.
        outRect.set(0, DisplayUnits.dpToPx(10).toInt(), 0, 0)
    }
}
