package clue

/**
 * Single sort code constant; its meaning comes from where it is used.
 */
object ClueSortCodes {
    const val CODE = 1
}
