package clue

/**
 * Single-value area level, kept apart from LocationLevel, which also has SUB.
 */
enum class SingleAreaLevel {
    AREA
}
