/*
 * Tests booking a viewing from the appointment list. openFirstAppointment signs in an agent, opens
 * the list by its route and switches to all days. It then taps the first row and builds the
 * OrderLookActivity that tap starts. The two tests press the booking button, once as an agent who
 * books and once as one who has no real-name verification. agentOf reads the booking straight from
 * TestBackend's appointments array, so outcomes are checked on the server's data, not on the
 * screen. The first test resets 15001 in finally, and the second relies on that to find it
 * unbooked.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppRoutes
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.OrderHouseAdapter
import com.gardevik.hire.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderHouseListActivityTest {

    /**
     * first throws NoSuchElementException when no appointment has the id, so a missing row fails
     * the test instead of reading as unbooked.
     */
    private fun agentOf(appointmentId: String): String =
        TestBackend.server.array("appointments").map { it.asJsonObject }
            .first { it.get("appointment_id").asString == appointmentId }.get("agent_id").asString

    /** Opens the appointment list by its route, shows every day's viewings and opens the first one's appointment. */
    private fun openFirstAppointment(userId: String): OrderLookActivity {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // The session string is built from the user id, so the two tests sign in as different
        // agents.
        TestBackend.signIn(app, "order-$userId", userId)
        ToastUtil.init(app)
        // A bare Activity serves as the caller, so the intent Router starts can be taken from its
        // shadow and handed to the list screen.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, AppRoutes.appointmentHouseListPage)
        val list = Robolectric.buildActivity(OrderHouseListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Today's viewings load first (their loading dialog closes), then every day's.
        assertTrue(TestBackend.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == false })
        list.findViewById<RadioButton>(R.id.rb_all).performClick()
        val rv = list.findViewById<RecyclerView>(R.id.rvHouseList)
        val houses = rv.adapter as OrderHouseAdapter
        // Every day's viewings that no agent booked yet, earliest first (15003 is another agent's).
        assertTrue(TestBackend.idleUntil { houses.data.map { it.appointment_id } == listOf("15001", "15002") })
        // The first row's view holder is polled for, because rows are bound only by a layout pass
        // that follows the data change.
        assertTrue(TestBackend.idleUntil { rv.findViewHolderForAdapterPosition(0) != null })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.rl_order).performClick()
        // The list starts the detail for a result, so the intent comes from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val look = shadowOf(list).nextStartedActivityForResult
        assertEquals("15001", look.intent.getStringExtra("appointment_id"))
        val order = Robolectric.buildActivity(OrderLookActivity::class.java, look.intent).setup().get()
        assertTrue(TestBackend.idleUntil { order.findViewById<TextView>(R.id.tv_title).text.toString() == "静安寺 精装一室户" })
        return order
    }

    @Test
    fun anAppointmentChosenFromTheListIsBookedForTheAgent() {
        val order = openFirstAppointment("1001")
        // The main page the agent came from, still running under the booking.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            order.findViewById<BltTextView>(R.id.tv_order).performClick()
            assertTrue(TestBackend.idleUntil { agentOf("15001") == "1001" })
            // Booked, the agent is taken to the main page, on its trace tab (足迹).
            val started = mutableListOf<String>()
            assertTrue(TestBackend.idleUntil {
                // generateSequence stops at the first null, so each poll drains every intent
                // started since the last poll and collects their class names.
                generateSequence { shadowOf(order).nextStartedActivity }.forEach { started += it.component!!.className }
                "com.gardevik.hire.main.MainActivity" in started
            })
            assertEquals(R.id.tab_trace, main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        } finally {
            main.destroy()
            // The stand-in lives for the whole run: the viewing goes back on offer for the other tests.
            TestBackend.server.array("appointments").map { it.asJsonObject }.first { it.get("appointment_id").asString == "15001" }
                .apply { addProperty("agent_id", ""); addProperty("appointment_status", "") }
        }
    }

    @Test
    fun anAgentWithoutRealNameIsSentToVerifyAndBooksNothing() {
        val order = openFirstAppointment("1002")
        order.findViewById<BltTextView>(R.id.tv_order).performClick()
        // The condition never holds, so this only runs out the full wait of 500, giving the
        // request and its answer time to finish before the checks.
        TestBackend.idleUntil(500) { false }
        assertTrue(order.supportFragmentManager.fragments.any { it is com.elvalio.baseui.dialog.BltMessageDialog })
        // 15001 still has the empty agent it started with, so nothing was booked.
        assertEquals("", agentOf("15001"))
    }
}
