package cache.key

import android.content.ContentResolver
import android.net.Uri
import taskcenter.TaskCenterContract
import utils.configurationKey

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: TaskCenterContract): String {
        // Only android.resource URIs take the suffix, so switching theme or locale yields a new
        // key like "uri-<configurationKey>".
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs also carry a value taken from the current configuration.
            data.toString() +
                '-' +
                options.context.resources.configuration.configurationKey
        } else {
            // Every other scheme keys on the full URI string alone.
            data.toString()
        }
    }
}
