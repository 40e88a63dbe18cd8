/*
 * Adds a 5dp inset to grid items, treating positions as a two-column layout: even positions get a
 * left inset, odd positions a right one, and only positions 0 and 1 get a top inset.
 */
package com.gardevik.homemodule.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.density.dp

import kotlin.math.roundToInt

/**
 * 自定义的 ItemDecoration，用于设置 RecyclerView 的 item 之间的间距
 */
class SpacingItemDecoration :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 获取当前 item 的位置
        val position = parent.getChildLayoutPosition(view)

        // 设置左右间距
        if (position % 2 == 0) {
            // 设置左侧间距
            outRect.left = 5.dp().roundToInt()
        } else {
            // 设置右侧间距
            outRect.right = 5.dp().roundToInt()
        }

        // For example, position 3 gets only a right inset, while position 1 gets both right and
        // top.
        if (position < 2) {
            // 仅第一行 item 设置上方间距
            outRect.top = 5.dp().roundToInt()
        }
    }
}
