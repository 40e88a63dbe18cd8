package app.base.slideback

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.density.dp
import com.gardevik.base.R
import com.gardevik.base.widget.SlideBackView
import kotlin.math.abs

/** Swipe from the left edge to go back; shows an indicator while the finger moves. */
class SlideBackController {

    private var activity: Activity? = null
    private var decorView: ViewGroup? = null
    private var slideView: View? = null
    private var slideBackView: SlideBackView? = null
    private var layoutParams: FrameLayout.LayoutParams? = null
    private var slideThreshold = 0f
    private var indicatorSize = 0
    private var isSliding = false
    private var downX = 0f

    var enabled = true

    fun attachToActivity(activity: Activity) {
        this.activity = activity
        val windowManager = activity.windowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // A release past one third of the screen width counts as a back gesture; on a 1080 px wide
        // screen that is 360 px.
        slideThreshold = metrics.widthPixels.toFloat() / 3
        decorView = activity.window.decorView as ViewGroup
        val width = SlideBackView.ARROW_SIZE.dp().toInt()
        indicatorSize = SlideBackView.SWIPE_DISTANCE.dp().toInt()
        layoutParams = FrameLayout.LayoutParams(width, indicatorSize)
        // Inflated with attachToRoot false so it can be added and removed from the decor view per
        // gesture.
        slideView = LayoutInflater.from(activity).inflate(R.layout.view_slideback, decorView, false)
        slideBackView = slideView!!.findViewById(R.id.slideBackView)
    }

    /**
     * Must follow attachToActivity, since the non-null assertions below throw otherwise.
     */
    fun handleTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!enabled) {
            return false
        }
        val motionX = motionEvent.rawX
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                if (motionX <= SlideBackDefaults.edgeThreshold) {
                    // Skips starting a new slide while the indicator is still attached, so it is
                    // never added twice.
                    if (slideView!!.parent == null) {
                        isSliding = true
                        // Centres the indicator vertically on the finger: half its height above
                        // rawY.
                        layoutParams!!.topMargin = (motionEvent.rawY - indicatorSize * 0.5f).toInt()
                        slideBackView!!.setOffset(abs(motionX))
                        decorView!!.addView(slideView, layoutParams)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val moveOffset = motionX - downX
                if (isSliding) {
                    if (abs(moveOffset) <= slideThreshold) {
                        // Offset grows at half the finger travel and stops updating once travel
                        // passes the threshold.
                        slideBackView!!.setOffset(abs(moveOffset) / 2)
                    }
                    layoutParams!!.topMargin = (motionEvent.rawY - indicatorSize * 0.5f).toInt()
                    slideView!!.layoutParams = layoutParams
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isSliding) {
                    // Uses the absolute finger position, not the travel from downX, to decide on
                    // going back.
                    if (motionX >= slideThreshold) {
                        activity!!.onBackPressed()
                    }
                    decorView!!.removeView(slideView)
                }
                isSliding = false
                // Reset runs on every ACTION_UP, even when no slide was active.
                slideBackView!!.setOffset(0f)
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isSliding) {
                    decorView!!.removeView(slideView)
                }
                isSliding = false
                slideBackView!!.setOffset(0f)
            }
        }
        // True only while a slide is in progress, letting the caller consume those events.
        return isSliding
    }
}
