package app.home.filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem

/**
 * Turns one selected item of a filter group into request query parameters.
 */
interface FilterProcessor {

    /**
     * Tells whether this processor handles the item for the given group.
     */
    fun accepts(group: FilterGroupItem, item: FilterItem): Boolean

    fun toQueryParams(group: FilterGroupItem, item: FilterItem): List<Pair<String, Any>>
}
