package com.gardevik.homemodule.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gardevik.homemodule.R

class VipGuideView(context: Context) : FrameLayout(context) {

    private val guidePage1: View
    private val guidePage2 by lazy {
        View.inflate(context, R.layout.view_vip_guide_2, null).apply {
            setOnClickListener {
                // Page 2 is not removed, so page 3 is stacked on top of it. A repeat tap would add
                // the same view again.
                addView(guidePage3)
            }
        }
    }
    private val guidePage3 by lazy {
        View.inflate(context, R.layout.view_vip_guide_3, null).apply {
            setOnClickListener {
                // 移除自己
                val parent = this@VipGuideView.parent as ViewGroup
                // The guide assumes it has been added to a ViewGroup. When it has no parent, the
                // cast throws.
                parent.removeView(this@VipGuideView)
            }
        }
    }

    init {
        guidePage1 = View.inflate(context, R.layout.view_vip_guide_1, null).apply {
            setOnClickListener {
                // Page 1 is cleared before page 2 is shown, so only one page is attached.
                removeAllViews()
                addView(guidePage2)
            }
        }
        addView(guidePage1)
    }
}
