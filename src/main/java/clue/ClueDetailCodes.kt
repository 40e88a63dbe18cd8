package clue

/**
 * Single detail code constant; its meaning comes from where it is used.
 */
object ClueDetailCodes {
    const val CODE = 1
}
