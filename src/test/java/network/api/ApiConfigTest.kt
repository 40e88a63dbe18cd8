/*
 * Starts two BackendServer instances. EnvSwitcher.init must take the base URL from the one saved
 * in AppPrefs. changeBaseUrl must point the API from ApiServiceProvider at the second server, save
 * that URL and pass it to its callback. Both servers stop in finally even when an assertion fails.
 */
package network.api

import app.api.ApiServiceProvider
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.EnvSwitcher
import backend.BackendServer
import com.elvalio.baseui.toast.ToastUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiConfigTest {

    @Test
    fun callsGoToTheServerTheSettingNamesAndFollowASwitch() {
        val app = RuntimeEnvironment.getApplication()
        val first = BackendServer().start()
        val second = BackendServer().start()
        try {
            // What the app's start does: the saved setting becomes the base URL.
            ToastUtil.init(app)
            AppPrefs.setBaseUrl(app, first.baseUrl)
            EnvSwitcher.init(app)
            assertEquals(first.baseUrl, ApiConfig.baseUrl)

            // The environment switch points the built Retrofit at another server and saves it.
            var switchedTo: String? = null
            EnvSwitcher.changeBaseUrl(app, second.baseUrl) { switchedTo = it }
            // Only the second server's record is changed, so this title proves which server
            // answered.
            second.array("start_up")[1].asJsonObject.addProperty("title", "第二台的广告")
            // With city 2 the startup call is expected to return a single ad, the one just edited.
            CityUtils.setCurrentCityId("2")

            // blockingGet waits for the answer on the test thread.
            val ads = ApiServiceProvider.getApi().getStartUp().blockingGet().result!!.list
            assertEquals("第二台的广告", ads.single().title)
            assertEquals(second.baseUrl, AppPrefs.getBaseUrl(app))
            assertEquals(second.baseUrl, switchedTo)
        } finally {
            first.stop()
            second.stop()
        }
    }
}
