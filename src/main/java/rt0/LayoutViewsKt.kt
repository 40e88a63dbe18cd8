package rt0

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.base.widget.SWImageView
import com.gardevik.homemodule.R

/**
 * Image and container getters come in pairs per position: left, left bottom, right top, right
 * bottom left.
 */
fun View.getIvLeft(): SWImageView? {
    return findViewById(R.id.iv_left)
}

/**
 * Returned as plain View, so any widget type may back view_space.
 */
fun View.getViewSpace(): View? {
    return findViewById(R.id.view_space)
}

fun View.getIvLeftBottom(): SWImageView? {
    return findViewById(R.id.iv_left_bottom)
}

fun View.getIvRightTop(): SWImageView? {
    return findViewById(R.id.iv_right_top)
}

fun View.getIvRightBottomLeft(): SWImageView? {
    return findViewById(R.id.iv_right_bottom_left)
}

/**
 * Each ConstraintLayout holds the SWImageView of the same position.
 */
fun View.getClLeft(): ConstraintLayout? {
    return findViewById(R.id.cl_left)
}

fun View.getClLeftBottom(): ConstraintLayout? {
    return findViewById(R.id.cl_left_bottom)
}

fun View.getClRightTop(): ConstraintLayout? {
    return findViewById(R.id.cl_right_top)
}

fun View.getClRightBottomLeft(): ConstraintLayout? {
    return findViewById(R.id.cl_right_bottom_left)
}
