package com.gardevik.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.density.DisplayUnits
import com.noober.background.BackgroundFactory
import com.gardevik.base.R
import kotlin.math.roundToInt

/**
 * Draws one icon-font glyph centred in the view, sized from the font metrics plus padding.
 */
class IconView : View {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var iconSize = DisplayUnits.dpToPx(20).toInt()

    private var tint: Int = 0
    private var fontRes: Int = 0
    private var iconText: String = ""
    private val fontMetrics = Paint.FontMetrics()
    private var textWidth: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        tint = context.resolveColor(R.color.color_333333)
        fontRes = R.font.iconfont
        iconText = ""

        context.obtainStyledAttributes(attrs, R.styleable.IconView).apply {
            iconSize = getDimensionPixelSize(R.styleable.IconView_iconSize, iconSize)
            tint = getColor(R.styleable.IconView_tint, tint)
            fontRes = getResourceId(R.styleable.IconView_fontResource, fontRes)
            iconText = getString(R.styleable.IconView_iconResource) ?: iconText
            recycle()
        }

        textPaint.textSize = iconSize.toFloat()
        textPaint.color = tint
        // If the font resource cannot be loaded, the view falls back to the bundled asset font.
        textPaint.typeface = try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (ex: Throwable) {
            Typeface.createFromAsset(context.assets, "iconfont.ttf")
        }

        BackgroundFactory.setViewBackground(context, attrs, this)
    }

    /**
     * textWidth is set in onMeasure, so drawing relies on a measure pass having run first.
     */
    override fun onDraw(canvas: Canvas) {
        val dx = (width - textWidth) / 2f
        val dy = height / 2f - (fontMetrics.bottom + fontMetrics.top) / 2f
        canvas.drawText(iconText, dx, dy, textPaint)
    }

    /**
     * Example: glyph 20px wide with start and end padding of 4px gives a wanted width of 28px,
     * which resolveSize may clamp to the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val iconWidth = textPaint.measureText(iconText).roundToInt()

        textPaint.getFontMetrics(fontMetrics)
        val contentWidth = paddingStart + iconWidth + paddingEnd
        val contentHeight = (fontMetrics.bottom - fontMetrics.top + paddingTop + paddingBottom).roundToInt()
        setMeasuredDimension(
            resolveSize(contentWidth, widthMeasureSpec),
            resolveSize(contentHeight, heightMeasureSpec)
        )

        textWidth = iconWidth
    }

    /**
     * The glyph width can change, so a new layout is requested rather than just a repaint.
     */
    fun setIcon(@StringRes res: Int) {
        val text = context.getString(res)
        if (iconText != text) {
            iconText = text
            requestLayout()
        }
    }

    /**
     * Changing the size changes the measured width and height, hence the new layout.
     */
    fun setIconSize(size: Int) {
        if (iconSize != size) {
            iconSize = size
            textPaint.textSize = size.toFloat()
            requestLayout()
        }
    }

    fun setTint(@ColorInt color: Int) {
        if (tint != color) {
            tint = color
            textPaint.color = color
            invalidate()
        }
    }

    private fun Context.resolveColor(@ColorRes res: Int) = ContextCompat.getColor(this, res)

    fun setTintRes(@ColorRes res: Int) {
        setTint(context.resolveColor(res))
    }
}
