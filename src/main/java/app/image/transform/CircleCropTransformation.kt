package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.min
import te.ValueUtils
import xe.configOf

/**
 * A [ImageTransformation] that crops an image into a circle with a radius equal to `Min(width, height) /
 * 2px`.
 */
class CircleCropTransformation : ImageTransformation {

    @JvmField
    val key = CircleCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap,size:ValueUtils): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // The output is a square of the shorter side; e.g. a 200x100 input gives a 100x100 bitmap
        // with radius 50.
        val minSide = min(input.width, input.height)
        val radius = minSide / 2f

        val output = Bitmap.createBitmap(minSide, minSide, configOf(input))
        val canvas = Canvas(output)
        canvas.drawCircle(radius, radius, radius, paint)

        // SRC_IN keeps input pixels only inside the drawn circle; the offsets centre the input,
        // e.g. 200x100 is drawn at (-50, 0).
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(input, radius - input.width / 2f, radius - input.height / 2f, paint)

        return output
    }

    override fun key() = key

    /**
     * Every instance is equal to every other, matching the shared constant key.
     */
    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = CircleCropTransformation::class.java.hashCode()
}
