/*
 * Checks that Router.openWithMap writes each map value as an intent extra of its own type: String,
 * Int and Boolean. It then builds the real CommonWebActivity from that recorded intent and checks
 * that the activity reads the title and URL into pageTitle and webUrl.
 */
package app.navigation

import android.app.Activity
import com.gardevik.hire.main.ui.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun mapValuesKeepTheirTypesAndReachTheScreensArguments() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithMap(
            activity, "/OARWebModule/generalWebViewPage",
            mapOf("title" to "服务协议", "web_url" to "https://m.housing.example/page", "tab_postion" to 1, "is_share" to true)
        )
        val intent = shadowOf(activity).nextStartedActivity
        // getIntExtra would fall back to 0 if the value had been stored as a String, so this
        // assertion proves the Int type was kept.
        assertEquals(1, intent.getIntExtra("tab_postion", 0))
        assertTrue(intent.getBooleanExtra("is_share", false))

        // The captured intent is replayed to launch the target screen itself, which checks the
        // extras from the receiving side.
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        assertEquals("服务协议", web.pageTitle)
        assertEquals("https://m.housing.example/page", web.webUrl)
    }
}
