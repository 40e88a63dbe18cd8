/*
 * Writes downloaded bodies and bitmaps into files under a given folder, creating the folder first.
 * For bitmaps it also hands the picture to the gallery and asks the media scanner to index the
 * written file. The small checks and dpToPx only pass through to Kotlin's null-or-empty helpers
 * and to StringUtil.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

/**
 * 媒体文件：把下载的内容写成文件、把图片存进相册，以及几个判断和尺寸换算。
 */
object MediaFileUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = StringUtil.dpToPx(context, dp)

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    /** 有非空白的文字 */
    @JvmStatic
    fun isValidText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** 把响应体写进 dir/fileName（覆盖），返回写好的文件；写不了时抛出 IOException */
    @JvmStatic
    fun writeBodyToFile(dir: String, body: ResponseBody, fileName: String): File {
        val folder = File(dir)
        // mkdirs also creates missing parent folders, and a folder that already exists is fine; a
        // folder that cannot be made shows up as an IOException when the file is opened.
        folder.mkdirs()
        val file = File(folder, fileName)
        // use closes both streams even when copying throws, and the exception still reaches the
        // caller; an existing file of that name is overwritten.
        body.byteStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        return file
    }

    /**
     * 把图片写成 dir/fileName（按扩展名存 PNG 或 JPEG），再放进系统相册；返回写好的文件，
     * 图片为 null 或写不了时为 null。
     */
    @JvmStatic
    fun saveBitmapToGallery(context: Context, dir: String, bitmap: Bitmap?, fileName: String): File? {
        if (bitmap == null) return null
        val folder = File(dir)
        folder.mkdirs()
        val file = File(folder, fileName)
        // The extension check ignores case: photo.PNG is stored as PNG, and any other name such as
        // photo.webp is stored as JPEG.
        val format = if (fileName.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        try {
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed write returns null before the gallery and scanner steps run.
            return null
        }
        context.saveBitmapToGallery(bitmap, fileName)
        // Scanning the exact file path lets the media store list the picture without a full
        // rescan.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
        return file
    }
}
