package com.elvalio.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import app.density.DisplayUnits
import com.elvalio.baseui.R
import androidx.core.view.GestureDetectorCompat
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * BltExpandableTextView
 *
 *
 * Note: 支持默认属性
 *
 *
 * textColor textSize maxLines text maxWidth background
 */
class BltExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Touch input goes through this wrapper; TapListener decides between expand, collapse and a
     * normal click.
     */
    private val gestureDetector = GestureDetectorCompat(context, TapListener())
    private var expandable: Boolean = false
    var expanded: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }
    private var truncated: Boolean = false
    private var collapseInline = false
    private val fontMetrics: Paint.FontMetrics = Paint.FontMetrics()
    private val textPaint: TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = DisplayUnits.dpToPx(14).toFloat()
        }
    /**
     * Exclusive end index of each laid-out line, rebuilt on every measure; onDraw takes each line
     * start from the previous entry.
     */
    private val lineEnds: MutableList<Int> = mutableListOf()
    /**
     * Last visible line when collapsed and cut: the shortened text plus the ellipsis.
     */
    private var truncatedText: String = ""
    private val ellipsisGap: Float = DisplayUnits.dpToPx(10).toFloat()
    private val ellipsis: String = "…"
    private val expandLabel: String = "展开"
    private val collapseLabel: String = "收起"

    @ColorInt
    var textColor = Color.BLACK
        set(value) {
            if (field != value) {
                field = value
                // 重绘
                textPaint.color = value
                invalidate()
            }
        }

    var textSize: Float = DisplayUnits.dpToPx(14).toFloat()
        set(value) {
            if (field != value) {
                field = value
                // 重绘+重新测量
                textPaint.textSize = field
                requestLayout()
                invalidate()
            }
        }

    var text: String? = null
        set(value) {
            if (field != value) {
                field = value
                // 重绘+重新测量
                requestLayout()
                invalidate()
            }
        }

    var maxLines: Int = 2
        set(value) {
            if (field != value) {
                field = value
                // 重绘+重新测量
                requestLayout()
                invalidate()
            }
        }

    var maxWidth: Int = 0
        set(value) {
            if (field != value) {
                field = value
                // 重绘+重新测量
                requestLayout()
                invalidate()
            }
        }

    init {
        // View Attributes
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.BltExpandableTextView
            ).apply {
                val inputText: String? = getString(R.styleable.BltExpandableTextView_android_text)
                val inputColor: Int = getColor(R.styleable.BltExpandableTextView_android_textColor, textColor)
                // The current value is passed as the default so an absent attribute keeps it; the
                // size is rounded to whole pixels.
                val inputTextSize = getDimensionPixelSize(R.styleable.BltExpandableTextView_android_textSize, textSize.roundToInt())
                val inputMaxLines = getInt(R.styleable.BltExpandableTextView_android_maxLines, maxLines)
                val inputMaxWidth = getDimensionPixelSize(R.styleable.BltExpandableTextView_android_maxWidth, maxWidth)
                // 赋值
                text = inputText
                textColor = inputColor
                textSize = inputTextSize.toFloat()
                maxLines = inputMaxLines
                maxWidth = inputMaxWidth
                // The typed array is recycled only after every attribute has been read.
                recycle()
            }
        }
    }

    private val expandBounds: RectF = RectF()
    private val collapseBounds: RectF = RectF()

    override fun onDraw(canvas: Canvas) {

        val fm = fontMetrics
        val paint = textPaint
        val text = text ?: ""
        // Full line height from font metrics, so lines never overlap; the metrics are filled in
        // onMeasure, which runs before drawing.
        val lineHeight = fm.bottom - fm.top + fm.leading
        var lineIndex = 0
        var lineStart = 0
        // Text is drawn on its baseline, and fm.top is negative, so the first baseline sits -top
        // below the view top.
        var textRepresentationY = -fm.top
        lineEnds.forEach { lineEnd ->
            val lineIsLast = lineIndex == lineEnds.size - 1
            val drawTruncated = !expanded && truncated
            if (drawTruncated && lineIsLast) {
                canvas.drawText(truncatedText, 0, truncatedText.length, 0f, textRepresentationY, paint)
            } else {
                canvas.drawText(text, lineStart, lineEnd, 0f, textRepresentationY, paint)
            }
            textRepresentationY += lineHeight
            lineIndex++
            lineStart = lineEnd
        }
        // Stroking the label glyphs with FILL_AND_STROKE makes them look bolder than the body
        // text.
        val halfStrokeWidth = 1.4f
        paint.apply {
            textAlign = Paint.Align.RIGHT
            strokeWidth = halfStrokeWidth
            style = Paint.Style.FILL_AND_STROKE
        }

        if (!expanded && truncated) {
            // The expand label is drawn right-aligned on the last drawn baseline, sharing the
            // truncated line.
            canvas.drawText(expandLabel, width.toFloat(), textRepresentationY - lineHeight, paint)
        } else if (expanded && expandable) {
            // Collapse sits on the last line when it fits there, otherwise on the extra line that
            // onMeasure added.
            val collapseLabelY = if (collapseInline) textRepresentationY - lineHeight else textRepresentationY
            canvas.drawText(collapseLabel, width.toFloat(), collapseLabelY, paint)
        }
        // Paint state goes back to the defaults for body text, since the same paint draws the
        // lines on the next frame.
        paint.apply {
            style = Paint.Style.FILL
            strokeWidth = 0f
            textAlign = Paint.Align.LEFT
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ellipsisWidth = textPaint.measureText(ellipsis)
        val expandLabelWidth = textPaint.measureText(expandLabel)
        val collapseLabelWidth = textPaint.measureText(collapseLabel)
        val maxWidth = if (maxWidth > 0) {
            min(MeasureSpec.getSize(widthMeasureSpec), maxWidth)
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }.toFloat()
        val text = text ?: ""
        val characters = text.toCharArray()
        val measuredWidth = floatArrayOf(0f)
        // 最后一行的宽度
        var lastLineWidth = 0f
        // 所有行中的最大宽度
        var width = 0f
        var charStart = 0
        var lineCount = 0
        lineEnds.clear()

        while (charStart < characters.size) {
            lineCount++
            val isLastLine = !expanded && lineCount == maxLines
            var charCount = textPaint.breakText(
                characters, charStart, characters.size - charStart,
                maxWidth, measuredWidth
            )
            val needEllipsis = isLastLine && charStart + charCount < characters.size
            if (needEllipsis) {
                truncated = true
                // With more than one line, the truncated line is limited to the widest earlier
                // line so the label lines up, e.g. 300px wide, ellipsis 12, label 28, gap 10
                // leaves 250px for text.
                val maxWidth = if (maxLines > 1) width else maxWidth
                val targetWidth = maxWidth - ellipsisWidth - expandLabelWidth - ellipsisGap
                charCount = textPaint.breakText(
                    characters, charStart, characters.size - charStart,
                    targetWidth, measuredWidth
                )
                truncatedText = String(characters.copyOfRange(charStart, charStart + charCount)) + ellipsis
                lastLineWidth = measuredWidth[0]
            } else {
                lastLineWidth = measuredWidth[0]
                // truncated ends up describing only the final line that was measured.
                truncated = false
            }
            width = max(lastLineWidth, width)
            charStart += charCount

            lineEnds.add(charStart)

            if (isLastLine || charCount == 0) {
                break
            }
        }

        val fm = fontMetrics
        textPaint.getFontMetrics(fm)
        val lineHeight = fm.bottom - fm.top + fm.leading
        var height = lineHeight * lineCount
        // Collapse is only offered when the expanded text runs past maxLines.
        if (expanded && lineCount > maxLines) {
            expandable = true
            // Collapse goes inline when the last line plus the gap and label fit within the widest
            // line; otherwise one more line of height is added.
            collapseInline = collapseLabelWidth + lastLineWidth + ellipsisGap <= width
            if (!collapseInline) {
                height += lineHeight
            }
            // The tap area reaches 15dp left and up beyond the label, giving a bigger touch
            // target.
            collapseBounds.set(
                width - expandLabelWidth - DisplayUnits.dpToPx(15).toFloat(),
                height - lineHeight - DisplayUnits.dpToPx(15).toFloat(),
                width,
                height
            )
        } else {
            expandable = false
        }
        // The height ignores heightMeasureSpec and always equals the laid-out text height.
        setMeasuredDimension(
            resolveSize(width.roundToInt(), widthMeasureSpec),
            height.roundToInt()
        )

        if (!expanded && truncated) {
            expandBounds.set(
                width - expandLabelWidth - DisplayUnits.dpToPx(15).toFloat(),
                height - lineHeight - DisplayUnits.dpToPx(15).toFloat(),
                width,
                height
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on down is needed for the detector to report the later single tap.
         */
        override fun onDown(e: MotionEvent): Boolean = true
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            when {
                !expanded && truncated && expandBounds.contains(e.x, e.y) -> {
                    expanded = true
                }
                expanded && expandable && collapseBounds.contains(e.x, e.y) -> {
                    expanded = false
                }
                isClickable -> {
                    performClick()
                }
            }
            // The tap is consumed even when it hits no label and the view is not clickable.
            return true
        }
    }
}
