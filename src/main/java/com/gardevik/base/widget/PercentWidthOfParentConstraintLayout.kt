package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.base.R
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * 按父布局宽度控制自身宽度：
 * 宽度 = (width(parent) - floor(percent) * interval) / percent
 *
 * percent <= 0 或父布局不是 ViewGroup 时按常规方式测量
 */
class PercentWidthOfParentConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * 父布局宽度的等分数，按照该值控制View的width【注：具体控制逻辑参考 onMeasure】
     */
    var percent: Float = -1f
        set(value) {
            // Only a real change triggers a relayout, so setting the same value again is free.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * 各子控件之间的间隔【注：具体控制逻辑参考 onMeasure】
     */
    private var interval: Int = 0

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.PercentWidthOfParentConstraintLayout)
        try {
            percent =
                array.getFloat(R.styleable.PercentWidthOfParentConstraintLayout_blt_percent, -1f)
            interval =
                array.getDimensionPixelSize(R.styleable.PercentWidthOfParentConstraintLayout_blt_interval, 0)
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Zero or negative percent, including the default -1, keeps normal ConstraintLayout
        // measuring and avoids dividing by zero.
        if (percent <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Relies on the parent having been measured already; measuredWidth is read, not the
        // incoming spec.
        val blParent = parent
        if (blParent !is ViewGroup) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Width is forced EXACTLY to (parent width - floor(percent) * interval) / percent,
        // rounded. For a 1080px parent, percent 3 and interval 30: (1080 - 90) / 3 = 330px. A
        // fractional percent such as 2.5 subtracts only 2 intervals.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                ((blParent.measuredWidth - floor(percent) * interval) / percent).roundToInt(),
                MeasureSpec.EXACTLY
            ),
            heightMeasureSpec
        )
    }
}
