@file:JvmName("ViewOutlineUtil")

package image

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角 View
 */
fun View.applyRoundOutline(radius: Float = 0f, circle: Boolean = false, alpha: Float = 1.0f) {
    val rect = Rect()
    // The outline is computed from the view's current size each time, so it follows resizes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(target: View, outline: Outline) {
            rect.set(0, 0, target.width, target.height)
            outline.alpha = alpha
            // Circle mode ignores radius and uses half the shorter side.
            val rd = if (circle) (minOf(target.width, target.height) / 2.0f) else radius
            outline.setRoundRect(rect, rd)
        }
    }
    // Without this the outline only shapes shadows and does not clip drawing.
    clipToOutline = true
}
