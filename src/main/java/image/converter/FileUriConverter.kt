package image.converter

import android.content.ContentResolver
import android.net.Uri
import k40.c0_2
import coil.request.Options as TaskCenterContract
import util.ValueUtils
import java.io.File

class FileUriConverter : Converter2<Uri, File> {

    override fun convert(data: Uri, options: TaskCenterContract): File? {
        return if (isLocalFileUri(data)) {
            // Past the check, a non-file scheme can only be null, so the whole string is the path.
            if (data.scheme == ContentResolver.SCHEME_FILE) data.path?.let { File(it) } else File(data.toString())
        } else {
            null
        }
    }

    fun isLocalFileUri(data: Uri): Boolean {
        // Android resource URIs are rejected first. Otherwise only schemeless or file URIs that
        // have a first path segment pass.
        return !ValueUtils.isAndroidResource(data) && (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE)
                && c0_2.e5(data.path ?: "", '/', false, 2, null) && ValueUtils.firstPathSegment(data) != null
    }
}
