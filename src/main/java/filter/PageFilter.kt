package filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import app.filter.model.FilterAllData

class PageFilter(
    private val pageName: String
) : FilterStep {

    override fun apply(
        originalData: FilterAllData,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {

        // Each call also filters checkedGroupItems, so that list is processed three times, and
        // repeated passes give the same result.
        filterPage(originalData.moreFilterData as MutableList<FilterGroupItem>, checkedGroupItems)
        filterPage(originalData.filterGroup as MutableList<FilterGroupItem>, checkedGroupItems)
        filterPage(originalData.rentFilterData as MutableList<FilterGroupItem>, checkedGroupItems)

    }

    private fun filterPage(
        originalList: MutableList<FilterGroupItem>,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {

        // Original groups are only emptied, never removed, which keeps their positions. Checked
        // groups are removed outright.
        filterGroups(originalList, false)
        filterGroups(checkedGroupItems, true)

    }

    private fun filterGroups(
        list: MutableList<FilterGroupItem>,
        removeOnUnsupport: Boolean
    ) {

        val groupIterator = list.iterator()

        while (groupIterator.hasNext()) {

            val group = groupIterator.next()

            // =========================
            // 1️⃣ group级过滤
            // =========================

            if (!group.unsupportPage.isNullOrEmpty()) {
                // A group's unsupport list overrides its support list whenever it is non-empty.
                if (group.unsupportPage!!.contains(pageName)) {
                    (group.childList as MutableList<FilterItem>).clear()
                    // Children are cleared before removal, so a dropped group also holds no items.
                    if (removeOnUnsupport) groupIterator.remove()
                    continue
                }
            } else {
                val supportPage = group.supportPage
                if (!supportPage.isNullOrEmpty() && !supportPage.contains(pageName)) {
                    (group.childList as MutableList<FilterItem>).clear()
                    if (removeOnUnsupport) groupIterator.remove()
                    continue
                }
            }

            // =========================
            // 2️⃣ item级过滤
            // =========================

            val itemIterator = (group.childList as MutableList<FilterItem>).iterator()

            while (itemIterator.hasNext()) {

                val item = itemIterator.next()

                // A non-empty unsupport list on an item skips the support check entirely.
                if (!item.unsupportPage.isNullOrEmpty()) {
                    if (item.unsupportPage!!.contains(pageName)) {
                        itemIterator.remove()
                        // Removing the group here is safe only because the inner loop then finds
                        // no next item and exits. Otherwise the group iterator would be used after
                        // its removal.
                        if (removeOnUnsupport && group.childList.isEmpty()) {
                            groupIterator.remove()
                        }
                    }
                    continue
                }

                val supportPage = item.supportPage

                if (!supportPage.isNullOrEmpty() && !supportPage.contains(pageName)) {
                    itemIterator.remove()
                    if (removeOnUnsupport && group.childList.isEmpty()) {
                        groupIterator.remove()
                    }
                }

            }

        }

    }

}
