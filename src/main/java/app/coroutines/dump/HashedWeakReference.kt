package app.coroutines.dump

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class HashedWeakReference<T>(ref: T?, queue: ReferenceQueue<T>?) : WeakReference<T>(ref, queue) {
    /**
     * Kept so the hash survives clearing; a null ref hashes to 0.
     */
    @JvmField
    val hash: Int = ref.hashCode()
}
