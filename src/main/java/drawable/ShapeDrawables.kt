package drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * 代码生成的矩形背景：填充色、描边（颜色与宽度，像素）和圆角（像素）。
 */
object ShapeDrawables {

    class Builder {
        private var solidColor: Int? = null
        private var strokeColor: Int = 0
        private var strokeWidth: Float = 0f
        private var cornerRadius: Float = 0f

        fun solidColor(color: Int) = apply { solidColor = color }

        fun strokeColor(color: Int) = apply { strokeColor = color }

        fun strokeWidth(width: Float) = apply { strokeWidth = width }

        fun cornerRadius(radius: Float) = apply { cornerRadius = radius }

        fun build(): Drawable = GradientDrawable().apply {
            solidColor?.let { setColor(it) }
            if (strokeWidth > 0f) setStroke(Math.round(strokeWidth), strokeColor)
            cornerRadius = this@Builder.cornerRadius
        }
    }
}
