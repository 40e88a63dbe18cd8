package serialization.tables

/**
 * Each lookup maps a string or class name to an Int.
 */
internal interface NameResolver {
    fun lookupString(string: String): Int
    fun lookupClassName(className: String, isLocal: Boolean): Int
}
