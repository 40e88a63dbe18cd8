package clue

/**
 * Holds a single status code constant; its meaning is set by the callers that compare against it.
 */
object ClueStatusCodes {
    const val NEW_CODE = 1
}
