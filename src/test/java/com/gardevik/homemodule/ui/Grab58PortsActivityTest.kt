/*
 * Checks Grab58PortsActivity opened through Router for a signed-in agent, user 1001. The page must
 * first load with status 1 and the house-info row hidden. A tap on ivButton grabs a port and moves
 * the status to 3 with the row shown. The test then checks the newest grab message, the backend's
 * ports_left, and the item count of rvData.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Grab58PortsActivityTest {

    @Test
    fun anAgentGrabsTheLastPortAndIsAskedToSetTheHouse() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-grab", "1001")

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(caller, "/OARHouseModule/goToRob58PortPage")
        val grab = Robolectric.buildActivity(Grab58PortsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // status is read straight from the activity field and only reaches 1 after the first load
        // answers, hence the wait.
        assertTrue(TestBackend.idleUntil { grab.status == "1" })
        assertEquals(View.GONE, grab.findViewById<View>(R.id.llSetHouseInfo).visibility)

        grab.findViewById<View>(R.id.ivButton).performClick()
        assertTrue(TestBackend.idleUntil { grab.status == "3" })
        assertEquals(View.VISIBLE, grab.findViewById<View>(R.id.llSetHouseInfo).visibility)
        // The list adapter diffs the new grabs off the main thread.
        assertTrue(TestBackend.idleUntil { grab.robUserAdapter.currentList.firstOrNull()?.content == "张经纪抢到了58端口" })
        // The grab takes the last port, so the backend's rob_port record drops to ports_left 0.
        assertEquals(0, server.obj("rob_port").get("ports_left").asInt)
        // A null adapter counts as 0 items, so the check then fails instead of throwing.
        assertTrue((grab.findViewById<RecyclerView>(R.id.rvData).adapter?.itemCount ?: 0) == 3)
    }
}
