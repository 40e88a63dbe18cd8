/*
 * Opens InviteFriendHistoryActivity through its route for user 1001 and checks the invited
 * friends' mobile numbers, in the order the test name calls newest first. The adapter is read
 * right after setup, when the RecyclerView already holds it. Its data is awaited with idleUntil,
 * since the list loads from TestBackend.
 */
package com.gardevik.user.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.user.R
import com.gardevik.user.adapter.InviteFriendHistoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteFriendHistoryActivityTest {

    @Test
    fun theRouteListsTheFriendsThisAgentInvitedNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-invite", "1001")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.open(host, "/OARTaskModule/invitateFriendHistoryPage")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(InviteFriendHistoryActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(InviteFriendHistoryActivity::class.java, started).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.rvInvite).adapter as InviteFriendHistoryAdapter
        assertTrue(TestBackend.idleUntil { adapter.data.isNotEmpty() })
        // The values are compared as stored in the adapter data, already in the masked form shown,
        // and in this exact order.
        assertEquals(listOf("139****0002", "139****0001"), adapter.data.map { it.mobile })
    }
}
