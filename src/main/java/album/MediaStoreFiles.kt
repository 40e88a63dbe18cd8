package album

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inserts an image row whose display name is this string and returns its content Uri, or null if
 * the resolver rejects it.
 */
suspend fun String.insertMedia(
    context: Context, storageType: Boolean = true
): Uri? {
    return withContext(Dispatchers.IO) {
        // 设置文件参数到ContentValues中
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, this@insertMedia)
        // 插入图片信息
        val externalStorageState = Environment.getExternalStorageState()
        // External storage is used only when requested and mounted; otherwise the row goes to
        // internal storage.
        if (storageType && externalStorageState == Environment.MEDIA_MOUNTED) {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            context.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }
}

/**
 * 删除图片
 */
suspend fun String.deleteMedia(context: Context, storageType: Boolean = true) {
    withContext(Dispatchers.IO) {
        val externalStorageState = Environment.getExternalStorageState()
        if (storageType && externalStorageState == Environment.MEDIA_MOUNTED) {
            context.contentResolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DISPLAY_NAME + "=?", arrayOf(this@deleteMedia)
            )
        } else {
            context.contentResolver.delete(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DISPLAY_NAME + "=?", arrayOf(this@deleteMedia)
            )
        }
    }
}
