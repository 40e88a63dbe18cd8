package com.gardevik.base.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.density.DisplayUnits
import com.noober.background.BackgroundFactory
import com.gardevik.base.R
import image.applyRoundOutline
import kotlin.math.roundToInt

/**
 * Draws icon-font glyphs inside the padding on each side of the text. The padding handed to the
 * framework is the caller's inner padding plus the space each glyph needs, so the text never
 * overlaps an icon.
 */
open class IconTextView : AppCompatTextView {
    private val defaultColor = ContextCompat.getColor(context, R.color.color_999999)

    /**
     * Lazy so that iconFontRes is already initialised when the font is loaded. The first use comes
     * from measureIcons() in the constructor body, after all property initialisers have run.
     */
    private val iconPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            try {
                typeface = ResourcesCompat.getFont(context, iconFontRes)
            } catch (ex: Exception) {
                // keep the default typeface when the icon font cannot be loaded
            }
        }
    }

    private var iconFontRes: Int = R.font.iconfont

    private var iconLeft: String? = null
    private var iconRight: String? = null
    private var iconTop: String? = null
    private var iconBottom: String? = null

    private var leftTextWidth = 0
    private var leftTextHeight = 0
    private var rightTextWidth = 0
    private var rightTextHeight = 0
    private var topTextWidth = 0
    private var topTextHeight = 0
    private var bottomTextWidth = 0
    private var bottomTextHeight = 0

    private var iconLeftSize = DisplayUnits.dpToPx(14).toInt()
    private var iconRightSize = DisplayUnits.dpToPx(14).toInt()
    private var iconTopSize = DisplayUnits.dpToPx(14).toInt()
    private var iconBottomSize = DisplayUnits.dpToPx(14).toInt()

    private var iconLeftColor = defaultColor
    private var iconRightColor = defaultColor
    private var iconTopColor = defaultColor
    private var iconBottomColor = defaultColor

    /**
     * Shared scratch buffer filled by getFontMetrics. It is reused instead of allocating in
     * onDraw, and it holds the metrics of whichever glyph was measured or drawn last.
     */
    private val fontMetrics = Paint.FontMetrics()

    /**
     * Caller-visible padding without the icon space; updatePadding() adds the icon space on top of
     * these values.
     */
    var innerPaddingLeft: Int = 0
    var innerPaddingRight: Int = 0
    var innerPaddingTop: Int = 0
    var innerPaddingBottom: Int = 0

    /**
     * Fakes a medium weight by stroking the glyph outlines. The equality check skips touching the
     * paint when the value is unchanged.
     */
    var isMediumBold: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            paint.strokeWidth = if (field) 1.4F else 0.0F
            paint.style = if (field) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Per-side values are read first so that the shared iconSize and iconColor attributes
        // below can override them.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)

        val isBold = typedArray.getBoolean(R.styleable.IconTextView_is_bold, false)
        iconLeft = typedArray.getString(R.styleable.IconTextView_iconLeft)
        iconRight = typedArray.getString(R.styleable.IconTextView_iconRight)
        iconTop = typedArray.getString(R.styleable.IconTextView_iconTop)
        iconBottom = typedArray.getString(R.styleable.IconTextView_iconBottom)
        iconLeftColor = typedArray.getColor(R.styleable.IconTextView_iconLeftColor, defaultColor)
        iconRightColor =
            typedArray.getColor(R.styleable.IconTextView_iconRightColor, defaultColor)
        iconTopColor = typedArray.getColor(R.styleable.IconTextView_iconTopColor, defaultColor)
        iconBottomColor =
            typedArray.getColor(R.styleable.IconTextView_iconBottomColor, defaultColor)
        iconLeftSize =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_iconLeftSize, iconLeftSize)
        iconRightSize =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_iconRightSize, iconRightSize)
        iconTopSize =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_iconTopSize, iconTopSize)
        iconBottomSize =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_iconBottomSize, iconBottomSize)
        // roundAsCircle is read here even though it is declared near the end. Kotlin runs every
        // property initialiser before this constructor body, so the default is already set.
        roundAsCircle =
            typedArray.getBoolean(R.styleable.IconTextView_roundAsCircle, roundAsCircle)

        // -1 is the "not set" marker; any real dimension, including 0, replaces all four per-side
        // sizes.
        val iconSize =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_iconSize, -1)
        if (iconSize > -1) {
            iconLeftSize = iconSize
            iconRightSize = iconSize
            iconTopSize = iconSize
            iconBottomSize = iconSize
        }

        // Only the state list's default colour is used; the icons do not react to view state.
        val iconColor = typedArray.getColorStateList(R.styleable.IconTextView_iconColor)
        iconColor?.run {
            iconLeftColor = this.defaultColor
            iconRightColor = this.defaultColor
            iconTopColor = this.defaultColor
            iconBottomColor = this.defaultColor
        }


        // TextView's constructor applies padding through the setPadding override before this
        // class's initialisers run. Those initialisers then reset the inner padding to 0, so the
        // padding attributes are read again here.
        readPaddingAttributes(typedArray)

        typedArray.recycle()
        if (isBold) {
            isMediumBold = true
        }
        if (isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }
        // Must precede updatePadding(), which adds the measured glyph widths.
        measureIcons()
        updatePadding()

        if (roundAsCircle) {
            applyRoundOutline(circle = true)
        }
    }

    /**
     * Every padding change goes through here, so the icon space is added back instead of being
     * overwritten.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        innerPaddingLeft = left
        innerPaddingTop = top
        innerPaddingRight = right
        innerPaddingBottom = bottom
        updatePadding()
    }

    /**
     * Start and end map straight to left and right; the layout direction is not consulted.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        setPadding(start, top, end, bottom)
    }

    /**
     * Example: inner left 8px, left glyph 20px wide, drawable padding 4px gives an actual left
     * padding of 32px. A null icon adds nothing.
     */
    private fun updatePadding() {
        var adjustedLeft = innerPaddingLeft
        iconLeft?.apply {
            adjustedLeft += leftTextWidth + compoundDrawablePadding
        }

        var adjustedRight = innerPaddingRight
        iconRight?.apply {
            adjustedRight += rightTextWidth + compoundDrawablePadding
        }

        var adjustedTop = innerPaddingTop
        iconTop?.apply {
            adjustedTop += topTextHeight + compoundDrawablePadding
        }

        var adjustedBottom = innerPaddingBottom
        iconBottom?.apply {
            adjustedBottom += bottomTextHeight + compoundDrawablePadding
        }
        super.setPadding(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom)
    }

    override fun setCompoundDrawablePadding(pad: Int) {
        super.setCompoundDrawablePadding(pad)
        updatePadding()
    }

    /**
     * Callers return early when the icon is null, so the non-null assertion holds.
     */
    private fun drawIcon(
        canvas: Canvas, text: String?, iconColor: Int, iconSize: Float, x: Float, y: Float) {
        val paint = iconPaint
        paint.color = iconColor
        paint.textSize = iconSize
        paint.getFontMetrics(fontMetrics)
        canvas.drawText(text!!, x, y, paint)
    }

    private fun loadFontMetrics(iconSize: Int) {
        iconPaint.textSize = iconSize.toFloat()
        iconPaint.getFontMetrics(fontMetrics)
    }

    private fun drawBottomIcon(canvas: Canvas) {
        if (iconBottom == null) {
            return
        }
        val contentWidth = width - innerPaddingLeft - innerPaddingRight
        // Centres the glyph in the width between the inner paddings. Example: width 100, inner
        // paddings 10 and 10, glyph 20 gives dx = 10 + 40 - 10 = 40.
        val dx = innerPaddingLeft + contentWidth / 2f - bottomTextWidth / 2f
        loadFontMetrics(iconBottomSize)
        val dy = height - innerPaddingBottom.toFloat() - fontMetrics.bottom
        drawIcon(canvas, iconBottom, iconBottomColor, iconBottomSize.toFloat(), dx, dy)
    }

    private fun drawLeftIcon(canvas: Canvas) {
        if (iconLeft == null) {
            return
        }
        val contentHeight = height - innerPaddingTop - innerPaddingBottom
        val dx = innerPaddingLeft.toFloat()
        loadFontMetrics(iconLeftSize)
        // Puts the baseline so that the middle of the font box sits at the vertical centre. top is
        // negative, so -(bottom + top) / 2 moves the baseline down.
        val dy = innerPaddingTop + contentHeight / 2f - (fontMetrics.bottom + fontMetrics.top) / 2f
        drawIcon(canvas, iconLeft, iconLeftColor, iconLeftSize.toFloat(), dx, dy)
    }

    private fun drawRightIcon(canvas: Canvas) {
        if (iconRight == null) {
            return
        }
        val contentHeight = height - innerPaddingTop - innerPaddingBottom
        val dx = width.toFloat() - innerPaddingRight - rightTextWidth
        loadFontMetrics(iconRightSize)
        val dy = innerPaddingTop + contentHeight / 2f - (fontMetrics.bottom + fontMetrics.top) / 2f
        drawIcon(canvas, iconRight, iconRightColor, iconRightSize.toFloat(), dx, dy)
    }

    private fun drawTopIcon(canvas: Canvas) {
        if (iconTop == null) {
            return
        }
        val contentWidth = width - innerPaddingLeft - innerPaddingRight
        val dx = innerPaddingLeft + contentWidth / 2f - topTextWidth / 2f
        loadFontMetrics(iconTopSize)
        val dy = innerPaddingTop + (fontMetrics.bottom - fontMetrics.top)
        drawIcon(canvas, iconTop, iconTopColor, iconTopSize.toFloat(), dx, dy)
    }

    /**
     * Later reads win: start/end over left/right, then horizontal/vertical, then android:padding
     * over everything.
     */
    private fun readPaddingAttributes(typedArray: TypedArray) {
        innerPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_paddingLeft, innerPaddingLeft)
        innerPaddingRight =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_paddingRight, innerPaddingRight)
        innerPaddingTop =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_paddingTop, innerPaddingTop)
        innerPaddingBottom =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_paddingBottom, innerPaddingBottom)
        innerPaddingLeft =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_paddingStart, innerPaddingLeft)
        innerPaddingRight =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_paddingEnd, innerPaddingRight)
        val paddingHorizontal =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_paddingHorizontal, -1)
        val paddingVertical =
            typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_paddingVertical, -1)
        val padding = typedArray.getDimensionPixelSize(R.styleable.IconTextView_android_padding, -1)
        if (paddingHorizontal > -1) {
            innerPaddingLeft = paddingHorizontal
            innerPaddingRight = paddingHorizontal
        }
        if (paddingVertical > -1) {
            innerPaddingTop = paddingVertical
            innerPaddingBottom = paddingVertical
        }
        if (padding > -1) {
            innerPaddingLeft = padding
            innerPaddingRight = padding
            innerPaddingTop = padding
            innerPaddingBottom = padding
        }
    }

    /**
     * Icons are drawn after the text, so they paint over it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLeftIcon(canvas)
        drawTopIcon(canvas)
        drawRightIcon(canvas)
        drawBottomIcon(canvas)
    }

    fun setIconLeft(@StringRes res: Int) {
        setIconLeft(context.getString(res))
    }

    /**
     * No-op when unchanged; otherwise the glyph width, the padding and the drawing all need
     * refreshing.
     */
    fun setIconLeft(text: String?) {
        if (iconLeft != text) {
            iconLeft = text
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    fun setIconRight(@StringRes res: Int) {
        setIconRight(context.getString(res))
    }

    fun setIconRight(text: String?) {
        if (iconRight != text) {
            iconRight = text
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    fun setIconTop(@StringRes res: Int) {
        val text = context.getString(res)
        if (iconTop != text) {
            iconTop = text
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    fun getIconLeftSize(): Int = iconLeftSize

    fun getIconRightSize(): Int = iconRightSize

    fun getIconTopSize(): Int = iconTopSize

    fun getIconBottomSize(): Int = iconBottomSize

    /**
     * Remeasures the glyph width, rebuilds the padding and repaints.
     */
    fun setIconRightSize(size: Int) {
        if (iconRightSize != size) {
            iconRightSize = size
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    fun setIconLeftColor(@ColorInt color: Int) {
        if (iconLeftColor != color) {
            iconLeftColor = color
            invalidate()
        }
    }

    fun setIconRightColor(@ColorInt color: Int) {
        if (iconRightColor != color) {
            iconRightColor = color
            invalidate()
        }
    }

    fun setIconTopColor(@ColorInt color: Int) {
        if (iconTopColor != color) {
            iconTopColor = color
            invalidate()
        }
    }

    fun setIconBottomColor(@ColorInt color: Int) {
        if (iconBottomColor != color) {
            iconBottomColor = color
            invalidate()
        }
    }

    /**
     * Only non-null icons are measured. A cleared side keeps its old width, but updatePadding()
     * and the draw methods skip null icons.
     */
    private fun measureIcons() {
        val textPaint = iconPaint
        iconLeft?.apply {
            textPaint.textSize = iconLeftSize.toFloat()
            leftTextWidth = measureTextWidth(textPaint, this)
            textPaint.getFontMetrics(fontMetrics)
            leftTextHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
        iconRight?.apply {
            textPaint.textSize = iconRightSize.toFloat()
            rightTextWidth = measureTextWidth(textPaint, this)
            textPaint.getFontMetrics(fontMetrics)
            rightTextHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
        iconTop?.apply {
            textPaint.textSize = iconTopSize.toFloat()
            topTextWidth = measureTextWidth(textPaint, this)
            textPaint.getFontMetrics(fontMetrics)
            topTextHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
        iconBottom?.apply {
            textPaint.textSize = iconBottomSize.toFloat()
            bottomTextWidth = measureTextWidth(textPaint, this)
            textPaint.getFontMetrics(fontMetrics)
            bottomTextHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
    }

    private fun measureTextWidth(paint: TextPaint, text: String): Int {
        return paint.measureText(text).roundToInt()
    }

    private var roundAsCircle = false

    fun setRoundAsCircle(value: Boolean) {
        if (roundAsCircle != value) {
            roundAsCircle = value

            if (value) {
                applyRoundOutline(circle = true)
            } else {
                // Removes the round outline and its clipping entirely.
                outlineProvider = null
                clipToOutline = false
            }
        }
    }

}
