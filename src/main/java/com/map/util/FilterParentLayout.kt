package com.map.util

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
open class FilterParentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // Semi-transparent black backdrop, alpha 0xA0 of 0xFF, about 63% opaque.
        setBackgroundColor(Color.parseColor("#A0000000"))
        setOrientation(VERTICAL)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to EXACTLY the size offered by the parent, so the layout fills it even
        // when its own height is wrap_content.
        val newHeightSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }
}
