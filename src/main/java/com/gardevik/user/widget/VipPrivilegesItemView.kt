package com.gardevik.user.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.density.DisplayUnits
import com.gardevik.user.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * ViewGroup that draws wrapped text itself and places at most one child either after the last text
 * line or below the whole text block.
 */
class VipPrivilegesItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

  var text: CharSequence = ""
    set(value) {
      // Only a real change triggers a new layout, because the StaticLayout is rebuilt in
      // onMeasure, and a redraw, since a text of the same size leaves the bounds unchanged.
      if (value != field) {
        field = value
        requestLayout()
        invalidate()
      }
    }

  private lateinit var staticLayout: StaticLayout
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    textSize = DisplayUnits.spToPx(13)
  }
  private var wrapped = false

  init {
    // ViewGroups skip onDraw by default; without this the text would never be painted.
    setWillNotDraw(false)
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(
        attrs,
        R.styleable.VipPrivilegesItemView
      )
      try {
        if (typedArray.hasValue(R.styleable.VipPrivilegesItemView_android_text)) {
          text = typedArray.getText(R.styleable.VipPrivilegesItemView_android_text)
        }

        if (typedArray.hasValue(R.styleable.VipPrivilegesItemView_android_textColor)) {
          textPaint.color = typedArray.getColor(
            R.styleable.VipPrivilegesItemView_android_textColor,
            Color.BLACK
          )
        }

        if (typedArray.hasValue(R.styleable.VipPrivilegesItemView_android_textSize)) {
          textPaint.textSize = typedArray.getDimensionPixelSize(
            R.styleable.VipPrivilegesItemView_android_textSize,
            DisplayUnits.spToPx(13).roundToInt()
          ).toFloat()
        }
      } finally {
        // The TypedArray is recycled even if reading an attribute throws.
        typedArray.recycle()
      }
    }
  }

  /**
   * Every child must carry MarginLayoutParams because layout casts to that type.
   */
  override fun generateLayoutParams(p: LayoutParams): LayoutParams {
    return MarginLayoutParams(p)
  }

  override fun checkLayoutParams(p: LayoutParams?): Boolean {
    return p is MarginLayoutParams
  }

  override fun onDraw(canvas: Canvas) {
    canvas.run {
      // The text starts inside the padding, where measure and layout put it.
      val saveCount = save()
      translate(paddingStart.toFloat(), paddingTop.toFloat())
      staticLayout.draw(this)
      restoreToCount(saveCount)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Layout only ever positions child 0, so extra children are rejected once inflation finishes.
    if (childCount > 1) {
      throw IllegalArgumentException("VipPrivilegesItemView can only have 1 children")
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val child = if (childCount > 0) getChildAt(0) else null
    if (child == null || child.visibility == View.GONE) {
      return
    }

    if (wrapped) {
      // 子View放在文字下方
      val layoutParam = child.layoutParams as MarginLayoutParams
      val childLeft = paddingStart + layoutParam.marginStart
      // Placed under the text at the start edge; topMargin separates it from the last line.
      val childTop = paddingTop + staticLayout.height + layoutParam.topMargin
      val childRight = child.measuredWidth + paddingStart + layoutParam.marginStart
      val childBottom =
        paddingTop + staticLayout.height + child.measuredHeight + layoutParam.topMargin
      child.layout(childLeft, childTop, childRight, childBottom)
    } else {
      // Right edge the child is aligned to. A single line uses the measured width inside the end
      // padding; multiple lines use the widest line after the start padding, falling back to the
      // width inside the end padding when every line measures 0.
      val textWidth = if (staticLayout.lineCount <= 1) {
        measuredWidth - paddingRight
      } else {
        val textWidth = (0 until staticLayout.lineCount).fold(0) { acc, index ->
          max(acc, staticLayout.getLineWidth(index).toInt())
        }
        if (textWidth != 0) {
          paddingStart + textWidth
        } else {
          measuredWidth - paddingRight
        }
      }

      val layoutParam = child.layoutParams as MarginLayoutParams

      // Bottom-aligns the child with the text block; a taller child starts at the top of the text.
      val childTop =
        paddingTop + staticLayout.run { max(0, height - child.measuredHeight) } + layoutParam.topMargin
      val childWidth =
        paddingStart + staticLayout.getLineWidth(staticLayout.lineCount - 1).roundToInt() + layoutParam.marginStart
      var childLeft = textWidth - child.measuredWidth
      // Clamp so the child never starts before the end of the last line plus marginStart, keeping
      // it from overlapping the text.
      childLeft = if (childLeft < childWidth) childWidth else childLeft
      var childRight = childLeft + child.measuredWidth
      val childBottom =
        paddingTop + staticLayout.run { max(0, height - child.measuredHeight) } + child.measuredHeight + layoutParam.topMargin
      child.layout(childLeft, childTop, childRight, childBottom)
    }
  }

  @SuppressLint("DrawAllocation")
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // 计算Text所占的宽度
    val textWidth = max(0, MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingRight)
    // Rebuilt on every measure pass; onDraw and onLayout read this instance, so both depend on
    // measure having run first. The wrap width is the spec size inside the horizontal padding.
    staticLayout =
      StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)

    if (childCount > 0) {
      // 获取Text最后一行的宽度
      val lastLineTextWidth = staticLayout.getLineWidth(staticLayout.lineCount - 1)
      val child = getChildAt(0)
      if (child.visibility == View.GONE) {
        wrapped = false
        // 获取Text所占的高度
        val textHeight = staticLayout.height
        setMeasuredDimension(
          textWidth + paddingStart + paddingRight,
          textHeight + paddingTop + paddingBottom
        )
        return
      }

      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
      // Example: width 300, last line 250 wide, child 60 wide gives 310 > 300, so the child drops
      // below the text.
      if (lastLineTextWidth + child.measuredWidth > textWidth) {
        wrapped = true
        val childLayoutParam = child.layoutParams as MarginLayoutParams
        // 获取Text所占的高度
        val textHeight = staticLayout.height
        setMeasuredDimension(
          textWidth + paddingStart + paddingRight,
          textHeight + paddingTop + paddingBottom + child.measuredHeight + childLayoutParam.topMargin + childLayoutParam.bottomMargin
        )
      } else {
        wrapped = false
        val childLayoutParam = child.layoutParams as MarginLayoutParams
        // 获取Text所占的高度; a child taller than the text sets the height instead.
        val textHeight = max(staticLayout.height, child.measuredHeight + childLayoutParam.topMargin + childLayoutParam.bottomMargin)
        setMeasuredDimension(
          textWidth + paddingStart + paddingRight,
          textHeight + paddingTop + paddingBottom
        )
      }
    } else {
      wrapped = false
      // 获取Text所占的高度
      val textHeight = staticLayout.height
      setMeasuredDimension(
        textWidth + paddingStart + paddingRight,
        textHeight + paddingTop + paddingBottom
      )
    }
  }

  override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
    return MarginLayoutParams(context, attrs)
  }

  override fun generateDefaultLayoutParams(): LayoutParams {
    return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
  }
}
