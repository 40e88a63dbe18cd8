package com.gardevik.homemodule.ui

import androidx.core.widget.NestedScrollView
import com.gardevik.base.widget.BltNestedScrollView

/**
 * No-op scroll listener, used where a listener is required but scrolling needs no reaction.
 */
class ScrollChangeListener : BltNestedScrollView.OnScrollChangeListener {
    // 空实现
    override fun onScrollChanged2(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }
}
