/*
 * Checks AreaSubSelection.loadAreas against the database that GreenDaoManager opens. It loads the
 * stored children of a parent id and marks as checked those whose ids are in the selected list.
 * The loaded instance replaces the selected entry, so both lists share it. A repeat call for the
 * same parent returns the same list object.
 */
package app.area.selection

import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AreaSubSelectionTest {

    /**
     * Builds an Area with the given id, parent fid and city id; the remaining constructor fields
     * are fixed.
     */
    private fun area(id: String, fid: String, city: String = "1") = Area(null, id, city, fid, "area $id", false, "0", "0")

    @Test
    fun storedAreasOfAParentComeBackWithTheSelectionMarkedAndShared() = runBlocking {
        val store = GreenDaoManager.getInstance().init(RuntimeEnvironment.getApplication())
        listOf(area("11", "1"), area("12", "1"), area("21", "2")).forEach { store.insert(it) }
        // The selected entry has fid "x" but still matches area 12, so matching is done by id
        // alone.
        val selected = mutableListOf(area("12", "x"))
        val selection = AreaSubSelection(selected, mutableListOf())

        val areas = selection.loadAreas("1")

        assertEquals(listOf("11" to false, "12" to true), areas.map { it.id to it.checked })
        // The loaded instance takes the selected one's place, so both lists share it.
        assertSame(areas[1], selected[0])
        // The same instance comes back, so the second call does not build a new list.
        assertSame(areas, selection.loadAreas("1"))

        // Area 21 also defaults to city "1", so deleting city 1 removes it too, and its parent "2"
        // then has no children.
        store.deleteAreaByCityId("1")
        assertEquals(emptyList<Area>(), store.obtainAreaSet("fid", "2"))
    }
}
