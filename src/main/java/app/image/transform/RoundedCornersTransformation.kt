package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import je.ScaleCalculator
import kotlin.math.roundToInt
import te.Dimension
import te.Scale
import te.ValueUtils
import te.isOriginal
import xe.configOf

/**
 * A [ImageTransformation] that crops an image to rounded corners.
 */
class RoundedCornersTransformation(
    @Px @JvmField val topLeft: Float = 0f,
    @Px @JvmField val topRight: Float = 0f,
    @Px @JvmField val bottomLeft: Float = 0f,
    @Px @JvmField val bottomRight: Float = 0f
) : ImageTransformation {

    /**
     * Negative radii are rejected here, so every instance has non-negative corners.
     */
    init {
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * @param radius The radius of the corners in pixels.
     */
    constructor(@Px radius: Float) : this(radius, radius, radius, radius)

    /**
     * The key includes all four radii, so instances with different corners never share a key.
     */
    @JvmField
    val key = "${RoundedCornersTransformation::class.java.name}" +
            "-$topLeft,$topRight,$bottomLeft,$bottomRight"


    /**计算缩放的尺寸*/
    fun computeTargetSize(input: Bitmap, size: ValueUtils): Pair<Int, Int> {
        // An original size keeps the input's dimensions unchanged.
        if (isOriginal(size)) {
            return input.width to input.height
        }

        val width = size.width
        val height = size.height
        // When both sides are in pixels they are used as given, without keeping the input's aspect
        // ratio.
        if (width is Dimension.Pixels && height is Dimension.Pixels) {
            return width.value to height.value
        }

        val scale = ScaleCalculator.calculate(
            srcWidth = input.width,
            srcHeight = input.height,
            dstWidth = (size.targetWidth as? Dimension.Pixels)?.value ?: Int.MIN_VALUE,
            dstHeight = (size.targetHeight as? Dimension.Pixels)?.value ?: Int.MIN_VALUE,
            scale = Scale.FILL
        )
        // A factor of 0.5 on a 400x300 input gives 200x150.
        return (scale * input.width).roundToInt() to (scale * input.height).roundToInt()
    }


    override suspend fun transform(input: Bitmap,size:ValueUtils): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val (width, height) = computeTargetSize(input, size)

        val output = Bitmap.createBitmap(width, height, configOf(input))
        val canvas = Canvas(output)
        // Pixels outside the rounded path stay transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix().apply {
            val scale = ScaleCalculator.calculate(
                srcWidth = input.width,
                srcHeight = input.height,
                dstWidth = width,
                dstHeight = height,
                scale = Scale.FILL
            ).toFloat()
            // The scaled input is centred, so any overflow is cut evenly from both sides.
            setTranslate(
                (width - input.width * scale) / 2f,
                (height - input.height * scale) / 2f
            )
            // preScale runs before the translation, so the offsets above are in output pixels.
            preScale(scale, scale)
        }
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            .apply { setLocalMatrix(matrix) }

        // addRoundRect takes x,y radius pairs clockwise from top-left, so bottomRight comes before
        // bottomLeft.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)
        return output
    }

    /**
     * Compares the same four radii that hashCode and the key use, keeping the three consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
                topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomLeft == other.bottomLeft &&
                bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

    override fun key() = key
}
