package com.gardevik.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.gardevik.base.R
import app.density.DisplayUnits
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var text: String? = null
    private var textLines: List<String>? = null

    private val renderedLines = mutableListOf<String>()

    private var baseColor = Color.parseColor("#1E3B69")
    private var textColor: Int

    val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    init {
        textPaint.textSize = DisplayUnits.spToPx(14)
        textColor = textPaint.color
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        val color = attributes.getColor(R.styleable.ExpandableTextView_android_textColor, textColor)
        val textSize =
            attributes.getDimensionPixelSize(
                R.styleable.ExpandableTextView_android_textSize,
                textPaint.textSize.roundToInt()
            )
        val text = attributes.getText(R.styleable.ExpandableTextView_android_text)
        textPaint.color = color
        textColor = color
        textPaint.textSize = textSize.toFloat()
        if (!text.isNullOrEmpty()) {
            setText(text.toString())
        }
        attributes.recycle()
    }

    private val fontMetrics = Paint.FontMetrics()

    private var expanded = true

    var expand: Boolean
        get() {
            return expanded
        }
        set(value) {
            // Skipping an unchanged value avoids a needless layout and redraw.
            if (expand == value) return
            expanded = value
            requestLayout()
            invalidate()
        }

    fun toggleExpand() {
        expand = !expand
    }

    override fun onDraw(canvas: Canvas) {
        val paint = textPaint
        paint.getFontMetrics(fontMetrics)
        // Same per-line spacing that onMeasure uses, so the drawn lines match the measured height.
        val lineHeight = fontMetrics.bottom - fontMetrics.top + abs(fontMetrics.leading)
        // Subtracting the negative top puts the first line's tallest glyphs just below the top
        // padding.
        var baseline = paddingTop - fontMetrics.top
        val start = paddingStart.toFloat()
        paint.color = textColor
        for (line in renderedLines) {
            canvas.drawText(line, start, baseline, paint)
            baseline += lineHeight
        }
        paint.color = baseColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val horizontalPadding = paddingStart + paddingRight
        val verticalPadding = paddingTop + paddingBottom

        val availableWidth = width - horizontalPadding
        //如果没有限定行文本Line个数
        val allowMaxLines: Int =
            if (expanded) Int.MAX_VALUE else maxLines
        var innerLineCount = 0
        val measuredWidth = FloatArray(1)
        var innerLineWidth = 0f

        var truncateFinish = false

        // Lines are rebuilt on each measure because they depend on the width given by the parent.
        renderedLines.clear()

        val iterator = textLines.orEmpty().withIndex().iterator()
        while (iterator.hasNext()) {
            val indexedValue = iterator.next()
            val index = indexedValue.index
            val innerLine = indexedValue.value
            var start = 0
            val length = innerLine.length
            // breakText fits as many characters as the available width allows from start onward;
            // each pass becomes one rendered line, so a line of 0 characters ends the inner loop
            // at once and an empty source line adds no rendered line.
            while (start != length) {
                val measureCount = max(
                    1,
                    textPaint.breakText(innerLine, start, length, true, availableWidth.toFloat(), measuredWidth)
                )
                innerLineCount++
                val startIndex = start
                start += measureCount
                val newLine = innerLine.substring(startIndex, start)
                renderedLines.add(newLine)
                innerLineWidth = max(measuredWidth.first(), innerLineWidth)
                if (innerLineCount >= allowMaxLines) {
                    // Truncated only if text remains after the line limit, either later source
                    // lines or the rest of this one; filling the limit exactly with the last line
                    // counts as fitting.
                    truncateFinish = index != textLines.orEmpty().lastIndex || start != length
                    break
                }
            }
            // Leaves the outer loop too, so no source lines past the limit are broken or measured.
            if (innerLineCount >= allowMaxLines) {
                break
            }
        }
        textPaint.getFontMetrics(fontMetrics)
        val baseLineHeight = (fontMetrics.bottom - fontMetrics.top)
        // Leading is added only between lines, not after the last; for example 3 lines of height
        // 20 with leading 4 give 3 * 20 + 2 * 4 = 68.
        val innerLineHeight =
            baseLineHeight * (innerLineCount) +
                    (abs(fontMetrics.leading) * (max(0, innerLineCount - 1)))
        setMeasuredDimension(
            resolveSize(innerLineWidth.roundToInt() + horizontalPadding, widthMeasureSpec),
            resolveSize(innerLineHeight.roundToInt() + verticalPadding, heightMeasureSpec)
        )
        // The controller is only needed when the text does not fit into maxLines
        expandControllerView?.visibility = if (truncateFinish || renderedLines.size > maxLines) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun setText(text: String?) {
        synchronized(this) {
            this.text = text
            // Each '\n'-separated part is wrapped separately in onMeasure; a null text gives no
            // lines and a measured content size of zero.
            this.textLines = text?.split('\n')
        }
        requestLayout()
        invalidate()
    }

    private var maxLines: Int = 3

    var expandControllerView: View? = null

}
