package com.gardevik.hire.main.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.hire.R

class HomeGuideView(context: Context) : FrameLayout(context) {

    /**
     * Page 1 is shown first; tapping it swaps in page 2, which is created lazily on that first
     * tap.
     */
    val guidePage1 = inflate(context, R.layout.view_main_guide_1, null).apply {
        addView(this)
        setOnClickListener {
            removeAllViews()
            addView(guidePage2)
        }
    }
    private val guidePage2: View by lazy {
        inflate(context, R.layout.view_main_guide_2, null).apply {
            setOnClickListener {
                // Page 3 is removed from any earlier parent first, because addView throws if the
                // view already has one.
                if (guidePage3.parent != null) {
                    (guidePage3.parent as ViewGroup).removeView(guidePage3)
                }
                addView(guidePage3)
            }
        }
    }

    private val guidePage3: View by lazy {
        inflate(context, R.layout.view_main_guide_3, null).apply {
            setOnClickListener {
                (this@HomeGuideView.parent as ViewGroup).removeView(this@HomeGuideView)
            }
        }
    }

    init {
        // Top padding is half the status bar height, so the guide images sit slightly below the
        // top edge.
        setPadding(0, BltStatusBarManager.getStatusBarHeight(context) / 2, 0, 0)
        layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Alpha b3 (about 70% opacity) dims the screen behind the guide.
        setBackgroundColor(Color.parseColor("#b3222222"))
    }
}
