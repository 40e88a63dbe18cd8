/*
 * Opens the auto-grab assistant through AppRoutes.autoGrabAssistant as agent 1001 and fills its
 * single blank rule row as the pickers would. It then confirms and checks that the test server's
 * order_taking list for 1001 holds one rule with the given count and top price. The finally block
 * empties that list, so the next test that reads it starts with no rule even if an assertion here
 * fails.
 */
package com.gardevik.tourists.ui.clues

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.MainApplication
import app.navigation.AppRoutes
import app.navigation.Router
import backend.TestBackend
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.AutoGrabAssistantAdapter
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoGrabAssistantActivityTest {

    @Test
    fun theAssistantOpenedByItsRouteSavesTheGrabRuleItWasGiven() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        TestBackend.signIn(app, "t-auto-grab", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, AppRoutes.autoGrabAssistant)
        val screen = Robolectric.buildActivity(AutoGrabAssistantActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.rv).adapter as AutoGrabAssistantAdapter
        // No rule yet: one blank row, at most 3 rules.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 1 && adapter.maxItems == 3 })
        // Taken before confirming; the assertions then read this same array after the save.
        val rules = server.obj("order_taking").getAsJsonObject("1001").getAsJsonArray("list")
        try {
            // The row as its time, price and count pickers leave it.
            adapter.data[0].apply { startTime = "9时 0分"; endTime = "18时 30分"; startPrice = "10"; endPrice = "50"; count = 2 }
            screen.findViewById<View>(R.id.tvConfirm).performClick()
            // The page finishes after the save, so isFinishing marks the request as done.
            assertTrue(TestBackend.idleUntil { screen.isFinishing })
            assertEquals(1, rules.size())
            // The count of 2 is stored as order_taking_count and the end price of 50 as max_price.
            assertEquals("2", rules[0].asJsonObject.get("order_taking_count").asString)
            assertEquals("50", rules[0].asJsonObject.get("max_price").asString)
        } finally {
            // A new empty array replaces the list rather than clearing rules, so the reset holds
            // even if the page put another array in its place.
            server.obj("order_taking").getAsJsonObject("1001").add("list", JsonArray())
        }
    }
}
