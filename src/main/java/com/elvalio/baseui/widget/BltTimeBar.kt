package com.elvalio.baseui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import app.density.DisplayUnits
import kotlin.math.roundToInt

/**
 * Draws a thin track with a round dot that sweeps from 0 to 100 over 30 seconds while the view is
 * attached.
 */
class BltTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The animator sets this by reflection through the "progress" property name, so the setter
     * must survive shrinking and keep this name.
     */
    @Keep
    var progress: Int = 0
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val pointWidth = DisplayUnits.dpToPx(4).toFloat()
    private val lineWidth = DisplayUnits.dpToPx(2).toFloat()
    private val lineColor = Color.parseColor("#70FFFFFF")
    private val progressColor = Color.WHITE

    /**
     * Animates from 0 to 100 regardless of the current value, so each attach restarts the sweep
     * from the start.
     */
    private val animator = ObjectAnimator.ofInt(this, "progress", 0, 100).apply {
        duration = 30000L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel leaves progress at its current value; the next attach starts again from 0.
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        paint.strokeWidth = lineWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = lineColor
        // Inset both ends by half the dot width so the round dot never overhangs the view edge.
        val startX = pointWidth / 2
        val endX = width - startX
        val y = height / 2.0f
        canvas.drawLine(startX, y, endX, y, paint)
        // Maps 0..100 onto the inset track; e.g. width 200 and a 4 px dot give 2..198, so progress
        // 50 lands at x = 100.
        val progressEndX = (endX - startX) * progress / 100.0f + startX
        paint.color = progressColor
        // At zero a round-capped line from startX to itself would still draw a cap, so only the
        // dot is drawn.
        if (progress > 0) {
            canvas.drawLine(startX, y, progressEndX, y, paint)
        }

        paint.strokeWidth = pointWidth
        canvas.drawPoint(progressEndX, y, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is always the dot diameter, ignoring the height spec, so the dot fills it
        // exactly.
        val height = pointWidth.roundToInt()
        setMeasuredDimension(width, height)
    }
}
