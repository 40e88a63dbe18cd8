/*
 * Checks that the old tab-bar scheme URL goes through SchemeRouter to TouristsHomeActivity. It
 * also checks that the URL's selected_page query value reaches the arguments of the hosted
 * TouristsFragment as an int. The home activity is built from the intent the router left on the
 * host, after the sign-in.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import app.navigation.SchemeRouter
import backend.TestBackend
import com.gardevik.tourists.TouristsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TouristsHomeActivityTest {

    @Test
    fun theTabbarSchemeOpensTheTouristsPageOnItsSecondTab() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-home", "1001")

        // The old tab-bar scheme is mapped to the renter-source home page.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SchemeRouter.getInstance().openUrl(host, "realtorwell://startApp/OARRenterSourceModule/tabbarRenterSourcePage?selected_page=2")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TouristsHomeActivity::class.java.name, intent.component?.className)

        val home = Robolectric.buildActivity(TouristsHomeActivity::class.java, intent).setup().get()
        // The fragment is found by the tag "TouristsFragment", so if the home activity adds it
        // under a different tag, this cast fails on null.
        val tourists = home.supportFragmentManager.findFragmentByTag("TouristsFragment") as TouristsFragment
        // The hosted page opens on the page the link asked for.
        assertEquals(2, tourists.requireArguments().getInt("selected_page"))
    }
}
