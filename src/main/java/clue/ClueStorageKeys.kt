package clue

/**
 * Storage keys; changing them leaves earlier saved values unreadable under the new key.
 */
object ClueStorageKeys {
    const val pushClues = "push_clues"
    const val cluesHistory = "clues_history"
}
