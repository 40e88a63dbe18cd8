package transition

import android.graphics.drawable.Drawable
import android.view.View
import app.drawable.target.DrawableTarget

/**
 * A [DrawableTarget] that is backed by a [View] and can be updated by a [Transition].
 */
/* 图片资源View*/
interface ViewTarget : DrawableTarget {
    /** The [View] that is updated. */
    val view: View

    /** The current [Drawable] of the [view]. */
    fun getDrawable(): Drawable?
}
