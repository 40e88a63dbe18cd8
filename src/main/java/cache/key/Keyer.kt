package cache.key

import taskcenter.TaskCenterContract

/**
 * Converts a data type into a string key used for cache lookups.
 *
 * @see [FileKeyer]
 * @see [UriKeyer]
 */
public fun interface Keyer<T : Any> {

    /**
     * Return the string used as the cache key for [data], or null.
     */
    public fun key(data: T, options: TaskCenterContract): String?
}
