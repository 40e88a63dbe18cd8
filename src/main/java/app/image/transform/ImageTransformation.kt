package app.image.transform

import android.graphics.Bitmap
import te.ValueUtils

/** Modify a decoded [Bitmap]. */
interface ImageTransformation {

    /** A key that uniquely identifies this transformation. */
    fun key(): String

    /**
     * Transform [input] into a new [Bitmap].
     */
    suspend fun transform(input: Bitmap,size:ValueUtils): Bitmap?
}
