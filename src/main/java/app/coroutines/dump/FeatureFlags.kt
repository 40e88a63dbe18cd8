package app.coroutines.dump

/** Holds a single process-wide on/off switch. */
object FeatureFlags {
    /**
     * Starts false. It is one mutable value shared across the whole process.
     */
    var enabled = false
}
