package constants

object Defaults{
    /**
     * Zero is a compile-time constant, so callers inline the value and must be rebuilt if it
     * changes.
     */
    const val defaultValue = 0
}
