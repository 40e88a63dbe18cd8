package com.filter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import app.density.DisplayUnits

import com.gardevik.base.R

@StabilityInferred(parameters = 0)
class FilterSelectorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val defaultHeight =DisplayUnits.dpToPx(37)

    class TripViewWrapper(private val mView: FilterSelectorView) {
        var mExpanded: Boolean = false
        // Animates the view's own height property through setHeight, from 0 up to the measured
        // height including padding.
        private val mHeightAnimator = ObjectAnimator.ofFloat(
                this,
                "height",
                0f,
                mView.defaultHeight + mView.paddingTop + mView.paddingBottom
        )

        fun expand() {
            mHeightAnimator.start()
            mExpanded = true
        }

        // reverse() plays the same animator backwards, from the current height down to 0.
        fun collapse() {
            mExpanded = false
            mHeightAnimator.reverse()
        }

        fun toggle() {
            if (mExpanded) {
                collapse()
            } else {
                expand()
            }
        }

        // @Keep stops shrinkers from removing setHeight, which ObjectAnimator reaches only by
        // reflection under the name "height".
        @Keep
        fun setHeight(height: Float) {
            val lp = mView.layoutParams
            lp.height = height.toInt()
            mView.layoutParams = lp
        }
    }

    private var isDragging = false
    private var touchX = 0f

    private var stepWidth = 0f

    var onItemSelectedListener: ((position: Int, data: Float?) -> Unit)? = null

    /**
     * 未选择的颜色
     */
    private val inactiveColor = ContextCompat.getColor(context, R.color.color_EEEEEE)

    /**
     * 选中的颜色
     */
    private val activeColor = ContextCompat.getColor(context, R.color.color_FF3E33)

    /**
     * 文字颜色
     */
    private val textColor = ContextCompat.getColor(context, R.color.color_999999)

    /**
     * 选中文字颜色
     */
    private val selectedTextColor = ContextCompat.getColor(context, R.color.color_FF3E33)

    /**
     * 线的宽
     */
    private val lineStrokeWidth =DisplayUnits.dpToPx(2).toFloat()

    /**
     * 小点的半径
     */
    private val dotRadius =DisplayUnits.dpToPx(5)

    private val distanceValues = floatArrayOf(0.5f,1f, 2f, 5f)
    private val timeValues = floatArrayOf(15f, 30f, 60f, 90f)
    private var values = distanceValues
    private var timeStrs = listOf("15分", "30分","60分", "90分")
    private var distanceStrs = listOf("500m", "1km","2km", "5km")
    private var labels = distanceStrs
        set(value) {
            field = value
        }
    /**
     * 当前选中位置数据
     */
    var currentData: Float = 1f
        get() {
            // 500 换算为 0.5
            if (field == 500f){
                field /= 1000
            }
            return field
        }
        private set(value) {
            field = value
        }

    private val pointXs = mutableListOf<Float>()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =DisplayUnits.dpToPx(12)
        style = Paint.Style.FILL
    }

    private val startX: Float
        get() = paddingLeft.toFloat() + dotRadius

    private val flatY: Float
        get() = paddingTop.toFloat() + dotRadius

    /**
     * 文字基线位置
     */
    private val textY: Float
        get() = flatY + DisplayUnits.dpToPx(38) + paint.fontMetrics.top


    /**
     * 绘制选择过程中的颜色变化横线
     */
    private fun drawSelectedLine(canvas: Canvas) {
        if (isDragging) {
            paint.strokeWidth = lineStrokeWidth
            paint.color = activeColor

            val startX = startX

            val flatY = flatY

            canvas.drawLine(startX, flatY, touchX, flatY, paint)
        }
    }

    /**
     * 绘制多个颜色节点间的横线
     */
    private fun drawLineSegments(canvas: Canvas) {
        val flatY = flatY

        var startX = startX

        val count = values.size

        paint.strokeWidth = lineStrokeWidth

        (0 until count - 1).forEach {

            val endX = startX + stepWidth

            if (isDragging) {
                if (endX <= touchX) {
                    paint.color = activeColor
                } else {
                    paint.color = inactiveColor
                }
            } else {
                // A segment is coloured by the value at its right end, so segments lead up to the
                // selected dot.
                if (values[it + 1] <= currentData) {
                    paint.color = activeColor
                } else {
                    paint.color = inactiveColor
                }
            }

            canvas.drawLine(startX, flatY, endX, flatY, paint)

            startX = endX
        }
    }

    private fun isTouchNear(x: Float): Boolean {
        // This is true when touchX lies within half a step on either side of x. The left bound is
        // open and the right bound is closed, so neighbouring ranges never overlap.
        return touchX > x - stepWidth / 2 && touchX <= x
                || touchX <= x + stepWidth / 2 && touchX > x
    }

    /**
     * 绘制小点
     */
    private fun drawDots(canvas: Canvas) {
        val flatY = flatY

        var startX = startX

        val count = values.size

        paint.strokeWidth = 0f

        (0 until count).forEach {

            if (isDragging) {
                // While dragging, a dot lights once the finger is within one radius of it. The
                // first dot is always lit.
                if (startX <= touchX + dotRadius || it == 0) {
                    paint.color = activeColor
                } else {
                    paint.color = inactiveColor
                }
            } else {
                // When not dragging, every dot up to the selected value is active. Values are
                // ascending, so <= marks a prefix.
                if (values[it] <= currentData || it == 0) {
                    paint.color = activeColor
                } else {
                    paint.color = inactiveColor
                }
            }

            canvas.drawCircle(startX, flatY, dotRadius, paint)

            startX += stepWidth
        }
    }

    /**
     * 绘制文字
     */
    private fun drawLabels(canvas: Canvas) {
        val count = values.size
        val textY = textY

        var x = startX
        var offset = 0f

        (0 until count).forEach {
            // The end labels are aligned outward and shifted by the dot radius so their text stays
            // inside the padding.
            when (it) {
                0 -> {
                    offset = -dotRadius
                    paint.textAlign = Paint.Align.LEFT
                }
                count - 1 -> {
                    offset = dotRadius
                    paint.textAlign = Paint.Align.RIGHT
                }
                else -> {
                    offset = 0f
                    paint.textAlign = Paint.Align.CENTER
                }
            }

            if (isDragging) {
                if (isTouchNear(x)) {
                    paint.color = selectedTextColor
                } else {
                    paint.color = textColor
                }
            } else {
                if (values[it] == currentData) {
                    paint.color = selectedTextColor
                } else {
                    paint.color = textColor
                }
            }

            canvas.drawText(labels[it], x + offset, textY, paint)

            x += stepWidth
        }
    }

    private fun updateSelection(x: Float) {
        var position = 0
        // Anything left of the first midpoint snaps to the first value, and anything right of the
        // last midpoint snaps to the last value. Between them, the nearest inner dot wins within
        // half a step.
        if (x <= pointXs[0] + stepWidth / 2f) {
            currentData = values[0]
        } else if (x > pointXs[pointXs.size - 1] - stepWidth / 2f) {
            currentData = values[pointXs.size - 1]
            position= pointXs.size - 1
        } else {
            for (index in 1 until (pointXs.size - 1)) {
                if (isTouchNear(pointXs[index])) {
                    currentData = values[index]
                    position = index
                    break
                }
            }
        }
        // If no inner dot matches, position stays 0, and the listener receives values[0] while
        // currentData keeps its old value.
        onItemSelectedListener?.invoke(position,values[position])
    }

    /**
     * Drawing order matters: labels come first, then segments, then dots over the segment ends.
     * The drag line is drawn last, on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawLabels(canvas)

        drawLineSegments(canvas)

        drawDots(canvas)

        drawSelectedLine(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is fixed to defaultHeight plus padding. Width takes whatever the parent offers.
        val height = defaultHeight + paddingTop + paddingBottom
        val resolvedHeight = resolveSize(height.toInt(), heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolvedHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Integer division of the usable width over the gaps between dots, so stepWidth is whole
        // pixels. For example, 300 px usable with 4 values gives 100 px per step. Four values
        // means a divisor of 3, and a single value would divide by zero.
        stepWidth = (w - paddingLeft - paddingRight - dotRadius * 2) / (values.size - 1)

        pointXs.clear()
        var x = startX
        val count = values.size
        (0 until count).forEach {
            pointXs.add(x)
            x += stepWidth
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            isDragging = true
            // Stops parents such as scrolling containers from taking over the gesture once a drag
            // starts.
            parent.requestDisallowInterceptTouchEvent(true)
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                touchX = event.x
                invalidate()
            }
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                invalidate()
            }
            // Cancel is treated like a release, so the selection snaps to the last touch position.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchX = event.x
                updateSelection(event.x)
                isDragging = false
                invalidate()
            }
        }

        // The view always consumes the touch, so it keeps receiving move and up events.
        return true
    }

    /**
     * A type of 0 selects the distance scale. Any other value selects the time scale. Both reset
     * to their default selection.
     */
    fun setScaleType(type:Int){
        if (type == 0){
            labels = distanceStrs
            values = distanceValues
            currentData = 1f
        }else{
            labels = timeStrs
            values = timeValues
            currentData = 30f
        }
        // Position 1 is reported because both defaults, 1 km and 30 minutes, sit at index 1 of
        // their value arrays.
        onItemSelectedListener?.invoke(1,currentData)
        invalidate()
    }
}
