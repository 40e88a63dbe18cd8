package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *  item间距类
 *  @see firstExtra 针对position在firstPositionOffset处的
 *  @see lastExtra 针对position在itemCount-1-lastPositionOffset处的
 */
class SpacingItemDecoration(
    val firstPositionOffset: Int = 0,
    val lastPositionOffset: Int = 0,
    val left: Int = -1,
    val right: Int = -1,
    val top: Int = -1,
    val bottom: Int = -1,
    val firstExtraLeft: Int = -1,
    val firstExtraTop: Int = -1,
    val firstExtraRight: Int = -1,
    val firstExtraBottom: Int = -1,
    val lastExtraLeft: Int = -1,
    val lastExtraTop: Int = -1,
    val lastExtraRight: Int = -1,
    val lastExtraBottom: Int = -1,
) : RecyclerView.ItemDecoration() {

    /**
     * Any value of -1 or lower means "leave unset"; zero is applied. Extras are added on top of
     * the base spacing.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // Positions before firstPositionOffset get no spacing at all, not even the base values.
        if (position - firstPositionOffset < 0) return//过滤的头
        // With itemCount 10 and lastPositionOffset 2, positions 8 and 9 are skipped.
        if (position + lastPositionOffset >= adapter.itemCount) return//过滤的尾巴

        //普通情况
        if (left > -1)
            outRect.left = left
        if (top > -1)
            outRect.top = top
        if (right > -1)
            outRect.right = right
        if (bottom > -1)
            outRect.bottom = bottom

        //第一个item
        if (position - firstPositionOffset == 0) {
            if (firstExtraLeft > -1)
                outRect.left += firstExtraLeft
            if (firstExtraTop > -1)
                outRect.top += firstExtraTop
            if (firstExtraRight > -1)
                outRect.right += firstExtraRight
            if (firstExtraBottom > -1)
                outRect.bottom += firstExtraBottom
        }

        //最后一个item
        if (position + lastPositionOffset == adapter.itemCount - 1) {
            if (lastExtraLeft > -1)
                outRect.left += lastExtraLeft
            if (lastExtraTop > -1)
                outRect.top += lastExtraTop
            if (lastExtraRight > -1)
                outRect.right += lastExtraRight
            if (lastExtraBottom > -1)
                outRect.bottom += lastExtraBottom
        }
    }

}
