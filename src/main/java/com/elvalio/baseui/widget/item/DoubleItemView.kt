package com.elvalio.baseui.widget.item

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import baseui.binding.DoubleItemViewBinding
import com.elvalio.baseui.R
import com.bumptech.glide.Glide
import app.density.dp

class DoubleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DividerItemView(context, attrs, defStyleAttr) {

    private val binding: DoubleItemViewBinding

    /**
     * Reading never returns null: an empty title yields "" rather than null.
     */
    var titleText: String?
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    var contentText: String?
        get() = binding.content.text.toString()
        set(value) {
            binding.content.text = value
        }

    /**
     * Write-only; reading throws, so Kotlin property syntax can only be used for assignment.
     */
    @setparam:DrawableRes
    var leftIconRes: Int
        get() = throw UnsupportedOperationException()
        set(value) {
            // Any resource id shows the icon; nothing here hides it again, use leftIconVisible for
            // that.
            binding.iconLeft.visibility = View.VISIBLE
            binding.iconLeft.setImageResource(value)
        }

    var leftIconUri: Uri?
        get() = throw UnsupportedOperationException()
        set(value) {
            // A null Uri hides the icon, unlike leftIconRes, which only ever shows it.
            if (value != null) {
                binding.iconLeft.visibility = View.VISIBLE
                Glide.with(this).load(value).A().into(binding.iconLeft)
            } else {
                binding.iconLeft.visibility = View.GONE
            }
        }

    var leftIconVisible: Boolean
        get() = binding.iconLeft.visibility == View.VISIBLE
        set(value) {
            binding.iconLeft.visibility = if (value) View.VISIBLE else View.GONE
        }

    var rightTopTips: String?
        get() = binding.rightTopTips.text.toString()
        set(value) {
            binding.rightTopTips.text = value
        }

    var showArrowRight: Boolean
        get() = binding.arrowRight.visibility == View.VISIBLE
        set(value) {
            binding.arrowRight.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.baseui_view_double_item, this, true)
        // reuse the binding cached in the view's tag, or bind and cache it
        binding = getTag(R.id.viewBinding) as? DoubleItemViewBinding
            ?: DoubleItemViewBinding.bind(this).also { setTag(R.id.viewBinding, it) }
        minHeight = 72.dp().toInt()
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleItemView)
            val title = typedArray.getString(R.styleable.DoubleItemView_blt_menuTextTitle)
            val content = typedArray.getString(R.styleable.DoubleItemView_blt_menuTextContent)
            val rightImgVisible = typedArray.getBoolean(R.styleable.DoubleItemView_blt_arrowRightVisible, false)
            val iconDrawableRes = typedArray.getDrawable(R.styleable.DoubleItemView_blt_leftIconRes)
            val iconUriStr = typedArray.getString(R.styleable.DoubleItemView_blt_leftIconUri)
            val rightTopTips = typedArray.getString(R.styleable.DoubleItemView_blt_rightTopTips)
            val dividerStyle = typedArray.getInt(R.styleable.DoubleItemView_blt_itemDividerStyle, -1)
            // Without the attribute the default is WRAP_CONTENT, so the icon size always comes
            // from here whenever attrs is present.
            val leftIconWidth =
                typedArray.getDimensionPixelSize(
                    R.styleable.DoubleItemView_blt_leftIconWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            val leftIconHeight =
                typedArray.getDimensionPixelSize(
                    R.styleable.DoubleItemView_blt_leftIconHeight,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            typedArray.recycle()

            // The params are reassigned so the view requests a new layout with the changed size.
            val layoutParams = binding.iconLeft.layoutParams
            layoutParams.width = leftIconWidth
            layoutParams.height = leftIconHeight
            binding.iconLeft.layoutParams = layoutParams

            binding.title.text = title
            binding.content.text = content
            binding.arrowRight.visibility = if (rightImgVisible) View.VISIBLE else View.GONE
            // Tips stay in their inflated visibility when the attribute is missing or empty; only
            // a non-empty value makes them visible.
            if (rightTopTips.isNullOrEmpty().not()) {
                binding.rightTopTips.visibility = View.VISIBLE
                binding.rightTopTips.text = rightTopTips
            }
            // A drawable attribute wins over the Uri attribute; the Uri is loaded only when no
            // drawable is given and it is not blank.
            if (iconDrawableRes != null) {
                binding.iconLeft.visibility = View.VISIBLE
                binding.iconLeft.setImageDrawable(iconDrawableRes)
            } else if (!iconUriStr.isNullOrBlank()) {
                binding.iconLeft.visibility = View.VISIBLE
                Glide.with(this).load(iconUriStr).A().into(binding.iconLeft)
            }
            // -1 means the attribute was absent, leaving the divider at its initial style.
            if (dividerStyle > -1) {
                this@DoubleItemView.dividerStyle = dividerStyle
            }
        }
    }
}
