package app.profitrate.model

/**
 * Wraps the item list; getItemList returns the same list instance, not a copy.
 */
data class ProfitRateData(
    private val list: List<ProfitRateInfo>
) {
    fun getItemList(): List<ProfitRateInfo> = list
}
