/*
 * Checks that the trips route opens the itinerary list, shows only the signed-in agent's trips
 * with the newest first, and that the call button on a trip starts a dial intent with the number
 * the server gives. The helper signs in, routes from a plain host activity, and returns both the
 * host and the intent it started.
 */
package com.gardevik.tourists.ui.elvalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MyLookListResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItineraryListActivityTest {

    /**
     * The empty bundle means the route carries no extras.
     */
    private fun open(route: String): Pair<Activity, Intent> {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-agent", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, route, android.os.Bundle())
        return host to shadowOf(host).nextStartedActivity
    }

    @Test
    fun theTripsRouteListsTheAgentsTripsAndCallsTheRenterOfOneThatStands() {
        val (_, intent) = open("/OARRenterSourceModule/checkInBltTripListPage")
        assertEquals(ItineraryListActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(ItineraryListActivity::class.java, intent).setup().get()
        // The list is reached through the screen's view binding, and its adapter holds the loaded
        // trips.
        val list = screen.binding.rvHouseViewings
        val adapter = list.adapter as ItineraryListAdapter
        // Only this agent's trips, the newest first.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 2 })
        assertEquals(listOf("9201", "9202"), adapter.data.map(MyLookListResp.Item::look_id))
        // measure(0, 0) passes an unspecified zero-size spec; the layout call then gives the list
        // a fixed frame so its first row is bound.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The address row shows the address with its label prefix.
        assertEquals("看房地址：大宁路地铁站2号口", first.findViewById<TextView>(R.id.tv_address).text.toString())

        // The standing trip dials the number the server gives for its renter.
        first.findViewById<View>(R.id.btn_call).performClick()
        var call: Intent? = null
        // The dial intent is started after the server answers, so the test polls for it and keeps
        // it once it is taken off the queue.
        assertTrue(TestBackend.idleUntil { call = shadowOf(screen).nextStartedActivity; call != null })
        // ACTION_DIAL only opens the dialer with the number filled in, so the test needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, call!!.action)
        assertEquals("tel:13700000301", call!!.dataString)
    }
}
