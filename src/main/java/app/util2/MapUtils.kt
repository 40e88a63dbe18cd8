/*
 * Fills parameter maps: putIfValid drops null values and zero-length text (a single space is
 * kept), and put does nothing when the map is null.
 */
package app.util2

/**
 * 参数表工具：只放入有效的值（非 null，字符串非空）。
 */
object MapUtils {

    @JvmStatic
    fun <V> putIfValid(map: MutableMap<String, V>, key: String, value: V?) {
        if (value == null) return
        if (value is CharSequence && value.isEmpty()) return
        map[key] = value
    }

    @JvmStatic
    fun <V> put(map: MutableMap<String, V>?, key: String, value: V) {
        map?.put(key, value)
    }
}
