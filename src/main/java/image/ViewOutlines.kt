package image

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to a circle (isCircle) or to its rounded bounds of the given radius in px. */
fun View.clipRoundOutline(isCircle: Boolean = false, radius: Float = 0f) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            if (isCircle) outline.setOval(0, 0, view.width, view.height)
            else outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
