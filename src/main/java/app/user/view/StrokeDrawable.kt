/*
 * Draws an anti-aliased rectangle outline inside its bounds. Alpha and colour filter go straight
 * to the paint, and it always reports itself as translucent.
 */
package app.user.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A frame of the given colour and stroke width (px) around the view's bounds, e.g. the "我" tag of a ranking row. */
class StrokeDrawable(color: Int, strokeWidth: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.color = color
        this.strokeWidth = strokeWidth.toFloat()
    }

    override fun draw(canvas: Canvas) {
        // A stroke is centred on its path, so the rectangle is inset by half the stroke width to
        // keep the whole line inside the bounds: width 4 draws it 2 px in from each edge.
        val inset = paint.strokeWidth / 2
        canvas.drawRect(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
