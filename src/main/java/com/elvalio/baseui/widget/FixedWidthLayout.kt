package com.elvalio.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * fixedWidth 大于 0 时按该宽度精确测量控件
 */
class FixedWidthLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 0 or less falls back to the parent's width spec; a positive value overrides it even if
     * larger than the parent.
     */
    var fixedWidth = 0
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixedWidth > 0) {
            // Only the width is forced; the height spec passes through unchanged.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
