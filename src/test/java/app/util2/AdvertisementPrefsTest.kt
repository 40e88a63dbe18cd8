/*
 * Tests AdvertisementPrefs. It stores one startup ad in preferences, and isInDisplayPeriod
 * compares the current time with the ad's start and end given in seconds. isNeedLogin reads the
 * ad's needLogin flag, where "1" means true. A later save replaces the earlier ad, and
 * clearAdvertisement removes it.
 */
package app.util2

import android.content.Context
import com.gardevik.base.entity.StartUpResp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdvertisementPrefsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun ad(startSeconds: Long, endSeconds: Long, needLogin: String) = StartUpResp.ListBean().apply {
        startTime = startSeconds
        endTime = endSeconds
        this.needLogin = needLogin
        imageUrl = ""
    }

    @Test
    fun savedAdShowsOnlyWithinItsPeriodInSeconds() {
        val now = System.currentTimeMillis() / 1000
        // The window runs from 60 s before now to 60 s after, so now lies inside it.
        AdvertisementPrefs.saveAdvertisement(context, ad(now - 60, now + 60, "1"))
        assertTrue(AdvertisementPrefs.isInDisplayPeriod(context))
        assertTrue(AdvertisementPrefs.isNeedLogin(context))

        // This window ended 60 s ago. Saving it replaces the first ad, so its needLogin "0" reads
        // false.
        AdvertisementPrefs.saveAdvertisement(context, ad(now - 120, now - 60, "0"))
        assertFalse(AdvertisementPrefs.isInDisplayPeriod(context))
        assertFalse(AdvertisementPrefs.isNeedLogin(context))

        // With no ad saved, the check reports that now is outside any display period.
        AdvertisementPrefs.clearAdvertisement(context)
        assertFalse(AdvertisementPrefs.isInDisplayPeriod(context))
    }
}
