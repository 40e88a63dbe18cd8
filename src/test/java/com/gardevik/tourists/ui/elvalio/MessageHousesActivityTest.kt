/*
 * Checks that the sent-houses route lists the houses of the signed-in agent's own sending and
 * refuses another agent's sending. The helper signs in, routes with the given extras from a plain
 * host activity, and returns the started intent. The refused case is judged only by the screen's
 * views: the list is hidden, the loading view is gone, and the adapter is empty.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageHousesActivityTest {

    /**
     * The extras default to an empty bundle for routes without arguments.
     */
    private fun open(route: String, extras: android.os.Bundle = android.os.Bundle()): Pair<Activity, Intent> {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-agent", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, route, extras)
        return host to shadowOf(host).nextStartedActivity
    }

    @Test
    fun theSentHousesRouteShowsOnlyTheAgentsOwnSending() {
        // The sending's id is passed under the "sendId" key.
        val (_, intent) = open("/OARRenterSourceModule/checkInBltMatchHouseListPage", android.os.Bundle().apply { putString("sendId", "9101") })
        assertEquals(MessageHousesActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(MessageHousesActivity::class.java, intent).setup().get()
        val list = screen.binding.rvHouses
        // The adapter fills after the server answers; the sending holds two houses.
        assertTrue(TestBackend.idleUntil { (list.adapter as MessageHousesActivity.HouseAdapter).data.size == 2 })
        // Unspecified measure, then a fixed layout, so the first row gets bound and can be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("静安新城 2室1厅", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_house_title).text.toString())

        // Another agent's sending is refused: the list is hidden behind the error view (the loading view gone too).
        val (_, other) = open("/OARRenterSourceModule/checkInBltMatchHouseListPage", android.os.Bundle().apply { putString("send_id", "9102") })
        val refused = Robolectric.buildActivity(MessageHousesActivity::class.java, other).setup().get()
        // Both must hold at once: the list is gone and the loading view with the text id is no
        // longer in the screen.
        assertTrue(TestBackend.idleUntil { refused.binding.rvHouses.visibility == View.GONE && refused.findViewById<View>(R.id.text) == null })
        // Nothing from the refused sending reaches the adapter.
        assertEquals(0, (refused.binding.rvHouses.adapter as MessageHousesActivity.HouseAdapter).data.size)
    }
}
