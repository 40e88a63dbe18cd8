package com.elvalio.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import app.density.DisplayUnits

/**
 * Checkable image that draws a border over the image: a 3dp checkedColor stroke when checked, a
 * 1dp uncheckedColor stroke otherwise.
 */
class AlbumGalleryPreviewImageView : AppCompatImageView, Checkable {

    var checkedColor = Color.BLUE
    var uncheckedColor = Color.TRANSPARENT

    private val paint = Paint()
    /**
     * SRC mode makes the stroke replace the pixels beneath it, so a transparent uncheckedColor
     * clears the image edge instead of blending over it.
     */
    private val xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    private var checked: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.xfermode = xfermode
        if (checked) {
            paint.strokeWidth = DisplayUnits.dpToPx(3).toFloat()
            paint.color = checkedColor
        } else {
            paint.strokeWidth = DisplayUnits.dpToPx(1).toFloat()
            paint.color = uncheckedColor
        }
        // The rect sits on the view edges, so only the inner half of the stroke falls inside the
        // view and is visible.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            invalidate()
        }
    }

    override fun toggle() {
        // Unlike setChecked, this always invalidates, even though the state always changes here.
        this.checked = !checked
        invalidate()
    }

    override fun isChecked(): Boolean {
        return this.checked
    }
}
