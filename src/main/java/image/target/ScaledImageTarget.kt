package image.target

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.density.DisplayUnits
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import kotlin.math.roundToInt

// 支持自动根据图片比例调整尺寸
class ScaledImageTarget(
    view: ImageView,
) : DrawableImageViewTarget(view)
{

    override fun setResource(drawable: Drawable?)
    {
        // A null drawable clears the view without touching its size.
        if (drawable == null)
        {
            super.setResource(drawable)
            return
        }

        val src_img_width = drawable.intrinsicWidth
        val src_img_height = drawable.intrinsicHeight


        // Intrinsic pixels are divided by 3 and read as dp, then converted back to px. Example:
        // 300 px wide gives 100 dp, which is 275 px at density 2.75.
        val dst_img_width = DisplayUnits.dpToPx(src_img_width / 3.0f).roundToInt()
        val dst_img_height = DisplayUnits.dpToPx(src_img_height / 3.0f).roundToInt()

        // Layout params are reassigned only when the size differs, which avoids a needless
        // relayout.
        if (view.width != dst_img_width || view.height != dst_img_height)
        {
            view.layoutParams = view.layoutParams.apply {
                width = dst_img_width
                height = dst_img_height
            }
        }

        super.setResource(drawable)
    }

    /**
     * The size is reported at once and the super lookup is skipped, so loading never waits for
     * layout.
     */
    @SuppressLint("MissingSuperCall")
    override fun getSize(cb: SizeReadyCallback)
    {
        // Int.MIN_VALUE for both sides asks the loader for the image at its own size, which
        // setResource then scales.
        cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
    }


}
