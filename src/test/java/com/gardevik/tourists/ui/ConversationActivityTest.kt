/*
 * Starts a private chat through RongIM from a bare activity, checks that the manifest resolves
 * that intent to ConversationActivity, then launches it explicitly. It waits until the
 * common-phrases list is visible with two items and checks that the recommend-houses button is
 * hidden. It then sends the first phrase by calling the adapter's item listener, and the
 * conversation fragment's list must hold one text message with that phrase.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {

    @Test
    fun aPrivateChatOpensWithItsQuickQuestionsAndShowsTheOneSent() {
        val app = RuntimeEnvironment.getApplication()
        // The backend's sessions map token t-chat to user 1001, and the preferences below store
        // the same token and id pair, so no TestBackend.signIn call is made.
        TestBackend.pointApp(app).obj("sessions").addProperty("t-chat", "1001")
        ToastUtil.init(app)
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("ut", "t-chat").putString("user_id", "1001").commit()

        // Opened as the house screens open it: Rong's conversation intent, which the manifest routes here.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RongIM.getInstance().startPrivateChat(host, "u2001", "孙女士")
        val intent = shadowOf(host).nextStartedActivity
        // resolveActivity shows the intent reaches ConversationActivity through the manifest; the
        // setClass that follows only tells Robolectric which activity to build.
        assertEquals(ConversationActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent.setClass(app, ConversationActivity::class.java)).setup().get()

        val phrases = chat.findViewById<RecyclerView>(R.id.rvCommonPhrases)
        // Waiting on visibility and item count together means the phrases have loaded before any
        // click.
        assertTrue(TestBackend.idleUntil { phrases.visibility == View.VISIBLE && phrases.adapter!!.itemCount == 2 })
        assertEquals(View.GONE, chat.findViewById<View>(R.id.btn_recommend_houses).visibility)

        // A quick question is sent to the renter and shows in the conversation.
        val adapter = phrases.adapter as BaseQuickAdapter<*, *>
        // Position 0 is the phrase expected as the sent message below.
        adapter.onItemClickListener.onItemClick(adapter, phrases, 0)
        val fragment = chat.supportFragmentManager.findFragmentByTag("conversation")!!
        // The conversation list's adapter is unwrapped from its HeaderViewListAdapter, and a count
        // of 1 means only the sent phrase is in the conversation.
        val messages = (fragment.requireView().findViewById<ListView>(R.id.rc_list).adapter as HeaderViewListAdapter).wrappedAdapter
        assertEquals(1, messages.count)
        assertEquals("您好，请问这套房子还在吗？", ((messages.getItem(0) as UIMessage).content as TextMessage).content)
    }
}
