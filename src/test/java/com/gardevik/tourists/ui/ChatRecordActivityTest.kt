/*
 * Opens renter r1's chat history in two ways from MyRenterListActivity: directly through the row's
 * view-chat button, and through the plan list's chat button in RenterViewingPlanActivity. Each
 * click calls the adapter's item-child listener with a plain View carrying the button's id. The
 * started intent is then read from the shadow activity, and chat() launches ChatRecordActivity
 * from it and checks the same three messages in the same order.
 */
package com.gardevik.tourists.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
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

    /** The chat-history screen an opener started, its records once they are in. */
    private fun chat(intent: Intent): ChatRecordAdapter {
        // The intent must already target ChatRecordActivity, so a wrong target fails before the
        // screen is built.
        assertEquals(ChatRecordActivity::class.java.name, intent.component?.className)
        val chat = Robolectric.buildActivity(ChatRecordActivity::class.java, intent).setup().get()
        val adapter = chat.findViewById<RecyclerView>(R.id.rv).adapter as ChatRecordAdapter
        // Three is the size of this renter's history in the backend; waiting on itemCount covers
        // the asynchronous load.
        assertTrue(TestBackend.idleUntil { adapter.itemCount == 3 })
        // The server sends the newest first; the page reads downward from the oldest.
        assertEquals(listOf("text", "text", "voice"), adapter.messages.map { it.msgType })
        assertEquals("您好，想看静安寺附近的一室户", adapter.messages[0].content)
        // The agent's own message uses the sent layout.
        assertEquals(adapter.VIEW_TYPE_SELF, adapter.getItemViewType(1))
        return adapter
    }

    @Test
    fun aRentersChatOpensFromItsRowAndFromItsPlanOldestMessageFirst() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-chat", "1001")
        val page = Robolectric.buildActivity(MyRenterListActivity::class.java,
            Intent().setClassName(app, "com.gardevik.tourists.ui.MyRenterListActivity")).setup().visible().get()
        // f0 is the tag of the first page's fragment, and the lambda is re-run on each call
        // because the fragment and its list may not exist yet.
        val rows = { page.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.rvItems)?.adapter as? BaseQuickAdapter<*, *> }
        assertTrue(TestBackend.idleUntil { rows()?.data?.isNotEmpty() == true })

        // Renter r1's "查看聊天记录" sends the row's id.
        rows()!!.onItemChildClickListener.onItemChildClick(rows(), View(app).apply { id = R.id.tvViewChatRecord }, 0)
        // nextStartedActivity returns and removes the latest started intent, so the next lookup on
        // this page sees the plan screen's start.
        chat(shadowOf(page).nextStartedActivity)

        // Its plans' chat sends the plan's userAddWorkWeixinId: the same history.
        rows()!!.onItemChildClickListener.onItemChildClick(rows(), View(app).apply { id = R.id.tvGoViewPlan }, 0)
        // The plan screen is built from the intent the renter row started, so it receives exactly
        // what the row passed.
        val plans = Robolectric.buildActivity(RenterViewingPlanActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val planRows = plans.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>
        assertTrue(TestBackend.idleUntil { planRows.data.isNotEmpty() })
        // As with the renter rows, the listener is called directly with a new View given tvChat's
        // id at position 0.
        planRows.onItemChildClickListener.onItemChildClick(planRows, View(app).apply { id = R.id.tvChat }, 0)
        chat(shadowOf(plans).nextStartedActivity)
    }
}
