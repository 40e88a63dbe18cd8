package app.clues.compose

/**
 * Prices are kept as strings, and discount is a Set, so duplicate discount codes collapse.
 */
data class FilterData(
    val startPrice: String, val endPrice: String, val sortWay: Int, val discount: Set<Int>,
    val isSpecialDiscount: Int,
    val searchKeywords: String
)
