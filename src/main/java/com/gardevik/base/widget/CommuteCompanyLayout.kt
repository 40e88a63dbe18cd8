package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardevik.base.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Expects exactly two children: a TextView first and an icon view second. The icon is placed right
 * after the widest line of text.
 */
class CommuteCompanyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * 布局对齐模式
     */
    private var gravity : Int = Gravity.CENTER

    init {
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.CommuteCompanyLayout)
        gravity =
            attrsArray.getInt(R.styleable.CommuteCompanyLayout_android_gravity, Gravity.CENTER)
        attrsArray.recycle()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = childCount
        // With any other child count, nothing is laid out.
        if (columns != 2){
            return
        }
        val textView = getChildAt(0) as TextView
        val imageView = getChildAt(1)

        // Only the left and top padding position the children; child margins are ignored here.
        val paddingStart = paddingLeft
        val paddingTop = paddingTop

        // 放置textView
        textView.layout(
            paddingStart,
            paddingTop,
            paddingStart + textView.measuredWidth,
            paddingTop + textView.measuredHeight
        )

        // 放置imageView
        if (imageView.visibility != View.VISIBLE){
            return
        }
        // 获取最大行宽，用来定位 iconView 横向位置
        val lines = textView.layout.lineCount
        var maxLineWidth = 0.0f
        if (lines >= 0){
            for (i in 0 until lines) {
                maxLineWidth = max(maxLineWidth, textView.layout.getLineWidth(i))
            }
        }
        // iconView 竖向位置
        val textViewH = textView.measuredHeight
        val iconViewH = imageView.measuredHeight
        // A text 60 high and an icon 40 high give 20, so the icon sits 10 below paddingTop. Only a
        // gravity equal to Gravity.TOP aligns to the top; every other value centers.
        val dH = textViewH - iconViewH
        val iconViewT = if (gravity == Gravity.TOP){
            paddingTop
        }else{
            paddingTop + (dH / 2)
        }

        // iconView layout
        imageView.layout(
            paddingStart + maxLineWidth.roundToInt() ,
            iconViewT,
            paddingStart + maxLineWidth.roundToInt() + imageView.measuredWidth,
            iconViewT + imageView.measuredHeight,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val columns = childCount
        if (columns != 2){
            Log.e("CommuteCompanyLayout","CommuteCompanyLayout必须是两个子控件")
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val textView = getChildAt(0) as TextView
        val imageView = getChildAt(1)

        // 预测量imageView
        measureChildWithMargins(imageView, widthMeasureSpec, 0, heightMeasureSpec, 0)

        // A GONE icon reserves no width; an INVISIBLE one still does.
        val textViewStartOffset = if (imageView.visibility != GONE) {
            imageView.measuredWidth
        } else {
            0
        }
        // 测量文本
        measureChildWithMargins(textView, widthMeasureSpec, textViewStartOffset, heightMeasureSpec, 0)

        // 计算宽高
        val selfWidth = paddingLeft + textViewStartOffset + textView.measuredWidth + paddingRight
        // Height is the taller of the two children plus vertical padding.
        val selfHeight = paddingTop + max(textView.measuredHeight, imageView.measuredHeight) + paddingBottom

        setMeasuredDimension(
            resolveSize(selfWidth,widthMeasureSpec),
            resolveSize(selfHeight,heightMeasureSpec)
        )
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return if (p !is MarginLayoutParams) {
            MarginLayoutParams(p)
        } else {
            p
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
