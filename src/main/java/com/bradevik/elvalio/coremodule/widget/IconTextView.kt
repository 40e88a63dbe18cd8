package com.bradevik.elvalio.coremodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.density.DisplayUnits
import com.noober.background.BackgroundFactory
import com.gardevik.homemodule.R
import image.applyRoundOutline
import kotlin.math.roundToInt

/**
 * Text view that draws icon-font glyphs on its left, top, right and bottom sides,
 * reserving room for them inside the padding.
 */
@StabilityInferred(parameters = 0)
open class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var innerPaddingLeft = 0
        private set
    var innerPaddingRight = 0
        private set
    var innerPaddingTop = 0
        private set
    var innerPaddingBottom = 0
        private set
    private var mediumBold = false
    private var iconLeftWidth = 0
    private var iconLeftHeight = 0
    private var iconRightWidth = 0


    private var iconRightHeight = 0
    private var iconTopWidth = 0
    private var iconTopHeight = 0
    private var iconBottomWidth = 0
    private var iconBottomHeight = 0
    private val defaultIconColor: Int = ContextCompat.getColor(context, R.color.color_999999)

    private var iconFont: Int = R.font.iconfont

    /**
     * The paint and font are created on first use, and a failure to load the font is swallowed. In
     * that case the paint keeps its default typeface, and the icon strings draw as ordinary text.
     */
    private val iconPaintLazy = lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            try {
                typeface = ResourcesCompat.getFont(context, iconFont)
            } catch (e: Exception) {
            }
        }
    }

    var iconLeftSize: Int = DisplayUnits.dpToPx(14).toInt()
        private set
    /**
     * Unlike the other sizes, this one is publicly settable. Setting it remeasures the icons,
     * rebuilds the padding and redraws.
     */
    var iconRightSize: Int = DisplayUnits.dpToPx(14).toInt()
        set(value) {
            if (field != value) {
                field = value
                measureIcons()
                updatePadding()
                invalidate()
            }
        }
    var iconTopSize: Int = DisplayUnits.dpToPx(14).toInt()
        private set
    var iconBottomSize: Int = DisplayUnits.dpToPx(14).toInt()
        private set

    private var iconLeftColor = defaultIconColor
    private var iconRightColor = defaultIconColor
    private var iconTopColor = defaultIconColor
    private var iconBottomColor = defaultIconColor


    private val fontMetrics = Paint.FontMetrics()

    private var iconLeftText: String? = null
    private var iconRightText: String? = null
    private var iconTopText: String? = null
    private var iconBottomText: String? = null

    private var roundAsCircle = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        val isBold = ta.getBoolean(R.styleable.IconTextView_is_bold, false)
        iconLeftText = ta.getString(R.styleable.IconTextView_iconLeft)
        iconRightText = ta.getString(R.styleable.IconTextView_iconRight)
        iconTopText = ta.getString(R.styleable.IconTextView_iconTop)
        iconBottomText = ta.getString(R.styleable.IconTextView_iconBottom)
        iconLeftColor = ta.getColor(R.styleable.IconTextView_iconLeftColor, defaultIconColor)
        iconRightColor = ta.getColor(R.styleable.IconTextView_iconRightColor, defaultIconColor)
        iconTopColor = ta.getColor(R.styleable.IconTextView_iconTopColor, defaultIconColor)
        iconBottomColor = ta.getColor(R.styleable.IconTextView_iconBottomColor, defaultIconColor)
        iconLeftSize =
            ta.getDimensionPixelSize(R.styleable.IconTextView_iconLeftSize, iconLeftSize)
        iconRightSize =
            ta.getDimensionPixelSize(R.styleable.IconTextView_iconRightSize, iconRightSize)
        iconTopSize = ta.getDimensionPixelSize(R.styleable.IconTextView_iconTopSize, iconTopSize)
        iconBottomSize =
            ta.getDimensionPixelSize(R.styleable.IconTextView_iconBottomSize, iconBottomSize)
        roundAsCircle = ta.getBoolean(R.styleable.IconTextView_roundAsCircle, roundAsCircle)


        // A single iconSize overrides all four per-side sizes when present. -1 marks it as absent.
        val iconSize =
            ta.getDimensionPixelSize(R.styleable.IconTextView_iconSize, -1)
        if (iconSize > -1) {
            iconLeftSize = iconSize
            iconRightSize = iconSize
            iconTopSize = iconSize
            iconBottomSize = iconSize
        }

        // Only the default colour of the state list is used, so the icons do not change colour
        // with the view's state.
        val iconColor = ta.getColorStateList(R.styleable.IconTextView_iconColor)
        if (iconColor != null) {
            iconLeftColor = iconColor.defaultColor
            iconRightColor = iconColor.defaultColor
            iconTopColor = iconColor.defaultColor
            iconBottomColor = iconColor.defaultColor
        }

        readPaddingAttributes(ta)
        ta.recycle()

        // Fake bold is done by stroking the text paint. This bypasses setMediumBold, so mediumBold
        // stays false even though the text draws bold.
        if (isBold) {
            paint.strokeWidth = 1.4f
            paint.style = Paint.Style.FILL_AND_STROKE
        }

        // In the layout editor, the background attributes are applied here.
        if (isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }

        // measureIcons must run before updatePadding, because the padding is built from the
        // measured icon widths.
        measureIcons()
        updatePadding()
        if (roundAsCircle) {
            applyRoundOutline(enable = true)
        }
    }

    // Real padding = inner padding plus the room taken by each present icon.
    private fun updatePadding() {
        // Example: a 14px-wide left icon with compoundDrawablePadding 4 and inner left padding 10
        // gives a real left padding of 28.
        val finalPaddingLeft = if (iconLeftText != null) {
            iconLeftWidth + compoundDrawablePadding + innerPaddingLeft
        } else {
            innerPaddingLeft
        }

        val finalPaddingRight = if (iconRightText != null) {
            iconRightWidth + compoundDrawablePadding + innerPaddingRight
        } else {
            innerPaddingRight
        }

        // The top and bottom slots reserve the icon's measured width, not its height. For a square
        // glyph the two match, while a glyph wider than it is tall reserves more room than it
        // covers.
        val finalPaddingTop = if (iconTopText != null) {
            iconTopWidth + compoundDrawablePadding + innerPaddingTop
        } else {
            innerPaddingTop
        }
        val finalPaddingBottom = if (iconBottomText != null) {
            iconBottomWidth + compoundDrawablePadding + innerPaddingBottom
        } else {
            innerPaddingBottom
        }

        // Calls super because the overridden setPadding would overwrite the inner padding with
        // these totals and add the icon room a second time.
        super.setPadding(
            finalPaddingLeft,
            finalPaddingTop,
            finalPaddingRight,
            finalPaddingBottom
        )
    }

    private fun drawIconText(
        canvas: Canvas,
        text: String,
        iconColor: Int,
        iconSize: Float,
        textOriginX: Float,
        textOriginY: Float
    ) {
        val iconPaint = getIconPaint()
        iconPaint.color = iconColor
        iconPaint.textSize = iconSize
        // This refreshes the shared fontMetrics for the size just set. The draw methods load the
        // metrics for their own size before computing their baseline.
        iconPaint.getFontMetrics(fontMetrics)
        canvas.drawText(
            text,
            textOriginX,
            textOriginY,
            iconPaint
        )
    }

    private fun drawIconBottom(canvas: Canvas) {
        iconBottomText?.let { iconText ->
            val iconTextOriginX: Float =
                innerPaddingLeft + (width - innerPaddingLeft - innerPaddingRight) / 2f - iconBottomWidth / 2f
            loadIconMetrics(iconBottomSize)
            // The baseline is placed so the glyph's descent ends at the inner bottom edge, and the
            // glyph rises into the reserved area above it.
            val iconTextOriginY = height - innerPaddingBottom -
                    fontMetrics.bottom
            drawIconText(
                canvas,
                iconText,
                iconBottomColor,
                iconBottomSize.toFloat(),
                iconTextOriginX,
                iconTextOriginY
            )

        }
    }

    private fun drawIconLeft(canvas: Canvas) {
        iconLeftText?.let { iconText ->
            val iconTextOriginX: Float = innerPaddingLeft.toFloat()
            loadIconMetrics(iconLeftSize)
            // Centres the glyph vertically in the inner content box. Subtracting half of (bottom +
            // top) moves the baseline so the glyph's extent is centred, because top is negative.
            // Example: a box 40 high with top -12 and bottom 4 gives a baseline of 20 + 4 = 24.
            val iconTextOriginY =
                innerPaddingTop + (height - innerPaddingTop - innerPaddingBottom) / 2f -
                        (fontMetrics.bottom + fontMetrics.top) / 2f
            drawIconText(
                canvas,
                iconText,
                iconLeftColor,
                iconLeftSize.toFloat(),
                iconTextOriginX,
                iconTextOriginY
            )
        }
    }

    private fun drawIconRight(canvas: Canvas) {
        iconRightText?.let { iconText ->
            val iconTextOriginX: Float = width - innerPaddingRight - iconRightWidth.toFloat()
            loadIconMetrics(iconRightSize)
            val iconTextOriginY =
                innerPaddingTop + (height - innerPaddingTop - innerPaddingBottom) / 2f -
                        (fontMetrics.bottom + fontMetrics.top) / 2f
            drawIconText(
                canvas,
                iconText,
                iconRightColor,
                iconRightSize.toFloat(),
                iconTextOriginX,
                iconTextOriginY
            )

        }
    }

    private fun drawIconTop(canvas: Canvas) {
        iconTopText?.let { iconText ->
            val iconTextOriginX: Float =
                innerPaddingLeft + (width - innerPaddingLeft - innerPaddingRight) / 2f - iconTopWidth / 2f
            loadIconMetrics(iconTopSize)
            // The baseline is placed one full line height below the inner top edge, so the glyph
            // rises by its ascent above that point.
            val iconTextOriginY = innerPaddingTop +
                    (fontMetrics.bottom - fontMetrics.top)
            drawIconText(
                canvas,
                iconText,
                iconTopColor,
                iconTopSize.toFloat(),
                iconTextOriginX,
                iconTextOriginY
            )

        }
    }

    private fun readPaddingAttributes(ta: TypedArray) {
        innerPaddingLeft = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_paddingLeft,
            innerPaddingLeft
        )
        innerPaddingRight = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_paddingRight,
            innerPaddingRight
        )
        innerPaddingTop = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_paddingTop,
            innerPaddingTop
        )
        innerPaddingBottom = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_paddingBottom,
            innerPaddingBottom
        )

        innerPaddingLeft = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_paddingStart,
            innerPaddingLeft
        )
        innerPaddingRight = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_paddingEnd,
            innerPaddingRight
        )

        val horizontalPadding = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_paddingHorizontal,
            -1
        )
        val verticalPadding = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_paddingVertical,
            -1
        )

        val allPadding = ta.getDimensionPixelSize(
            R.styleable.IconTextView_android_padding,
            -1
        )

        // -1 marks an unset attribute, since a real dimension in pixels is never negative. An
        // explicit 0 still applies.
        if (horizontalPadding > -1) {
            innerPaddingLeft = horizontalPadding
            innerPaddingRight = horizontalPadding
        }
        if (verticalPadding > -1) {
            innerPaddingTop = verticalPadding
            innerPaddingBottom = verticalPadding
        }
        if (allPadding > -1) {
            innerPaddingLeft = allPadding
            innerPaddingRight = allPadding
            innerPaddingTop = allPadding
            innerPaddingBottom = allPadding
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawIconLeft(canvas)
        drawIconTop(canvas)
        drawIconRight(canvas)
        drawIconBottom(canvas)
    }

    private fun measureIcons() {
        val iconPaint = getIconPaint()

        // All four sides share one paint and one FontMetrics. Each block sets its own textSize
        // before measuring, so the order of the blocks does not affect the results. A side whose
        // text becomes null keeps its old width, but updatePadding ignores that width.
        iconLeftText?.let {
            iconPaint.textSize = iconLeftSize.toFloat()
            iconLeftWidth = iconPaint.measureTextWidth(it)
            iconPaint.getFontMetrics(fontMetrics)
            iconLeftHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }

        iconRightText?.let {
            iconPaint.textSize = iconRightSize.toFloat()
            iconRightWidth = iconPaint.measureTextWidth(it)
            iconPaint.getFontMetrics(fontMetrics)
            iconRightHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }

        iconTopText?.let {
            iconPaint.textSize = iconTopSize.toFloat()
            iconTopWidth = iconPaint.measureTextWidth(it)
            iconPaint.getFontMetrics(fontMetrics)
            iconTopHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }

        iconBottomText?.let {
            iconPaint.textSize = iconBottomSize.toFloat()
            iconBottomWidth = iconPaint.measureTextWidth(it)
            iconPaint.getFontMetrics(fontMetrics)
            iconBottomHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        }
    }

    /**
     * The reserved icon room includes this gap, so the padding has to be rebuilt whenever the gap
     * changes.
     */
    override fun setCompoundDrawablePadding(pad: Int) {
        super.setCompoundDrawablePadding(pad)
        updatePadding()
    }

    fun setIconBottomColor(@ColorInt color: Int) {
        if (iconBottomColor != color) {
            iconBottomColor = color
            invalidate()
        }
    }

    fun setIconLeft(iconLeftText: String?) {
        if (this.iconLeftText != iconLeftText) {
            this.iconLeftText = iconLeftText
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

    fun setIconRight(iconRight: String?) {
        if (iconRightText != iconRight) {
            iconRightText = iconRight
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    fun setIconRightColor(@ColorInt color: Int) {
        if (iconRightColor != color) {
            iconRightColor = color
            invalidate()
        }
    }

    /**
     * Unlike the left and right setters, this one takes only a resource id, so a top icon cannot
     * be cleared through this method.
     */
    fun setIconTop(@StringRes iconTopRes: Int) {
        val iconTopText = context.getString(iconTopRes)
        if (this.iconTopText != iconTopText) {
            this.iconTopText = iconTopText
            measureIcons()
            updatePadding()
            invalidate()
        }
    }

    fun setIconTopColor(@ColorInt color: Int) {
        if (iconTopColor != color) {
            iconTopColor = color
            invalidate()
        }
    }

    fun isMediumBold(): Boolean {
        return mediumBold
    }

    /**
     * Changes only the stroke of the text paint and does not call invalidate, so the change shows
     * at the next redraw.
     */
    fun setMediumBold(mediumBold: Boolean) {
        if (this.mediumBold == mediumBold) {
            return
        }
        this.mediumBold = mediumBold
        val textPaint = paint
        textPaint.strokeWidth = if (mediumBold) 1.4f else 0f
        textPaint.style = if (mediumBold) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
    }

    /**
     * Stores the caller's values as inner padding and rebuilds the real padding, so any present
     * icon keeps its reserved room. Calling super directly here would drop the icon space until
     * the next updatePadding.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        innerPaddingLeft = left
        innerPaddingTop = top
        innerPaddingRight = right
        innerPaddingBottom = bottom
        updatePadding()
    }

    /**
     * Turning the outline off clears the provider and stops clipping. The default background
     * outline is not restored.
     */
    fun setRoundAsCircle(round: Boolean) {
        if (this.roundAsCircle != round) {
            this.roundAsCircle = round
            if (round) {
                applyRoundOutline(enable = true)
            } else {
                outlineProvider = null
                clipToOutline = false
            }
        }
    }

    fun setIconLeft(@StringRes iconLeftRes: Int) {
        val iconLeftText = context.getString(iconLeftRes)
        setIconLeft(iconLeftText)
    }

    fun setIconRight(@StringRes iconRightRes: Int) {
        val iconRightText = context.getString(iconRightRes)
        setIconRight(iconRightText)
    }

    private fun getIconPaint() = iconPaintLazy.value

    private fun loadIconMetrics(size: Int) {
        val iconPaint = getIconPaint()
        iconPaint.textSize = size.toFloat()
        iconPaint.getFontMetrics(fontMetrics)
    }

    fun TextPaint.measureTextWidth(text: String) = this.measureText(text).roundToInt()

    /**
     * Start and end are mapped straight onto left and right, so in a right-to-left layout the
     * inner padding is not mirrored.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        setPadding(start, top, end, bottom)
    }
}
