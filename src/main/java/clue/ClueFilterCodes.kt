package clue

/**
 * Single filter code constant; its meaning comes from where it is used.
 */
object ClueFilterCodes {
    const val CODE = 1
}
