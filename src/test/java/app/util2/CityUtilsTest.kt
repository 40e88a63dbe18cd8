/*
 * Tests CityUtils lookups and area saving. Lookups parse the city-list JSON saved under the
 * AppPrefs key "city_list_data" into CityCache.cityList. The tests empty that cache so that the
 * next lookup parses again. When the preference is empty, the list is read from a JSON file in the
 * app's cache directory. saveCityItems writes a city's districts and their circles into the
 * GreenDao store on the given executor.
 */
package app.util2

import app.util2.cache.CityCache
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CityUtilsTest {

    @Test
    fun cityLookupsReadTheSavedCityList() {
        // Before any current city has been set, the current city id reads "1".
        assertEquals("1", CityUtils.getCurrentCityId())
        AppPrefs.putString("city_list_data",
            """[{"city_id":"1","city_name":"上海","city_code":"310100"},{"city_id":"2","city_name":"北京","city_code":"110100"}]""")
        // Emptying the cache forces the next lookup to parse the JSON that was just saved.
        CityCache.cityList = ArrayList()

        // Code 110100 matches the entry with id "2", and the name lookup then reads from the same
        // entry.
        CityUtils.setCurrentCityCode("110100")
        assertEquals("2", CityUtils.getCurrentCityId())
        assertEquals("北京", CityUtils.getCurrentCityName())
        assertEquals("310100", CityUtils.cityIdToCode("1"))
        // An id missing from the list gives "", not null.
        assertEquals("", CityUtils.cityIdToCode("99"))
        assertTrue(CityUtils.isKnownCity("北京"))
        assertFalse(CityUtils.isKnownCity("杭州"))
    }

    @Test
    fun theFirstLookupReadsTheCachedCityFileWhenNoListIsSaved() {
        // The fallback file is looked up by this exact name in cacheDir.
        File(RuntimeEnvironment.getApplication().cacheDir, "chugefang_city_list.json").writeText(
            """[{"city_id":"1","city_name":"上海","city_code":"310100"},{"city_id":"2","city_name":"北京","city_code":"110100"}]""")
        // An empty saved list makes the lookup fall back to the file.
        AppPrefs.putString("city_list_data", "")
        CityCache.cityList = ArrayList()

        assertEquals("110100", CityUtils.cityIdToCode("2"))
    }

    /**
     * Children go into sub, and every area here belongs to city "2".
     */
    private fun area(id: String, fid: String, name: String, vararg sub: Area) = Area().apply {
        this.id = id; this.fid = fid; this.name = name; city_id = "2"; this.sub = sub.toList()
    }

    @Test
    fun savingAreasReplacesTheCitysDistrictsAndCircles() {
        GreenDaoManager.getInstance().init(RuntimeEnvironment.getApplication())
        val old = area("2", "0", "北京", area("20", "2", "东城区"))
        // The first save stores district 20 under city 2.
        CityUtils.saveCityItems(listOf(old), "2", Executors.newFixedThreadPool(1))
        val city = area("2", "0", "北京", area("21", "2", "朝阳区", area("211", "21", "望京")))
        val pool = Executors.newFixedThreadPool(1)
        // The second save replaces the city's areas: district 20 is gone, and district 21 is
        // stored together with its circle 211.
        CityUtils.saveCityItems(listOf(city), "2", pool)

        assertEquals(listOf("朝阳区"), GreenDaoManager.getInstance().obtainAreaSet("fid", "2").map { it.name })
        // "21" has a stored child, circle 211. "0" is the city's own fid, and no stored row has it
        // as its parent.
        assertTrue(CityUtils.hasAreaSet("21"))
        assertFalse(CityUtils.hasAreaSet("0"))
        // saveCityItems shuts the executor down itself once its work is done.
        assertTrue(pool.isShutdown)
    }
}
