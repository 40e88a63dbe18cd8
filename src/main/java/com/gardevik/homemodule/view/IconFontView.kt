package com.gardevik.homemodule.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.density.DisplayUnits
import com.noober.background.BackgroundFactory
import com.gardevik.homemodule.R
import kotlin.math.roundToInt

class IconFontView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {
    private var checked: Boolean = false
    private val checkedStateArray = intArrayOf(android.R.attr.state_checked)

    init {
        try {
            // A failure to load the icon font is ignored, and the view keeps its default typeface.
            typeface = ResourcesCompat.getFont(context, R.font.iconfont)
        } catch (e: Exception) {
        }
        // The background is applied from attributes only in the layout editor preview.
        if (isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontView)
            // The text size defaults to 14dp in pixels when android:textSize is missing. It is the
            // fallback for blt_icon_size.
            val defaultTextSize =
                typedArray.getDimensionPixelSize(R.styleable.IconFontView_android_textSize, DisplayUnits.dpToPx(14).roundToInt())
            // The returned content description is discarded.
            typedArray.getString(R.styleable.IconFontView_android_contentDescription)
            val icon = typedArray.getString(R.styleable.IconFontView_blt_icon)
            val iconSize = typedArray.getDimensionPixelSize(
                R.styleable.IconFontView_blt_icon_size, defaultTextSize
            )
            val colorStates = typedArray.getColorStateList(R.styleable.IconFontView_blt_icon_color)
            // The typed array is recycled before its values are applied. Everything needed has
            // already been read into locals.
            typedArray.recycle()
            if (!icon.isNullOrEmpty()) {
                text = icon
            }
            // The size is set in raw pixels because getDimensionPixelSize has already converted
            // the units. When attrs is null, this block is skipped and the default text size
            // stays.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
            if (null != colorStates) {
                setTextColor(colorStates)
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked can be merged in without overflowing
        // the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, checkedStateArray)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Drawable state is refreshed only on a real change, so repeated calls with the same value
        // do no work.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
    }

    fun clearIcon() {
        text = null
    }

    fun setIcon(@StringRes iconRes: Int) {
        setText(iconRes)
    }

    fun setIconColor(@ColorInt color: Int) {
        setTextColor(color)
    }

    fun setIconColorRes(@ColorRes iconColorRes: Int) {
        setTextColor(ContextCompat.getColor(context, iconColorRes))
    }

    fun setIconSize(iconSize: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
    }
}
