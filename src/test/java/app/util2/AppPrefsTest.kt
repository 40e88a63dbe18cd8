/*
 * Tests AppPrefs, a static key-value store. Values round-trip through it. A key that was never
 * written reads "" as a string and false as a boolean. The base-URL accessors accept a null
 * context.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {

    @Test
    fun valuesRoundTripAndMissingKeysReadEmpty() {
        AppPrefs.putString("city_id", "21")
        AppPrefs.putBoolean("is_show_private_policy_v1", true)
        AppPrefs.setBaseUrl(null, "http://127.0.0.1:8080/")

        assertEquals("21", AppPrefs.getString2("city_id"))
        assertTrue(AppPrefs.getBoolean2("is_show_private_policy_v1"))
        assertEquals("http://127.0.0.1:8080/", AppPrefs.getBaseUrl(null))
        assertEquals("", AppPrefs.getString2("never_written"))
        assertFalse(AppPrefs.getBoolean2("never_written"))
    }

    @Test
    fun updateIsForcedOnlyForTwoAndClearWipesEverything() {
        // A force value of 1 reads as not forced, and 2 reads as forced.
        AppPrefs.setUpdateForce(1)
        assertFalse(AppPrefs.isUpdateForced())
        AppPrefs.setUpdateForce(2)
        assertTrue(AppPrefs.isUpdateForced())

        // clear2 removes every key, so the update flag reads false again and the base URL reads
        // "".
        AppPrefs.clear2()
        assertFalse(AppPrefs.isUpdateForced())
        assertEquals("", AppPrefs.getBaseUrl(null))
    }
}
