package clue

/**
 * Number of clue items requested per page.
 */
object ClueListPageSizes {
    const val PAGE_SIZE = 10
}
