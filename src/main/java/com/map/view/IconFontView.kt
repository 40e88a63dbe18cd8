package com.map.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.noober.background.BackgroundFactory
import com.gardevik.base.R
import app.density.DisplayUnits
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class IconFontView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    /**
     * The extra slot holds state_checked. This can run from the superclass constructor before
     * checked is set, but checked is still false then, so nothing is merged.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    private var checked = false

    /**
     * Checked state that onCreateDrawableState merges in; the matching flag is checked.
     */
    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

    init {
        // If the icon font fails to load, the view keeps the default typeface and icon code points
        // may show as blank or placeholder glyphs.
        try {
            typeface = ResourcesCompat.getFont(context, R.font.iconfont)
        } catch (e: Exception) {
            // 字体加载失败时保留默认字体
        }

        // 在编辑模式下显示背景图
        if (isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.IconFontView)
            val textSize =
                a.getDimensionPixelSize(R.styleable.IconFontView_android_textSize, DisplayUnits.dpToPx(14).roundToInt())
            val contentDescription = a.getString(R.styleable.IconFontView_android_contentDescription)
            val icon = a.getString(R.styleable.IconFontView_blt_icon)
            // Fallback chain: blt_icon_size, then android:textSize, then 14dp rounded to px.
            val iconSize = a.getDimensionPixelSize(R.styleable.IconFontView_blt_icon_size, textSize)
            val iconColor = a.getColorStateList(R.styleable.IconFontView_blt_icon_color)

            a.recycle()

            if (!TextUtils.isEmpty(icon)) {
                setText(icon)
            }
            // Always applied when attrs exist, so the icon size replaces any text size set through
            // the style.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
            if (iconColor != null) {
                setTextColor(iconColor)
            }
        }
    }

    override fun isChecked(): Boolean {
        return this.checked
    }

    fun clearText() {
        text = null
    }

    override fun setChecked(checked: Boolean) {
        // Only an actual change refreshes the drawable state, so repeated calls cost nothing.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
    }

    override fun toggle() {
        // Goes through setChecked so the drawable state is refreshed.
        isChecked = !checked
    }

    fun setIcon(@StringRes stringId: Int) {
        setText(stringId)
    }

    fun setIconColor(@ColorInt color: Int) {
        setTextColor(color)
    }

    fun setIconColorRes(@ColorRes colorId: Int) {
        setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * textSize is in pixels, not sp.
     */
    fun setIconSize(textSize: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }


}
