package filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import app.filter.model.FilterAllData

/**
 * Run after the item-removing steps, since it only prunes groups whose children are already gone.
 */
class EmptyGroupFilter : FilterStep {

    override fun apply(
        originalData: FilterAllData,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {

        // filterGroup is left alone, so emptied groups there stay in place.
        removeEmptyGroups(originalData.moreFilterData as MutableList<FilterGroupItem>, checkedGroupItems)
        removeEmptyGroups(originalData.rentFilterData as MutableList<FilterGroupItem>, checkedGroupItems)

    }

    private fun removeEmptyGroups(
        list: MutableList<FilterGroupItem>,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {

        val iterator = list.iterator()

        while (iterator.hasNext()) {
            if (iterator.next().childList.isEmpty()) {
                iterator.remove()
            }
        }

    }

}
