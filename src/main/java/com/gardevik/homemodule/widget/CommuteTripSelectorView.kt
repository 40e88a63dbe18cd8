/*
 * Lays out one equal-width TextView per minute value and tracks the selected index. A tap goes
 * through select, which recolours the row and reports both the index and its minutes, while
 * setCurrentDate moves the selection silently. TripViewWrapper drives the row's layout height from
 * 0 up to its natural measured height with one 0-to-1 animator, and passes each frame's fraction
 * to onFraction so a caller can animate something in step. Its expanded flag starts false, so the
 * first toggle expands.
 */
package com.gardevik.homemodule.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardevik.homemodule.R

/**
 * The commute screen's choice of trip time in minutes, on the time scale of com.filter.FilterSelectorView
 * (15, 30, 60, 90). A tap selects the item and tells the listener its position and minutes.
 */
class CommuteTripSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Opens and closes the selector by animating its height; [onFraction] gets 0 (closed) to 1 (open). */
    class TripViewWrapper(private val view: CommuteTripSelectorView, private val onFraction: (Float) -> Unit) {
        private var expanded = false
        /**
         * One animator serves both directions: start runs the fraction from 0 to 1 and reverse
         * runs it back. Each frame sets the height to fullHeight times the fraction, e.g. 0.5 of a
         * 120px row gives 60px.
         */
        private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val fraction = it.animatedValue as Float
                val lp = view.layoutParams
                lp.height = (view.fullHeight() * fraction).toInt()
                view.layoutParams = lp
                onFraction(fraction)
            }
        }

        fun isExpand(): Boolean = expanded

        fun expand() {
            expanded = true
            animator.start()
        }

        fun collapse() {
            // Collapsing a selector that is not expanded does nothing.
            if (!expanded) return
            expanded = false
            animator.reverse()
        }

        fun toggle() {
            if (expanded) collapse() else expand()
        }
    }

    private val values = intArrayOf(15, 30, 60, 90)
    /**
     * Index 1 is selected at start, so getCurrentData returns 30 before any tap.
     */
    private var currentPosition = 1
    private var onItemSelectedListener: ((Int, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        values.forEachIndexed { position, minutes ->
            val itemView = TextView(context)
            itemView.text = "${minutes}分钟"
            itemView.gravity = Gravity.CENTER
            itemView.setOnClickListener { select(position) }
            addView(itemView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        updateItems()
    }

    fun setOnItemSelectedListener(listener: (Int, Int) -> Unit) {
        onItemSelectedListener = listener
    }

    fun getCurrentData(): Int = values[currentPosition]

    /** Selects the item of [minutes] without telling the listener; minutes off the scale change nothing. */
    fun setCurrentDate(minutes: Int) {
        // indexOf returns -1 for a value not in values, e.g. 45, and the guard turns that into no
        // change.
        val position = values.indexOf(minutes)
        if (position < 0) return
        currentPosition = position
        updateItems()
    }

    private fun select(position: Int) {
        currentPosition = position
        updateItems()
        onItemSelectedListener?.invoke(position, values[position])
    }

    private fun fullHeight(): Int {
        // Measuring with UNSPECIFIED in both directions gives the height the row wants, whatever
        // its current layout height, which the animation keeps changing.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return measuredHeight
    }

    private fun updateItems() {
        for (i in 0 until childCount) {
            val itemView = getChildAt(i) as TextView
            itemView.isSelected = i == currentPosition
            itemView.setTextColor(ContextCompat.getColor(context, if (i == currentPosition) R.color.color_FF3E33 else R.color.color_666666))
        }
    }
}
