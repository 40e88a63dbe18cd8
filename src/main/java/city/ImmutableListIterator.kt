/*
 * Each id is the map's size when a key is first seen: "a" gets 0, "b" gets 1, and "a" again
 * returns 0.
 */
package city

/**
 * Gives each distinct string key its own stable Long, in the order keys are first seen, for use as
 * RecyclerView stable ids. One instance shared by several adapters maps a key to the same id in
 * each.
 */
class ImmutableListIterator {
    private val ids = HashMap<String, Long>()

    fun hash(key: String): Long = ids.getOrPut(key) { ids.size.toLong() }
}
