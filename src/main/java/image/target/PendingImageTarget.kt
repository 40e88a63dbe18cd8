package image.target

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import kotlin.math.roundToInt

/**
 * 宽度等于显示的区域
 * 高度按照图片比例自适应
 */
class PendingImageTarget(
    view: ImageView,
) : DrawableImageViewTarget(view)
{
    val pendingCallbacks = mutableListOf<SizeReadyCallback>()


    override fun setResource(drawable: Drawable?)
    {
        // When the width is still 0 the height is left alone, since the ratio cannot be applied
        // yet.
        if (drawable != null && view.width > 0)
        {
            val layoutParams = view.layoutParams
            // Height follows the image ratio at the view's width. Example: a width of 1080 with a
            // 400x300 image gives 810.
            val resourceHeight =
                view.width.toFloat() / drawable.intrinsicWidth * drawable.intrinsicHeight
            if (view.height != resourceHeight.roundToInt())
            {
                layoutParams.height = resourceHeight.roundToInt()
                view.layoutParams = layoutParams
            }
        }

        super.setResource(drawable)
    }

    private fun notifyCallbacks(width: Int)
    {
        // The list is copied and cleared before any call, so a callback that calls getSize again
        // lands in a fresh list rather than the one being iterated.
        val currentCallbacks = ArrayList(pendingCallbacks)
        pendingCallbacks.clear()

        for (callback in currentCallbacks)
        {
            // Int.MIN_VALUE for the height lets the loader keep the ratio and fix only the width.
            callback.onSizeReady(width, Int.MIN_VALUE)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun getSize(cb: SizeReadyCallback)
    {
        //如果目标尺寸已经准备好
        if (view.width > 0)
        {
            cb.onSizeReady(view.width, Int.MIN_VALUE)

            // Any callbacks left from earlier attempts are flushed now that the width is known.
            notifyCallbacks(view.width)
            return
        }


        //添加回调
        if (!pendingCallbacks.contains(cb))
        {
            pendingCallbacks.add(cb)
        }

        // A new listener is added on each deferred call. Each one stays registered until a
        // pre-draw sees a width above 0, then it removes itself.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener
        {
            override fun onPreDraw(): Boolean
            {
                val width = view.width
                //一旦测量完成，所有的回调都会执行
                if (width > 0)
                {
                    notifyCallbacks(width)
                }
                else
                {
                    return true
                }
                val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
                // removeOnPreDrawListener throws on an observer that is no longer alive, so it is
                // fetched fresh and checked first.
                if (viewTreeObserver.isAlive)
                {
                    viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
    }
}
