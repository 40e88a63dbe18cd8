/*
 * Drives FilterManager for one page key. Its filter config loads asynchronously, so the test first
 * points the app at TestBackend and idles until isDataLoaded. applyFilterParams checks the
 * matching options and returns the keys it recognized. buildRequestParamsWithLocation then turns
 * the checked state back into request parameters.
 */
package app.filter

import backend.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterManagerTest {

    @Test
    fun givenParamsBecomeCheckedFiltersAndComeBackAsRequestParams() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        // The filter config comes from the app's own filter_data.json when the config host can't be had.
        val manager = FilterManager("common_house_list")
        // idleUntil gives up after its default 10 s and returns false, which fails this assertion.
        assertTrue(TestBackend.idleUntil { manager.isDataLoaded })

        // "unknown" matches no filter group, so it is left out of the returned keys.
        val keys = manager.applyFilterParams(mapOf("start_price" to "3000", "end_price" to "1500", "rent_type" to "2", "unknown" to "1"))

        assertEquals(setOf("start_price", "end_price", "rent_type"), keys.toSet())
        assertTrue(manager.isChecked(FilterType.Rent))
        // A reversed rent range is sent low to high; the sort group's default choice is sent too.
        assertEquals(
            mapOf("sort_way" to "0", "start_price" to "1500", "end_price" to "3000", "rent_type" to "2"),
            manager.buildRequestParamsWithLocation()
        )
        // reset clears every check, including the sort group's default, so no parameters are left
        // at all.
        manager.reset()
        assertEquals(emptyMap<String, Any>(), manager.buildRequestParamsWithLocation())
    }
}
