package com.elvalio.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.density.DisplayUnits
import kotlin.math.max
import kotlin.math.min

class DotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    /**
     * Only the dot at this index gets the highlight colour; an index outside 0 until dotCount
     * highlights none.
     */
    var highlightPos = 0
        set(value) {
            field = value
            invalidate()
        }

    var dotCount = 3
        set(value) {
            field = value
            requestLayout()
        }

    var dotHeight = DisplayUnits.dpToPx(5f).toInt()
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    var dotWidth = DisplayUnits.dpToPx(5f).toInt()
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    /**
     * Reads back only the height; setting it gives square dots of this size, not a radius in the
     * usual sense.
     */
    var dotRadius: Int
        get() = dotHeight
        set(value) {
            dotHeight = value
            dotWidth = value
        }

    @ColorInt
    var dotColor = Color.parseColor("#FFCCA7")
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var dotHighlightColor = Color.parseColor("#EF7A25")
        set(value) {
            field = value
            invalidate()
        }

    var interval = DisplayUnits.dpToPx(8).toInt()
        set(value) {
            field = value
            requestLayout()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val bounds = RectF()
    override fun onDraw(canvas: Canvas) {
        var x0 = paddingLeft.toFloat()
        var x1 = x0 + dotWidth
        val y0 = paddingTop.toFloat()
        val y1 = y0 + dotHeight
        // Half the shorter side makes equal sides a circle and unequal sides a pill.
        val radius = min(dotHeight, dotWidth) / 2.0f

        for (i in 0 until dotCount) {
            paint.color = if (highlightPos == i) dotHighlightColor else dotColor
            bounds.set(x0, y0, x1, y1)
            canvas.drawRoundRect(bounds, radius, radius, paint)
            x0 = x1 + interval
            x1 = x0 + dotWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 3 dots 5 px wide and 8 px apart the content is 3*5 + 2*8 = 31; max keeps zero dots
        // from measuring negative.
        val wd = max(0, dotWidth * dotCount + (dotCount - 1) * interval) + paddingLeft +
                paddingRight
        val hg = dotHeight + paddingTop + paddingBottom

        // resolveSize honours EXACTLY and caps at AT_MOST, so dots past the bound are clipped.
        val widthSize: Int = resolveSize(wd, widthMeasureSpec)
        val heightSize: Int = resolveSize(hg, heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }
}
