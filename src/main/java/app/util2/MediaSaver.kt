package app.util2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * ContentResolver.insert 保存图片管理
 */
fun Context.saveBitmapToGallery(
    bitmap: Bitmap,
    name: String = "${System.currentTimeMillis()}.png",
): Boolean {
    val imageCollection: Uri
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    // From Android Q the file goes under DCIM/exampleapp and stays pending, hidden from other apps
    // until written.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM + "/exampleapp"
        )
        values.put(MediaStore.MediaColumns.IS_PENDING, true)
    }
    val resolver = contentResolver
    // A failed insert returns false before any bytes are written.
    imageCollection = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: return false
    // If the stream cannot be opened the entry is still marked done and true is returned.
    resolver.openOutputStream(imageCollection)?.use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Clearing drops the earlier columns so the update touches only the pending and expiry
        // fields.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, false)
        values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
        resolver.update(imageCollection, values, null, null)
    }
    return true
}

fun Context?.getAliveActivity(): Activity? {
    // Only a live Activity is returned; any other Context, or null, gives null.
    if (this is Activity && !this.isDestroyed) {
        return this
    }
    return null
}
