/*
 * Opens the main screen on its message tab for agent 1001 and checks the visits list. It must show
 * three of the agent's records newest first, then one after filtering with the enter-shop button.
 * Reading an unread record must flip is_read to "1" both in the adapter and in the server's
 * shop_visits data.
 */
package com.gardevik.message

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.gardevik.hire.main.MainActivity
import com.gardevik.message.adapter.MessageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    @Test
    fun theMessageTabListsTheAgentsVisitsByTypeAndReadsOne() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-message", "1001")

        // The extra's value must be passed exactly as spelled here for the main screen to open on
        // the message tab.
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_message_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The fragment is looked up by the tag "message", so a change to that tag breaks this
        // lookup.
        val message = main.supportFragmentManager.findFragmentByTag("message") as MessageFragment
        val view = message.requireView()
        val adapter = view.findViewById<RecyclerView>(R.id.rvMessage).adapter as MessageAdapter
        // The agent's own three records, newest first; another agent's record is not listed.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 3 })
        assertEquals(listOf("9003", "9002", "9001"), adapter.data.map { it.record_id })

        view.findViewById<RadioButton>(R.id.rbEnterShop).performClick()
        // The filter reloads the adapter asynchronously, so the test waits for the single
        // enter-shop record.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 1 })
        assertEquals("9001", adapter.data[0].record_id)

        // An unread record is marked read on the server before its link opens.
        message.onItemClick(adapter, null, 0)
        assertTrue(TestBackend.idleUntil { adapter.data[0].is_read == "1" })
        val record = server.array("shop_visits").map { it.asJsonObject }.first { it.get("record_id").asString == "9001" }
        assertEquals("1", record.get("is_read").asString)
    }
}
