package app.home.filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem

/**
 * Fallback processor that accepts every item and maps it to a single key and value pair.
 */
object DefaultFilterProcessor : FilterProcessor {

    override fun accepts(group: FilterGroupItem, item: FilterItem): Boolean {
        return true
    }

    override fun toQueryParams(group: FilterGroupItem, item: FilterItem): List<Pair<String, Any>> {
        return listOf(Pair(item.key, item.value))
    }
}
