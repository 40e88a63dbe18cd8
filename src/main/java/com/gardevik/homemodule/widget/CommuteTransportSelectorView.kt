/*
 * Builds one equal-width TextView per transport label in a horizontal row and keeps a single
 * index, currentPosition, as the checked item. Every change, whether a tap or a call to
 * setCurrentPosition, takes the same path: store the index, recolour all children in updateItems,
 * then call the listener if asked to. Position 0 is checked at start, and nothing is reported
 * until a listener is set.
 */
package com.gardevik.homemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardevik.homemodule.R

/**
 * The commute screen's row of transports (bus, car, bike, walk), one checked at a time. A tap
 * checks the item and tells the listener its position.
 */
class CommuteTransportSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Child i of the row shows items[i], so the positions given to the listener and read by
     * getCurrentData are indexes into this list.
     */
    private val items = listOf("公交", "开车", "骑行", "步行")
    private var currentPosition = 0
    private var onItemCheckedListener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        items.forEachIndexed { position, item ->
            val itemView = TextView(context)
            itemView.text = item
            itemView.gravity = Gravity.CENTER
            itemView.setOnClickListener { setCurrentPosition(position, true, true) }
            // Width 0 with weight 1 splits the row evenly among the four labels.
            addView(itemView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        updateItems()
    }

    fun setOnItemCheckedListener(listener: (Int) -> Unit) {
        onItemCheckedListener = listener
    }

    fun getCurrentPosition(): Int = currentPosition

    fun getCurrentData(): String = items[currentPosition]

    /** Checks [position]; [notify] tells the listener. [animate] is kept for the callers' form: the row has no animation. */
    fun setCurrentPosition(position: Int, animate: Boolean, notify: Boolean) {
        // Out-of-range positions are ignored, so currentPosition always stays a valid index and
        // getCurrentData needs no check.
        if (position !in items.indices) return
        currentPosition = position
        updateItems()
        if (notify) onItemCheckedListener?.invoke(position)
    }

    private fun updateItems() {
        for (i in 0 until childCount) {
            val itemView = getChildAt(i) as TextView
            // Selected state and colour are rewritten on every child each time, so exactly one
            // item looks checked.
            itemView.isSelected = i == currentPosition
            itemView.setTextColor(ContextCompat.getColor(context, if (i == currentPosition) R.color.color_FF3E33 else R.color.color_666666))
        }
    }
}
