package com.gardevik.homemodule.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds no spacing. The offsets stay as RecyclerView passes them in.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    // 空实现
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
    }
}
