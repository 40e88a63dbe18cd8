package clue

/**
 * Single order code constant; its meaning comes from where it is used.
 */
object ClueOrderCodes {
    const val CODE = 1
}
