package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundFactory

/**
 * Never scrolls from touch. A tap is turned into a click on the list itself.
 */
open class NoScrollRecyclerView : RecyclerView {
    private val gestureDetector: GestureDetector

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        BackgroundFactory.setViewBackground(context, attrs, this)

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                performClick()
                return true
            }

            // Returning true from onDown is needed to receive the rest of the gesture and detect
            // the tap.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        })
    }

    /**
     * Every touch is consumed by the detector, so RecyclerView's own drag-scrolling never runs.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(e)
    }

    /**
     * Never intercepts, so children still receive their touches first.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}
