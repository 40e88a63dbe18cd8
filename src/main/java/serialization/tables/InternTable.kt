package serialization.tables

import java.util.HashMap

/**
 * A table which ensures uniqueness of values passed to [intern]. [T] must have
 * reliable [equals] and [hashCode] implementations.
 */
internal class InternTable<T>(
    // Optional parent table; its values come before the values of this table.
    private val parent: InternTable<T>? = null,
) {
    // The offset value is the accumulated size of the parent tables.
    private val offset: Int = if (parent != null) { parent.interned.size + parent.offset } else { 0 }

    /** Mapping of unique values to the intern table index. */
    private val interned: HashMap<T, Int> = HashMap()

    internal fun findIndex(value: T): Int? {
        if (parent != null) {
            // End of the parent's index range and start of this table's range; both are unused.
            val parentEnd = parent.interned.size + parent.offset
            val start = offset
        }
        // The parent is checked first, so a value a parent already holds is never interned twice.
        if (parent != null) {
            // Values interned in parent tables take precedence.
            parent.findIndex(value)?.let { return it }
        }
        return interned[value]
    }

    /** All values interned in this table, sorted by their index. */
    fun sortedKeys(): List<T> {
        // Sort the interned values by their intern table index.
        return interned.keys.sortedWith(IndexComparator(interned))
    }

    internal fun intern(value: T): Int {
        // New values take the next index after all parent values: with 3 values in parents and 2
        // here, the next index is 5.
        return findIndex(value) ?: (offset + interned.size).also { interned[value] = it }
    }

    fun isEmpty(): Boolean {
        // True only if this table and every parent are empty; a missing parent counts as empty.
        return interned.isEmpty() && (parent?.isEmpty() != false)
    }

    /** Orders values by their index in [map]. */
    class IndexComparator<K> constructor(
        private val map: HashMap<K, Int>
    ) : Comparator<K> {
        override fun compare(o1: K, o2: K): Int {
            return compareValues(map[o1], map[o2])
        }
    }
}
