package app.ui.common

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util2.StringUtil
import com.gardevik.base.R
import com.gardevik.base.widget.SlideBackView

object SlideBackTouchHelper {

    private var activity: Activity? = null

    private var decorView: ViewGroup? = null

    private var slideBackRoot: View? = null

    private var slideBackView: SlideBackView? = null

    /**
     * 手势滑动阈值
     */
    private var slideThreshold = 0F
    private var downX = 0F

    private var layoutParams: FrameLayout.LayoutParams? = null
    private var slideBackHeight = 0
    private var isDragging = false
    /**
     * 距离左侧16dp
     */
    private const val EDGE_SIZE = 16

    private val detachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            if (v === decorView) {
                activity = null
                decorView = null
                slideBackRoot = null
                slideBackView = null
                isDragging = false
            }
        }
    }

    /**
     * Returns true while an edge drag is active, so the caller can consume the event.
     */
    fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (decorView == null) return false

        val rawX = motionEvent.rawX
        when(motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                // A drag starts only within 16 dp of the left edge and only when the indicator is
                // not already attached, which prevents adding it twice.
                if (rawX <= StringUtil.dpToPx(activity, EDGE_SIZE.toFloat()) && slideBackRoot!!.parent == null) {
                    isDragging = true
                    // Centres the indicator vertically on the finger.
                    layoutParams!!.topMargin = (motionEvent.rawY - 0.5f * slideBackHeight).toInt()
                    slideBackView!!.setOffset(Math.abs(rawX))
                    decorView!!.addView(slideBackRoot, layoutParams)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // Going back happens only if the finger is lifted at least a third of the
                    // screen width from the left.
                    if (rawX >= slideThreshold) {
                        activity!!.onBackPressed()
                    }
                    decorView!!.removeView(slideBackRoot)
                }

                isDragging = false
                // The offset is reset on every up event, even when no drag was active.
                slideBackView!!.setOffset(0F)
            }

            MotionEvent.ACTION_MOVE -> {
                val offset = rawX - downX
                if (isDragging) {
                    // The indicator stops growing once the drag exceeds the threshold; it reaches
                    // at most half the threshold.
                    if (Math.abs(offset) <= slideThreshold) {
                        slideBackView!!.setOffset(Math.abs(offset) / 2)
                    }
                    layoutParams!!.topMargin = (motionEvent.rawY - 0.5f * slideBackHeight).toInt()
                    slideBackRoot!!.layoutParams = layoutParams
                }

            }
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    decorView!!.removeView(slideBackRoot)
                }
                isDragging = false
                slideBackView!!.setOffset(0F)
            }
        }

        return isDragging
    }

    /**
     * onTouchEvent does nothing until this is called, or once the attached decor view is
     * detached. Being an object, it keeps only the most recently attached activity.
     */
    fun attach(activity: Activity) {
        decorView?.removeOnAttachStateChangeListener(detachListener)
        this.activity = activity
        val windowManager = activity.windowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // For example, a 1080 px wide display gives a threshold of 360 px.
        slideThreshold = outMetrics.widthPixels.toFloat() / 3
        val window = activity.window
        decorView = window.decorView as ViewGroup
        decorView!!.addOnAttachStateChangeListener(detachListener)

        val slideBackWidth = StringUtil.dpToPx(activity, SlideBackView.ARROW_SIZE)
        slideBackHeight = StringUtil.dpToPx(activity, SlideBackView.SWIPE_DISTANCE)

        layoutParams = FrameLayout.LayoutParams(slideBackWidth, slideBackHeight)
        slideBackRoot = LayoutInflater.from(activity).inflate(R.layout.view_slideback, decorView, false)
        slideBackView = slideBackRoot!!.findViewById(R.id.slideBackView)
    }

}
