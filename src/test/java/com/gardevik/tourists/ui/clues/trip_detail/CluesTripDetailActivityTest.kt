/*
 * Checks that the trip route opens the trip detail screen and that checking in there is refused
 * far away but accepted at the meeting place, which then opens the houses list. The test signs in,
 * has the router start the screen from a plain host activity, and reads the trip through the
 * screen's own view model. It then polls the backend until each result lands. The server's data
 * outlives the test, so the push's check-in status is put back at the end, even when an assertion
 * fails.
 */
package com.gardevik.tourists.ui.clues.trip_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.MainApplication
import app.navigation.Router
import backend.TestBackend
import clues.compose.MapSellDetailViewModel
import com.gardevik.tourists.ui.clues.houses.CluesHousesActivity
import com.gardevik.tourists.ui.clues.houses.HouseCluesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CluesTripDetailActivityTest {

    @Test
    fun theTripRouteShowsTheTripAndCheckingInAtThePlaceOpensItsHouses() {
        val app = RuntimeEnvironment.getApplication()
        // The returned server holds the backend's data, which the finally block edits directly.
        val server = TestBackend.pointApp(app)
        // As after the privacy consent, so the screen's toasts can show.
        MainApplication.get().initPrivacyGatedSdks()
        TestBackend.signIn(app, "ut-agent", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router does not open the screen itself; it starts an activity from the host, and the
        // next line takes that intent from the host's shadow.
        Router.openWithBundle(host, "/OARRenterSourceModule/tripInfoPage", Bundle().apply { putString("push_id", "7003") })
        val intent: Intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(CluesTripDetailActivity::class.java, intent).setup().get()
        val trip = ViewModelProvider(screen)[MapSellDetailViewModel::class.java]
        // The detail loads asynchronously, so the test idles until it is there before reading its
        // location.
        assertTrue(TestBackend.idleUntil { trip.sellDetail != null })
        // The location is a "latitude,longitude" string, so the part before the comma is the
        // latitude.
        assertEquals("31.2420", trip.sellDetail!!.location!!.substringBefore(","))
        try {
            // Far from the meeting place the check-in is refused; at the place it opens the houses.
            trip.checkIn(31.0, 121.0)
            // The condition never holds, so this only idles the full 1500 ms so the refused
            // check-in has time to come back; the result is ignored.
            TestBackend.idleUntil(1500) { false }
            // The value must have been set by the refused call; a null here would throw instead of
            // failing the assertion.
            assertFalse(trip.checkInSuccess.value!!)
            // This latitude is 0.0001 from the trip's 31.2420 and the longitude is the trip's own,
            // so the point counts as at the place.
            trip.checkIn(31.2421, trip.sellDetail!!.location!!.substringAfter(",").toDouble())
            // A successful check-in finishes the screen, and the houses screen it starts is read
            // from the shadow next.
            assertTrue(TestBackend.idleUntil { screen.isFinishing })
            val houses = shadowOf(screen).nextStartedActivity
            assertEquals(CluesHousesActivity::class.java.name, houses.component?.className)
            val list = Robolectric.buildActivity(CluesHousesActivity::class.java, houses).setup().get()
            val listModel = ViewModelProvider(list)[HouseCluesViewModel::class.java]
            assertTrue(TestBackend.idleUntil { listModel.houses.size == 1 })
            assertEquals("3002", listModel.houses[0].house_id)
        } finally {
            // This resets the push to not checked in, so a later test in the same run can check in
            // again.
            server.array("demand_pushes").map { it.asJsonObject }.first { it.get("push_id").asString == "7003" }.addProperty("check_in_status", "0")
        }
    }
}
