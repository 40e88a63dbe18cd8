package app.home.filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem

/**
 * Handles only the "rent" group, whose item value is a "min-max" range.
 */
object RentPriceFilterProcessor : FilterProcessor {

    override fun accepts(group: FilterGroupItem, item: FilterItem): Boolean {
        return group.id == "rent"
    }

    override fun toQueryParams(group: FilterGroupItem, item: FilterItem): List<Pair<String, Any>> {
        // Example: "3000-1500" gives start_price 1500 and end_price 3000; "2000-" gives
        // start_price 2000 and an empty end_price.
        val priceRange = item.value.split('-')
        val minPrice = priceRange.firstOrNull().orEmpty()
        val maxPrice = priceRange.getOrNull(1).orEmpty()

        // A value with neither bound adds no parameters at all.
        if (minPrice.isEmpty() && maxPrice.isEmpty()) {
            return emptyList()
        }

        var minPriceParam = Pair("start_price", minPrice)
        var maxPriceParam = Pair("end_price", maxPrice)

        val minPriceInt = minPrice.toIntOrNull()
        val maxPriceInt = maxPrice.toIntOrNull()
        // Swap the bounds when the range was given in reverse order
        if (minPriceInt != null && maxPriceInt != null && minPriceInt > maxPriceInt) {
            minPriceParam = Pair("start_price", maxPrice)
            maxPriceParam = Pair("end_price", minPrice)
        }
        return listOf(minPriceParam, maxPriceParam)
    }
}
