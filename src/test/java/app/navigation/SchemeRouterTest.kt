/*
 * Tests how SchemeRouter dispatches links. An http(s) address opens CommonWebActivity with the
 * whole address as web_url. A tel: link opens the dialer. An app-scheme route marked need_login=1
 * opens LoginActivity and carries the route path and its parameters until a user id is saved. A
 * tab-bar route opens MainActivity and maps its selectIndex to a targetFragment extra. Sign-in
 * state is the "user_id" value in the "user" shared preferences.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.gardevik.hire.main.ui.CommonWebActivity
import com.gardevik.user.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchemeRouterTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh activity with an
     * empty record of started intents.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun webAddressesOpenTheWebPageAndPhoneNumbersTheDialer() {
        // The query string stays inside web_url; the address is passed on whole and is not split
        // into extras.
        val page = "https://m.housing.example/m/realtorwell/service?from=ad"
        SchemeRouter.getInstance().openUrl(activity, page)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component?.className)
        assertEquals(page, web.getStringExtra("web_url"))

        SchemeRouter.getInstance().openUrl(activity, "tel://4000000000")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent's data is the given link unchanged.
        assertEquals("tel://4000000000", dial.dataString)
    }

    @Test
    fun aRouteThatNeedsSignInOpensSignInWithItsPathAndParamsUntilSignedIn() {
        // Everything after the scheme's colon is a route path followed by query parameters; each
        // parameter becomes an extra.
        val scheme = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/privacy&need_login=1"
        SchemeRouter.getInstance().openUrl(activity, scheme)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // next_page_path lets the login screen continue to the route after sign-in.
        assertEquals("/OARWebModule/generalWebViewPage", login.getStringExtra("next_page_path"))
        assertEquals("m/realtorwell/privacy", login.getStringExtra("web_url"))

        // commit() writes synchronously, so the next openUrl already sees the user as signed in.
        activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user_id", "1001").commit()
        SchemeRouter.getInstance().openUrl(activity, scheme)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component?.className)
        assertEquals("m/realtorwell/privacy", web.getStringExtra("web_url"))
    }

    @Test
    fun aTabBarLinkOpensTheMainScreenOnTheTabItNames() {
        // selectIndex is passed as a String, not an Int.
        SchemeRouter.getInstance().openRoute(activity, "/OARApplicationBaseModule/selectTabbarPage",
            android.os.Bundle().apply { putString("selectIndex", "4") })
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(com.gardevik.hire.main.MainActivity::class.java.name, main.component?.className)
        // Index "4" arrives as this targetFragment value, which is spelled exactly as MainActivity
        // expects it.
        assertEquals("switch_mine_fragemnt", main.getStringExtra("targetFragment"))
    }
}
