/*
 * Checks several MainActivity behaviours, each test pointing the app at TestBackend's server
 * first. These are tab switching driven by the targetFragment extra, the sign-in gate on some
 * tabs, keeping the tab after a returned result, the two-press back, and the one-time guide for a
 * new signed-in agent. A signed-in state is the "user_id" string in the "user" preferences, which
 * signIn writes.
 */
package com.gardevik.hire.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import backend.TestBackend
import com.gardevik.hire.R
import com.gardevik.user.ui.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.pointApp(app)
    }

    /**
     * commit writes synchronously, so the value is in place before the next intent is delivered.
     */
    private fun signIn() = app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user_id", "1001").commit()

    /**
     * The selected bottom-navigation item id is how these tests tell which tab is showing.
     */
    private fun tab(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId

    @Test
    fun targetFragmentSwitchesTabsAndLoginTabsAskASignedOutUserToSignIn() {
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_mine_fragemnt")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        assertEquals(R.id.tab_mine, tab(main))

        // Signed out, the customers tab opens the sign-in page and the tab stays where it was.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_tourists_fragemnt"))
        assertEquals(R.id.tab_mine, tab(main))
        // The redirect shows up as the next activity started from main, aimed at LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        signIn()
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_tourists_fragemnt"))
        assertEquals(R.id.tab_tourists, tab(main))
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_trace_fragemnt"))
        assertEquals(R.id.tab_trace, tab(main))
    }

    @Test
    fun aResultWithoutATabPositionKeepsTheTabTheAgentWasOn() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // For both the trace and the message tab, a result arriving with an empty intent must
        // leave the tab the targetFragment extra had selected.
        for ((target, tabId) in listOf("switch_trace_fragemnt" to R.id.tab_trace, "switch_message_fragemnt" to R.id.tab_message)) {
            controller.newIntent(Intent(app, MainActivity::class.java).putExtra("targetFragment", target))
            val page = Intent(app, LoginActivity::class.java)
            // startActivityForResult followed by receiveResult replays a RESULT_OK coming back for
            // request code 1, as from a login page.
            main.startActivityForResult(page, 1)
            shadowOf(main).receiveResult(page, Activity.RESULT_OK, Intent())
            assertEquals(tabId, tab(main))
        }
    }

    @Test
    fun backAsksFirstAndExitsOnTheSecondPress() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first press only asks, so the task stays in front. The second press moves the task
        // back without finishing the activity.
        main.onBackPressed()
        assertFalse(shadowOf(main).isTaskMovedToBack)
        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theGuideShowsOnceForANewSignedInAgent() {
        // Adding user 1901 to the server's users gives this sign-in a known account that has not
        // seen the guide.
        TestBackend.server.array("users").add(JsonObject().apply { addProperty("user_id", "1901") })
        TestBackend.signIn(app, "ut-guide", "1901")
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil { first.findViewById<View>(R.id.ivGuid).visibility == View.VISIBLE })

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A condition that never holds simply runs the looper for 1000 ms. That gives the second
        // start the time it would need to show the guide, so GONE after the wait means it was not
        // shown.
        TestBackend.idleUntil(1000) { false }
        assertEquals(View.GONE, again.findViewById<View>(R.id.ivGuid).visibility)
    }
}
