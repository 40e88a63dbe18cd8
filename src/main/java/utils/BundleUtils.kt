package utils

import android.os.Bundle

/**
 * Reads a screen's extras as request parameters.
 */
object BundleUtils {

    /** Every extra that is set, by its key; null values are left out. */
    @JvmStatic
    fun bundleToMap(bundle: Bundle?): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        bundle?.keySet()?.forEach { key -> bundle.get(key)?.let { map[key] = it } }
        return map
    }

    /** The extra under key as text, or the default when it is absent or empty. */
    @JvmStatic
    fun getBundleStringExtra(bundle: Bundle?, key: String, defaultValue: String): String {
        val value = bundle?.get(key)?.toString()
        return if (value.isNullOrEmpty()) defaultValue else value
    }
}
