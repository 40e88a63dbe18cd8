package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.gardevik.base.R

/**
 * 扩展 onScrollChanged 方法，并在该方法将滑动事件暴露给外界
 *
 * 扩展 onNestedPreScroll 方法，对嵌套滑动逻辑进行定制：上滑时自身优先对滑动事件进行消费
 */
class BltNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    NestedScrollView(context, attrs) {

    /**
     * 上滑时是否由自身优先消费滑动距离
     * true 上滑时，先滚动自身，滚动到底后再交给子View处理
     * false 使用默认的嵌套滑动逻辑
     */
    private var shouldPrioritizeUpwardScroll : Boolean = false

    /**
     * Read once at construction. Nothing changes it afterwards, so the behavior is fixed for the
     * life of the view.
     */
    init {
        val attrsArray = context.obtainStyledAttributes(attrs,R.styleable.BltNestedScrollView)
        shouldPrioritizeUpwardScroll = attrsArray.getBoolean(R.styleable.BltNestedScrollView_shouldPrioritizeUpwardScroll,false)
        attrsArray.recycle()
    }

    /**
     * Separate from NestedScrollView.OnScrollChangeListener; register it through
     * setBltOnScrollChangeListener.
     */
    fun interface OnScrollChangeListener {
        fun onScrollChanged2(
            scrollView: NestedScrollView?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        )
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The default nested pre-scroll runs first. The extra consumption below applies only when
        // the attribute is enabled.
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (!shouldPrioritizeUpwardScroll) {
            return
        }
        // Only positive dy is handled here; negative dy keeps the default behavior.
        if (dy > 0) {
            // 上拉滑动
            if (dy > 0 && childCount > 0) {
                val child = getChildAt(0)
                val childLayoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
                // The distance this view can still scroll. A child 1500 high with no margins in a
                // view 1000 high gives 500.
                val maxScrollRange =
                    childLayoutParams.topMargin + child.height + childLayoutParams.bottomMargin - height
                if (scrollY < maxScrollRange) {
                    // 如果内部layout还可以滑动
                    val inPrePossibleScrollRange = (maxScrollRange - scrollY)
                    // Consumes no more than what is left. At scrollY 450 with dy 80, it scrolls
                    // 50.
                    val inPreScrollRange =
                        Math.min(dy, inPrePossibleScrollRange)
                    scrollBy(0, inPreScrollRange)
                    // Reports the consumed y to the nested child so it scrolls only the remainder.
                    consumed[1] = inPreScrollRange
                }
            }
        }
    }

    private var onScrollChangeListener: OnScrollChangeListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (onScrollChangeListener != null) {
            onScrollChangeListener!!.onScrollChanged2(this, l, t, oldl, oldt)
        }
    }

    /**
     * 设置滚动监听器，用于监听NestedScrollView滚动。
     *
     * @param onScrollChangeListener OnScrollChangeListener 对象
     */
    fun setBltOnScrollChangeListener(onScrollChangeListener: OnScrollChangeListener?) {
        // Passing null removes the listener.
        this.onScrollChangeListener = onScrollChangeListener
    }
}
