package clue

/**
 * Two location levels, SUB and AREA; code that switches over them must handle both.
 */
enum class LocationLevel {
    SUB,
    AREA
}
