package app.config2

/**
 * const values are inlined where they are used, so callers must be recompiled after a change.
 */
object ModeConstants {

    const val MODE_RESTRICTION = 1

}
