/*
 * Sends two text messages to target u2016 through RongIM, then hosts the conversation fragment in
 * a FragmentActivity whose intent carries a Rong conversation uri. It checks that the fragment's
 * ListView uses ReadReceiptListAdapter and renders those messages in send order. It then types
 * into the InputBar inside rc_container_layout and sends, expecting the new text as a third row.
 * Rows are read by calling the adapter's getView directly, not from laid-out children.
 */
package com.gardevik.tourists.im

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.gardevik.tourists.R
import io.rong.imkit.InputBar
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MyConversationFragment2Test {

    @Test
    fun theConversationListsItsMessagesThroughTheReadReceiptAdapter() {
        val app = RuntimeEnvironment.getApplication()
        // Two messages sent to this renter before, kept on the device.
        for (text in listOf("您好", "房子还在")) {
            // Because these are sent before the fragment exists, the list has to show them as
            // stored history rather than as live arrivals.
            RongIM.getInstance().sendMessage(Message.obtain("u2016", Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)), null, null, null)
        }
        // Hosted as a conversation is: in an activity opened by Rong's conversation uri.
        val uri = Uri.parse("rong://${app.packageName}/conversation/private?targetId=u2016&title=孙女士")
        // The uri's targetId matches the target the messages were sent to, so the list is expected
        // to show exactly those two.
        val host = Robolectric.buildActivity(FragmentActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        val fragment = MyConversationFragment2()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val list = fragment.requireView().findViewById<ListView>(R.id.rc_list)
        // ListView wraps its adapter in a HeaderViewListAdapter when it has headers or footers, so
        // the inner adapter is unwrapped before the type check.
        val adapter = (list.adapter as HeaderViewListAdapter).wrappedAdapter
        assertTrue(adapter is MyConversationFragment2.ReadReceiptListAdapter)
        // The rows the list shows, as the adapter makes them.
        val texts = { (0 until adapter.count).map { adapter.getView(it, null, list).findViewById<TextView>(android.R.id.text1).text.toString() } }
        assertEquals(listOf("您好", "房子还在"), texts())
        // The receipt view is read from a freshly created row, so its text comes from the
        // adapter's binding alone.
        assertEquals("已读", adapter.getView(0, null, list).findViewById<TextView>(R.id.rc_read_receipt).text.toString())

        // One typed in the conversation's input bar joins the list shown.
        val bar = fragment.requireView().findViewById<ViewGroup>(R.id.rc_container_layout).children.filterIsInstance<InputBar>().first()
        (bar.getChildAt(0) as EditText).setText("明天看房")
        (bar.getChildAt(1) as Button).performClick()
        assertEquals(listOf("您好", "房子还在", "明天看房"), texts())
    }
}
