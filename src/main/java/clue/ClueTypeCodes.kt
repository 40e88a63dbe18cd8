package clue

/**
 * Two type codes; values 1 and 2 must stay distinct.
 */
object ClueTypeCodes {
    const val FIRST_CODE = 1
    const val SECOND_CODE = 2
}
