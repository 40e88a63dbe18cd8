/*
 * Unit-tests the filter steps CityFilter, EmptyGroupFilter and PageFilter. Each step's apply(data,
 * checked) edits data.moreFilterData in place, and PageFilter also edits the checked list. Small
 * helpers build items, groups and a FilterAllData with only the "more" groups filled. ids flattens
 * the result into group-id-to-child-ids pairs for comparison.
 */
package filter

import app.filter.model.FilterAllData
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterStepsTest {

    /**
     * The id fills every text field; cities, notCities and notPages are the only lists that vary.
     */
    private fun item(id: String, cities: Array<String>? = null, notCities: Array<String>? = null, notPages: Array<String>? = null) =
        FilterItem(id, id, "k", id, false, null, cities, notCities, notPages)

    private fun group(id: String, vararg items: FilterItem, notPages: List<String>? = null) =
        FilterGroupItem(id, id, "multi_select", -1, "k", null, items.toMutableList(), notPages)

    /**
     * Only the "more" groups are filled; the sort group and the other lists stay empty.
     */
    private fun data(more: List<FilterGroupItem>) = FilterAllData(
        group("sort"), ArrayList(more), ArrayList(), ArrayList(), ArrayList(), null)

    private fun ids(data: FilterAllData) = data.moreFilterData.map { g -> g.id to g.childList.map { it.id } }

    @Test
    fun citySupportListWinsOverUnsupportListAndEmptyGroupsGo() {
        val data = data(listOf(
            group("a", item("only1", cities = arrayOf("1")), item("not2", cities = arrayOf("2"), notCities = arrayOf("1"))),
            group("b", item("except1", notCities = arrayOf("1"))),
        ))
        val checked = mutableListOf<FilterGroupItem>()
        listOf(CityFilter("2"), EmptyGroupFilter()).forEach { it.apply(data, checked) }
        // City 2: only1 lists only city 1 so it goes; not2 lists 2 so it stays; except1 excludes
        // only 1 so it stays.
        assertEquals(listOf("a" to listOf("not2"), "b" to listOf("except1")), ids(data))
        // A second pass on the same data with city 1: not2 does not list 1 and except1 excludes 1,
        // so both groups empty out.
        CityFilter("1").apply(data, checked)
        EmptyGroupFilter().apply(data, checked)
        assertEquals(emptyList<Pair<String, List<String>>>(), ids(data))
    }

    @Test
    fun pageFilterClearsUnsupportedGroupsAndDropsThemFromTheCheckedList() {
        val data = data(listOf(group("a", item("x"), notPages = listOf("map")), group("b", item("y"), item("z", notPages = arrayOf("map")))))
        val checked = mutableListOf(group("a", item("x"), notPages = listOf("map")), group("b", item("z", notPages = arrayOf("map"))))
        PageFilter("map").apply(data, checked)
        // Group a is excluded on "map", so its children are cleared but it stays; in b only z is
        // excluded, leaving y.
        assertEquals(listOf("a" to emptyList(), "b" to listOf("y")), ids(data))
        // Both checked groups are dropped: a is excluded on "map", and b's only checked child, z,
        // is excluded there too.
        assertEquals(emptyList<String>(), checked.map { it.id })
    }
}
