package image.converter

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import coil.request.Options

class ResourceIdConverter : Converter2<Int, Uri> {

    override fun convert(@DrawableRes data: Int, options: Options): Uri? {
        // Ids that name no resource give null rather than a URI that cannot load.
        if (!data.isResourceEntryValid(options.context)) return null
        val context = options.context
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$data".toUri()
    }

    /**
     * Only NotFoundException counts as invalid; other exceptions propagate.
     */
    fun @receiver:DrawableRes Int.isResourceEntryValid(context: Context) = try {
        context.resources.getResourceEntryName(this) != null
    } catch (_: Resources.NotFoundException) {
        false
    }

}
