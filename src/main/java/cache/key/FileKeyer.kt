package cache.key

import taskcenter.TaskCenterContract
import java.io.File

class FileKeyer(@JvmField val addLastModifiedToFileCacheKey: Boolean) : Keyer<File> {

    /**
     * Keys follow the form "path" or "path:lastModified", e.g. "/a/b.png:1700000000000"; a changed
     * file then misses the cache.
     */
    override fun key(data: File, options: TaskCenterContract) = buildString {
        append(data.path)
        if (addLastModifiedToFileCacheKey) {
            append(':')
            append(data.lastModified())
        }
    }
}
