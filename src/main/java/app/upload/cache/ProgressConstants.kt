package app.upload.cache

// Scales the reported progress so that it never reaches 1
const val PROGRESS_FACTOR = 0.99f
/**
 * Interval in milliseconds between progress updates while an upload is running.
 */
const val DELAY_MS = 500L
