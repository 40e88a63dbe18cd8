package com.elvalio.baseui.widget

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.config.ConfigValues
import com.elvalio.baseui.R

class BltSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    private var thumbX: Float = 0f

    /**
     * 动画进度
     */
    @Keep
    var fraction: Float = 0f
        set(value) {
            if (field == value) {
                return
            }
            // 拇指的半径 尺寸为高度值-2个Padding值的一半
            val radius: Float = (height - paddingTop - paddingBottom - 2 * ConfigValues.getThumbMargin()) * 0.5f
            val thumbOriginX: Float = radius + paddingLeft + ConfigValues.getThumbMargin()
            val thumbDestX: Float = width - radius - paddingRight - ConfigValues.getThumbMargin()
            val deltaX: Float = thumbDestX - thumbOriginX
            // 赋值
            field = value
            // 动画处理
            thumbX = thumbOriginX + deltaX * field
            // 背景色插值器
            val evaluator: ArgbEvaluator = argbEvaluator
            // The track color blends from offColor at 0 to onColor at 1.
            val currentColor = evaluator.evaluate(field, offColor, onColor) as Int
            trackDrawable.setColor(currentColor)
            // 重绘
            invalidate()
        }
    var onStatusChangeListener: ((isOn: Boolean) -> Unit)? = null // 变化监听1
    var onStatusChangeFromUserListener: ((isOn: Boolean) -> Unit)? = null // 变化监听2, 仅用户点击变化回调
    private var on = false
    private val thumbPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    @ColorInt
    private var offColor: Int = ContextCompat.getColor(context, R.color.grey_e5e5e5)
    @ColorInt
    private var onColor: Int = ContextCompat.getColor(context, R.color.green_35ed3c)
    private val trackDrawable: GradientDrawable = GradientDrawable().apply { setColor(offColor) }
    private val argbEvaluator: ArgbEvaluator = ArgbEvaluator()

    /**
     * The animator runs fraction 0→1 to turn on, and reverse() runs it back to turn off.
     */
    private val toggleAnimator: ObjectAnimator by lazy { ObjectAnimator.ofFloat(this, "fraction", 0f, 1f).apply { duration = 150 } }

    init {
        // View Attributes
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.BltSwitch).apply {
                // 颜色配置
                offColor = getColor(R.styleable.BltSwitch_switchOffColor, offColor)
                onColor = getColor(R.styleable.BltSwitch_switchOnColor, onColor)
                // 开启状态
                setOn(getBoolean(R.styleable.BltSwitch_android_checked, false))
                recycle()
                // 背景
                if (on) {
                    fraction = 1f
                    trackDrawable.setColor(onColor)
                } else {
                    trackDrawable.setColor(offColor)
                }
            }
        }
        setOnClickListener(object : SmartOnClickListener() {
            override fun onDebouncedClick(view: View) {
                toggle()
                // Runs after toggle, so it receives the new state.
                onStatusChangeFromUserListener?.invoke(on)
            }
        })
    }

    private fun setOn(on: Boolean) {
        if (this.on != on) {
            this.on = on
            invalidate()
        }
    }

    /**
     * 设置checked值
     *
     * @param isOn     是否开启
     * @param animated 点击切换时是否使用动画
     */
    fun setCheckedAnimated(isOn: Boolean, animated: Boolean = true) {
        if (isOn != on) {
            animateToggle(animated)
        }
    }

    /**
     * 切换状态并处理动画
     *
     * @param animated 点击切换时是否使用动画
     */
    fun animateToggle(animated: Boolean = true) {
        if (animated) {
            // 动画处理
            if (on) {
                toggleAnimator.reverse()
            } else {
                toggleAnimator.start()
            }
        } else {
            // Without animation the thumb jumps to the far end: 1 when turning on, 0 when turning
            // off.
            fraction = if (on) 0f else 1f
        }
        // The state flips right away, before the animation ends, so listeners and isChecked see
        // the target value at once.
        setOn(!on)
        onStatusChangeListener?.invoke(on)
    }

    override fun onDraw(canvas: Canvas) {
        // 1. 背景
        trackDrawable.draw(canvas)
        // 2. 拇指 获取相关尺寸
        val radius: Float = (height - paddingTop - paddingBottom - 2 * ConfigValues.getThumbMargin()) * 0.5f
        thumbPaint.color = Color.WHITE
        canvas.drawCircle(thumbX, paddingTop + (height - paddingTop - paddingBottom) * 0.5f, radius, thumbPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 使用上层容器给予的值进行测量
        setMeasuredDimension(
            resolveSize(ConfigValues.getSwitchWidth(), widthMeasureSpec),
            resolveSize(ConfigValues.getSwitchHeight(), heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 背景配置
        trackDrawable.cornerRadius = (h - paddingTop - paddingBottom) * 0.5f
        trackDrawable.setBounds(paddingLeft, paddingTop, w - paddingRight, h - paddingBottom)
        // 拇指尺寸
        val radius: Float = (height - paddingTop - paddingBottom - 2 * ConfigValues.getThumbMargin()) * 0.5f
        val originX: Float = radius + paddingLeft + ConfigValues.getThumbMargin()
        val destX: Float = width - radius - paddingRight - ConfigValues.getThumbMargin()
        // A resize puts the thumb at the end for the current state, ignoring any fraction that is
        // in progress.
        thumbX = if (on) destX else originX
    }


    override fun isChecked(): Boolean {
        return on
    }

    override fun setChecked(isOn: Boolean) {
        // Checkable callers always get an animated change, and onStatusChangeListener fires too.
        setCheckedAnimated(isOn)
    }

    override fun toggle() {
        animateToggle(true)
    }

}
