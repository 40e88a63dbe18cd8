package com.elvalio.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.elvalio.baseui.R
import util.DensityUtils

/**
 * 虚线
 */
class DashView @kotlin.jvm.JvmOverloads
/**
 * Draws a single dashed line centred inside the padding, horizontal or vertical, whose thickness
 * is the padded cross size.
 */
constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    companion object {
        const val VERTICAL = LinearLayout.VERTICAL
        const val HORIZONTAL = LinearLayout.HORIZONTAL
    }

    @IntDef(VERTICAL, HORIZONTAL)
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class Orientation

    private var widthDefault = 0
    private var gapDefault = 0

    private val defaultColor by lazy {
        ContextCompat.getColor(
            this.context, R.color.baseui_dash_color_default
        )
    } // 默认颜色

    // Read before init so the lazy colour resolves here; if this moved below init, the lazy paint
    // would be created first.
    private var dashColor = defaultColor
    var orientation = HORIZONTAL
        set(value) {
            if (field != value) {
                field = value
                updateStrokeWidth()
                invalidate()
            }
        }
    var dashGap = 0f
        set(value) {
            if (field != value) {
                field = value
                dashPattern[1] = value
                // Runs during init before dashPattern and paint exist in declaration order, so
                // these setters depend on property order.
                paint.pathEffect = DashPathEffect(dashPattern, 0f)
                updateDashPathEffect()
            }
        }
    var dashWidth = 0f
        set(value) {
            if (field != value) {
                field = value
                dashPattern[0] = value
                paint.pathEffect = DashPathEffect(dashPattern, 0f)
                updateDashPathEffect()
            }
        }
    private val dashPattern = FloatArray(2)
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    init {
        // Below API 28 dash path effects on lines need software rendering, so the layer is
        // switched for those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        gapDefault = DensityUtils.dpToPx(context, 1f)
        widthDefault = DensityUtils.dpToPx(context, 9f)
        if (attrs != null && context != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.DashView)
            dashColor = ta.getColor(R.styleable.DashView_android_color, defaultColor)

            val widthInt = ta.getDimensionPixelSize(R.styleable.DashView_android_dashWidth, widthDefault)
            val gapInt = ta.getDimensionPixelSize(R.styleable.DashView_android_dashGap, gapDefault)
            // Uses the platform orientation attribute; values match LinearLayout, so 0 is
            // horizontal and 1 is vertical.
            orientation =
                ta.getInt(R.styleable.DashView_android_orientation, orientation)
            ta.recycle()

            dashWidth = widthInt.toFloat()
            dashGap = gapInt.toFloat()
        } else {
            dashWidth = widthDefault.toFloat()
            dashGap = gapDefault.toFloat()
        }

        // Rebuilds the pattern from both fields after init in case either setter skipped because
        // the value was unchanged.
        updateDashPathEffect()
    }

    /**
     * 获取颜色
     */
    @ColorInt
    fun getDashColor(): Int = paint.color

    private fun updateDashPathEffect() {
        paint.style = Paint.Style.FILL_AND_STROKE
        dashPattern[0] = dashWidth
        dashPattern[1] = dashGap
        paint.pathEffect = DashPathEffect(dashPattern, 0f)
    }

    // Thickness equals the view's cross size less padding; e.g. height 10 with 2 px top and bottom
    // padding gives 6 px.
    private fun updateStrokeWidth() {
        val size: Int
        val padding: Int
        if (orientation == HORIZONTAL) {
            size = height - paddingTop
            padding = paddingBottom
        } else {
            size = width - paddingLeft
            padding = paddingRight
        }
        // Until the first layout width and height are 0, so thickness may be zero or negative
        // here.
        paint.strokeWidth = (size - padding).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every draw resets the colour to dashColor, which setDashColorInt keeps up to date.
        paint.color = dashColor
        if (orientation == HORIZONTAL) {
            val y = (height - paddingTop - paddingBottom) * 0.5f + paddingTop
            canvas.drawLine((
                    paddingLeft).toFloat(), y, (width - paddingRight).toFloat(), y, paint
            )
        } else {
            val x = (width - paddingLeft - paddingRight) * 0.5f + paddingLeft
            canvas.drawLine(x, (
                    paddingTop).toFloat(), x, (height - paddingBottom).toFloat(), paint
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Thickness follows the laid-out size, so a size change takes effect after the next
        // layout.
        updateStrokeWidth()
    }

    fun setDashColorInt(@ColorInt color : Int) {
        if (dashColor != color) {
            dashColor = color
            paint.color = color
            invalidate()
        }
    }

    fun setDashColorRes(@ColorRes colorRes: Int) {
        setDashColorInt(ContextCompat.getColor(context, colorRes))
    }

    fun setShader(shader: Shader) {
        paint.setShader(shader)
    }


}
