package ui.image.target

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import app.density.DisplayUnits
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewSizeTarget @JvmOverloads constructor(
    val target: ImageView,
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    private val photoScaleRatio: Float = 3.0f,
) : DrawableImageViewTarget(target) {
 
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val lp = target.layoutParams
        // With no layoutParams the view keeps its current size.
        if (lp != null) {
            // If dpToPx returns 900, a ratio of 3.0 gives 300.
            var w = (DisplayUnits.dpToPx(resource.intrinsicWidth) / photoScaleRatio).toInt()
            var h = (DisplayUnits.dpToPx(resource.intrinsicHeight) / photoScaleRatio).toInt()
            // Width is capped first, keeping the aspect ratio. The height cap then applies to that
            // result, e.g. 600x400 with maxWidth 300 gives 300x200.
            if (maxWidth > 0 && w > maxWidth) {
                h = (h * (maxWidth * 1f / w)).toInt()
                w = maxWidth
                Log.d("hwalker", "w=$w h=$h maxW=$maxWidth")
            }
            if (maxHeight > 0 && h > maxHeight) {
                w = (w * (maxHeight * 1f / h)).toInt()
                h = maxHeight
            }
            // Assigning layoutParams requests a layout, so only do it when the size changes.
            if (lp.width != w || lp.height != h) {
                lp.width = w
                lp.height = h
                target.layoutParams = lp
            }
            Log.d("hwalker", "w=$w h=$h")
        }
        super.onResourceReady(resource, transition)
    }
}
