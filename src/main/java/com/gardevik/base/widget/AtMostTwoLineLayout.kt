package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * 子View最多占用两行的流式布局，如果剩余空间不够，就抛弃
 */
class AtMostTwoLineLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * These casts need MarginLayoutParams; the generateLayoutParams overrides below supply them to
     * children added here.
     */
    private fun View.getMarginStart2(): Int {
        return this.let {
            (it.layoutParams as MarginLayoutParams).marginStart
        }
    }

    private fun View.getMarginTop(): Int {
        return this.let {
            (it.layoutParams as MarginLayoutParams).topMargin
        }
    }

    private fun View.getHorizontalMargins() : Int {
        return this.let {
            with(it.layoutParams as MarginLayoutParams) {
                this.marginStart + this.marginEnd
            }
        }
    }

    private fun View.getVerticalMargins() : Int {
        return this.let{
            with(it.layoutParams as MarginLayoutParams) {
                this.topMargin + this.bottomMargin
            }
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Places children in at most two rows. At the first child that would need a third row, the
     * loop stops and the remaining children are laid out with zero size.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = childCount

        val selfWidth = this.measuredWidth
        var startOffset = 0

        var currentLines = 0
        var currentOffsetY = 0
        var currentViewHeight = 0

        for (index in 0 until columns) {
            val childView = getChildAt(index)

            // Margins count toward the row width. With a width of 100, an offset of 60 and a 30
            // wide child with 12 of margins, the total is 102, so the child wraps. A first child
            // wider than the layout also counts as a wrap and uses up the single allowed line
            // break.
            if (startOffset + childView.measuredWidth + childView.getHorizontalMargins() > selfWidth) {
                currentLines++
                if (currentLines > 1) {
                    for (rest in index until columns) getChildAt(rest).layout(0, 0, 0, 0)
                    break
                }
                // The next row starts below the tallest child of the previous row, margins
                // included.
                currentOffsetY += currentViewHeight
                currentViewHeight = 0
                startOffset = 0
            }

            childView.layout(
                childView.getMarginStart2() + startOffset,
                childView.getMarginTop() + currentOffsetY,
                childView.getMarginStart2() + startOffset + childView.measuredWidth,
                childView.getMarginTop() + currentOffsetY + childView.measuredHeight
            )
            startOffset += childView.measuredWidth + childView.getHorizontalMargins()
            currentViewHeight = max(currentViewHeight, childView.measuredHeight + childView.getVerticalMargins())
        }
    }

    /**
     * Height is the sum of at most two row heights. Measuring stops at the same point where
     * onLayout stops placing children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val columns = childCount

        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)

        var startOffset = 0
        var currentLines = 0

        var currentViewHeight = 0
        var selfHeight = 0

        for (index in 0 until columns) {
            val childView = getChildAt(index)
            // Each child is measured against the full width with nothing marked as used, so a
            // single child may take the whole row.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)

            startOffset += childView.measuredWidth
            if (startOffset + childView.getHorizontalMargins() > selfWidth) {
                currentLines++
                if (currentLines > 1) {
                    break
                }
                selfHeight += currentViewHeight
                startOffset = 0
                // After a wrap, the new row's height starts from the child that caused the wrap.
                currentViewHeight = childView.measuredHeight + childView.getVerticalMargins()
            } else {
                startOffset += childView.getHorizontalMargins()
                currentViewHeight = max(currentViewHeight, childView.measuredHeight + childView.getVerticalMargins())
            }
        }
        // Adds the height of the last row, which the loop never adds.
        selfHeight += currentViewHeight

        // Width is always the spec size; only the height is resolved against the spec.
        setMeasuredDimension(selfWidth, resolveSize(selfHeight, heightMeasureSpec))
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return if (p !is MarginLayoutParams) {
            MarginLayoutParams(p)
        } else {
            p
        }
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
    }

}
