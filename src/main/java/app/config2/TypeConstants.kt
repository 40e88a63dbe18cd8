package app.config2

/**
 * This is a compile-time constant, inlined at each use site.
 */
object TypeConstants {

    const val TYPE_ID = 38
}
