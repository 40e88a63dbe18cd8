package filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import app.filter.model.FilterAllData

class CityFilter(private val currentCity: String) : FilterStep {

    override fun apply(
        originalData: FilterAllData,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {

        filterByCity(originalData.moreFilterData, checkedGroupItems)
        filterByCity(originalData.rentFilterData, checkedGroupItems)
        filterByCity(originalData.filterGroup, checkedGroupItems)

    }

    private fun filterByCity(
        list: MutableList<FilterGroupItem>,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {

        // Relies on each childListValue being a mutable list at runtime, since items are removed
        // from it in place.
        list.forEach { group ->

            val iterator = (group.childList as MutableList<FilterItem>).iterator()

            while (iterator.hasNext()) {

                val item = iterator.next()

                // A non-empty support list takes precedence, and the unsupport list is then
                // ignored. With supportCityIds ["1"] and city "2", the item is removed.
                if (!item.supportCityIds.isNullOrEmpty()) {
                    if (!item.supportCityIds!!.contains(currentCity)) {
                        iterator.remove()
                    }
                    continue
                }

                // Reached only when no support list is set, and then any item not excluded here is
                // kept.
                if (!item.unsupportCityIds.isNullOrEmpty()) {
                    if (item.unsupportCityIds!!.contains(currentCity)) {
                        iterator.remove()
                    }
                }

            }

        }

    }


}
