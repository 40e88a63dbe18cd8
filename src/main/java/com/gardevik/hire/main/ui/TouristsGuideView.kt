package com.gardevik.hire.main.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.hire.R

/**
 *  游客(未登录)引导页
 */
class TouristsGuideView(context: Context) : FrameLayout(context) {
    // 第一个引导页
    val guidePage1 = View.inflate(context, R.layout.view_tourists_guide_1, null).apply {
        // Added at construction, so page 1 is visible at once.
        addView(this)
    }
    // 第二个引导页，首次访问时才加载并添加到布局中
    private val guidePage2 by lazy{
        View.inflate(context, R.layout.view_tourists_guide_2, null).apply {
            addView(this)
        }
    }

    init {
        // Top padding is half the status bar height.
        setPadding(0, BltStatusBarManager.getStatusBarHeight(context)/2, 0, 0)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.parseColor("#b3222222"))
        // Touching guidePage2 for the first time is what inflates and adds it, so page 2 appears
        // only after page 1 is removed.
        guidePage1.setOnClickListener {
            // 移除第一个引导页
            removeView(guidePage1)
            // 展示第二个引导页
            guidePage2.setOnClickListener { onGuidePage2Click(it) }
        }

    }


    /**
     * Removes the whole overlay from its parent; does nothing if it is not attached to a
     * ViewGroup.
     */
    private fun onGuidePage2Click(view: View) {
        (parent as? ViewGroup)?.removeView(this)
    }
}
