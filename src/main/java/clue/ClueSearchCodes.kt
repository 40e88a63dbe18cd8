package clue

/**
 * Single search code constant; its meaning comes from where it is used.
 */
object ClueSearchCodes {
    const val CODE = 1
}
