package image.converter

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class AndroidResourceUriConverter : Converter2<Uri, Uri> {

    override fun convert(data: Uri, options: Options): Uri? {
        return if (data.isAndroidResourceUri()) {
            val packageName = data.authority.orEmpty()
            val packageManager = options.context.packageManager
            // Throws NameNotFoundException when the package is not installed.
            val packageResources = packageManager.getResourcesForApplication(packageName)
            // Check to see if the URI has a resource ID.
            val id = packageResources.getIdentifier(data.pathSegments[1], data.pathSegments[0], packageName)
            // An unknown name throws instead of returning null.
            if (id == 0) error("Invalid android.resource URI: $data")
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id".toUri()
        } else {
            null
        }
    }

    /**
     * Needs exactly two segments, so an id-form URI with one segment is left alone.
     */
    fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !authority.isNullOrBlank() &&
                pathSegments.size == 2
    }

}
