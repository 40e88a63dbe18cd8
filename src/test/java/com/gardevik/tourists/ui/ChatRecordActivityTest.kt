package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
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
import tourists.ui.ChatRecordAdapter

@RunWith(RobolectricTestRunner::class)
class ChatRecordActivityTest {

    @Test
    fun thePlanChatOpensByItsRouteOldestMessageFirst() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-chat", "1001")

        // Opened as the renter list opens it: the chat-history route with the plan id.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/entrustChatHistoryPage", Bundle().apply { putString("planId", "6601") })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChatRecordActivity::class.java.name, intent.component?.className)
        val chat = Robolectric.buildActivity(ChatRecordActivity::class.java, intent).setup().get()

        val adapter = chat.findViewById<RecyclerView>(R.id.rv).adapter as ChatRecordAdapter
        assertTrue(TestBackend.idleUntil { adapter.itemCount == 3 })
        // The server sends the newest first; the page reads downward from the oldest.
        assertEquals(listOf("text", "text", "voice"), adapter.messages.map { it.msgType })
        assertEquals("您好，想看静安寺附近的一室户", adapter.messages[0].content)
        // The agent's own message uses the sent layout.
        assertEquals(adapter.VIEW_TYPE_SELF, adapter.getItemViewType(1))
    }
}
