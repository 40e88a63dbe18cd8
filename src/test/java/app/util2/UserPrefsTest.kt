/*
 * Tests that UserPrefs reads and writes the same store whether it is given a null context or a
 * real one. A skill id that was never set reads null, while the other fields read "".
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPrefsTest {

    @Test
    fun valuesWrittenWithoutAContextAreReadThroughAnyContext() {
        val context = RuntimeEnvironment.getApplication()
        // Written with a null context and then read back through the application context, which
        // shows that both paths reach one store.
        UserPrefs.setSkillId(null, "s-7")
        UserPrefs.setHeadUrl(context, "http://img/head.png")

        assertEquals("s-7", UserPrefs.getSkillId(context))
        assertEquals("http://img/head.png", UserPrefs.getHeadUrl(null))
    }

    @Test
    fun missingSkillIdIsNullWhileOtherFieldsAreEmpty() {
        // Robolectric gives each test a fresh application, so nothing is stored yet.
        assertNull(UserPrefs.getSkillId(null))
        assertEquals("", UserPrefs.getUserId(null))
        assertEquals("", UserPrefs.getNickname(null))
    }
}
