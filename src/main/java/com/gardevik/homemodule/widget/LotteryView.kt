package com.gardevik.homemodule.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.IntRange
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.gardevik.homemodule.R
import androidx.core.view.GestureDetectorCompat
import kotlin.math.roundToInt

@Suppress("unused", "MemberVisibilityCanBePrivate")
@StabilityInferred(parameters = 0)
class LotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(
    context, attrs, defStyleAttr
) {

    private var stopRequested: Boolean = false
    private var finished: Boolean = false


    /**
     * 游戏进入，开始游戏
     */
    var onGameStartCallback: (() -> Unit)? = null

    /**
     * 中奖
     */
    var onGameStopCallback: (() -> Unit)? = null


    /**
     * 绘制背景、转盘和开始按钮
     */
    fun drawLottery(canvas: Canvas) {
        // 1.绘制背景图
        background.draw(canvas)
        // Rotation pivots on the wheel centre in view coordinates, and the translate then moves
        // the wheel drawn at 0,0 to its offset; save and restore keep both off the background and
        // button.
        canvas.save()
        canvas.rotate(
            prizesRotation,
            offsetX + wheelSize / 2f, offsetY + wheelSize / 2f
        )
        canvas.translate(offsetX, offsetY)
        // 绘制大转盘内容：
        prizesDrawable.draw(canvas)
        canvas.restore()
        // 绘制开始按钮
        startButtonDrawable.draw(canvas)
    }


    @Volatile
    private var spinning = false

    @Keep
    var prizesRotation = 0f
        set(value) {
            // Skipping equal values avoids redundant invalidations; the animator sets this through
            // reflection by name, so the setter must stay public and the name unchanged.
            if (field != value) {
                field = value
                invalidate()  // 导致onDraw 和drawLottery
            }
        }


    private val gestureDetector: GestureDetectorCompat

    private val background: Drawable
    private val prizesDrawable: Drawable
    private val startButtonDrawable: Drawable

    private val startButtonBounds: RectF

    private val rotateAnimator: ObjectAnimator


    init {
        // 用户手势 负责  判断手势是否在 点击开始按钮
        gestureDetector = GestureDetectorCompat(
            context,
            SpinGestureListener()
        )
        background = ContextCompat.getDrawable(context, R.drawable.bg_lottery)!!
        prizesDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lottery_prizes)!!
        startButtonDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lottery_start)!!

        // ViewGroup 默认不调用 onDraw，这里打开绘制
        setWillNotDraw(false)

        startButtonBounds = RectF()

        // 属性动画：通过 "prizesRotation" 属性转动转盘
        rotateAnimator = ObjectAnimator.ofFloat(this, "prizesRotation", 0F, 360f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addListener(SpinEndListener())
        }

        // 当View被绘制在屏幕上的时候保持屏幕常亮。
        keepScreenOn = true
    }

    // 转盘正方形 直径
    private var wheelSize: Int = 0
    private var offsetX = 0f
    private var offsetY = 0f
    private var prizeIndex: Int = 0

    private inner class SpinGestureListener : GestureDetector.SimpleOnGestureListener() {
        // 手指按下必须返回true，后续事件才会继续分发
        override fun onDown(e: MotionEvent): Boolean {
            // 判断用户手势的 点（x,y）是否在 按钮
            return startButtonBounds.contains(e.x, e.y)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            startSpin()
            return true
        }
    }

    private fun startSpin() {
        // Only one spin runs at a time; a tap while the animator runs, or while the view is
        // disabled, is ignored and fires no start callback.
        if (rotateAnimator.isRunning || !isEnabled) {
            return
        }
        onGameStartCallback?.invoke()

        // Both flags are reset before each spin so selectPrize is accepted again and the end
        // listener treats the first lap as a plain loop.
        stopRequested = false
        finished = false

        // The stop phase leaves different end values, duration and a decelerate interpolator on
        // the shared animator, so each spin restores the 0 to 360 linear 300 ms lap.
        rotateAnimator.setFloatValues(
            0F, 360f
        )
        rotateAnimator.duration = 300
        rotateAnimator.interpolator = LinearInterpolator()

        spinning = true
        rotateAnimator.start()
    }

    /**
     * 设置中奖档位（0-3），当前一圈结束后开始减速停止
     */
    fun selectPrize(@IntRange(0, 3) prize: Int) {
        // Only the first selection per spin counts; once a stop is requested or the final turn has
        // begun, later calls are ignored.
        if (!finished && !stopRequested) {
            prizeIndex = prize
            stopRequested = true
        }
    }

    /**
     * 移开 停止动画
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spinning = false
        rotateAnimator.cancel()
    }

    // 绘画
    override fun onDraw(canvas: Canvas) {
        drawLottery(canvas)
    }

    // 布局
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        if (childCount == 1) {
            val child = getChildAt(0)
            // The child's bottom edge sits about 1.57% of the height above the view bottom, e.g.
            // 766 px tall gives a bottom at 754.
            val top = (measuredHeight - measuredHeight * 0.015665796f).roundToInt()
            child.layout(
                0,
                top - child.measuredHeight,
                measuredWidth,
                top
            )
        }
    }

    // 测量
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        // 按背景图宽高比计算高度
        val heightSpecSize =
            (widthSpecSize / background.intrinsicWidth.toFloat()  // intrinsicWidth固定大小 是单位px像素
                    * background.intrinsicHeight).roundToInt()

        setMeasuredDimension(widthSpecSize, heightSpecSize)

        if (childCount == 1) {
            val child = getChildAt(0)

            child.measure(
                MeasureSpec.makeMeasureSpec(
                    widthSpecSize,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    (heightSpecSize * 0.07310705f).roundToInt(),
                    MeasureSpec.EXACTLY
                )
            )
        }
    }

    // 变化大小获取；主要是做 边界设置，大小设置
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 背景边框：
        background.setBounds(0, 0, w, h)

        // 转盘在 900 宽的背景中占 798
        wheelSize = (w / 900f * 798).roundToInt()
        offsetX = ((w - wheelSize) / 2f)
        // Offsets use measuredHeight, which matches h because onMeasure sets height from width.
        offsetY = measuredHeight * 0.044386424f

        // 2.大转盘边框
        prizesDrawable.setBounds(0, 0, wheelSize, wheelSize)

        // 开始按钮：宽高比 282:327，水平居中
        val buttonWidth = 0.31333333f * w
        val buttonLeft = (w - buttonWidth) / 2f
        val buttonTop = measuredHeight * 0.23498695f
        val buttonRight = buttonWidth + buttonLeft
        // Height keeps the 282:327 ratio; e.g. a 338.4 px wide button is about 392.4 px tall.
        val buttonBottom = buttonWidth / 282f * 327 + buttonTop
        startButtonDrawable.setBounds(
            buttonLeft.roundToInt(),
            buttonTop.roundToInt(),
            buttonRight.roundToInt(),
            buttonBottom.roundToInt()
        )

        // 3.触摸区域
        startButtonBounds.set(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }

    // 只有开始按钮区域响应点击
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    // 只允许一个直接子 View
    override fun addView(child: View) {
        // Each overload checks separately because a call may reach the base class without passing
        // through the others.
        check(childCount <= 0) { "LotteryView can host only one direct child" }
        super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        check(childCount <= 0) { "LotteryView can host only one direct child" }
        super.addView(child, index)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        check(childCount <= 0) { "LotteryView can host only one direct child" }
        super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        check(childCount <= 0) { "LotteryView can host only one direct child" }
        super.addView(child, index, params)
    }

    override fun addView(child: View, width: Int, height: Int) {
        check(childCount <= 0) { "LotteryView can host only one direct child" }
        super.addView(child, width, height)
    }


    private inner class SpinEndListener : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        /**
         * Cancel still triggers onAnimationEnd; spinning is cleared before a detach cancels, so
         * the end listener does not restart the lap after detach.
         */
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}

        /**
         * Each lap ends here: without a selected prize the lap restarts, with one a single 1200 ms
         * decelerating turn starts, and when that turn ends the stop callback fires.
         */
        override fun onAnimationEnd(animator: Animator) {
            if (!spinning) {
                return
            }
            if (finished) {
                // 中奖
                onGameStopCallback?.invoke()
            } else {
                if (stopRequested) {
                    finished = true
                    rotateAnimator.duration = 1200  // 第二次才是 停止动画持续时间
                    rotateAnimator.interpolator = DecelerateInterpolator()
                    // All end values are 360 times n plus a multiple of 90, so the wheel settles
                    // on one of four quarter turns: 720 and 0 degrees for prize 1, 450 and 90 for
                    // 2, 540 and 180 for 3, and 630 and 270 for 0 or any other value.
                    when (prizeIndex) {
                        1 -> rotateAnimator.setFloatValues(
                            0f, 720f  // 第二次才是 停止动画
                        )

                        2 -> rotateAnimator.setFloatValues(
                            0f, 450f
                        )

                        3 -> rotateAnimator.setFloatValues(
                            0f, 540f
                        )

                        else -> rotateAnimator.setFloatValues(
                            0f, 630f
                        )
                    }
                    rotateAnimator.start()
                } else {
                    // 尚未设置结果，继续转动
                    rotateAnimator.start()
                }
            }
        }
    }
}
