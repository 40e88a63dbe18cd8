package clue

/**
 * Single source code constant; its meaning comes from where it is used.
 */
object ClueSourceCodes {
    const val CODE = 1
}
