package app.cache

/**
 * 缓存模式。
 *  SparseArray<T>
 *  HaskMap<K,V> -- default.
 *
 */
enum class CacheMode {

    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object {
        /**
         * HASH_MAP is the mode to use when no other mode is chosen.
         */
        val defaultMode = HASH_MAP;
    }
}
