/*
 * Checks the chat list screen reached by its message-module route. It must embed the list fragment
 * with the back button hidden and carry a conversationlist URI with both the private and group
 * type parameters set to "false". It must also list a row for a sent private message. Once the
 * chat manager is set up for signed-in agent 1001, a row must be retitled with the user's name
 * from the backend.
 */
package com.gardevik.message

import android.app.Activity
import android.view.View
import android.widget.ListView
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import app.navigation.Router
import app.util2.ChatManager
import backend.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConversationListActivityTest {

    @Test
    fun opensByItsRouteWithTheListFragmentEmbeddedAndItsConversationTypesSet() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARMessageModule/conversationListPage")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ConversationListActivity::class.java.name, intent.component?.className)
        // The route must resolve to ConversationListActivity, and the screen is built from that
        // same intent.
        val list = Robolectric.buildActivity(ConversationListActivity::class.java, intent).setup().get()

        // The embedded list hides its own back button and hands the chat list its URI: private
        // and group conversations, each listed on its own.
        val fragment = list.supportFragmentManager.findFragmentById(R.id.conversationList) as ConversationListFragment
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.iv_back).visibility)
        val uri = list.intent.data!!
        assertEquals("conversationlist", uri.lastPathSegment)
        assertEquals("false", uri.getQueryParameter(io.rong.imlib.model.Conversation.ConversationType.PRIVATE.getName()))
        assertEquals("false", uri.getQueryParameter(io.rong.imlib.model.Conversation.ConversationType.GROUP.getName()))
    }

    @Test
    fun listsTheConversationWithASentMessage() {
        // The message is sent before the screen exists and with no callbacks, so the list must
        // pick it up when it first loads.
        RongIM.getInstance().sendMessage(Message.obtain("u2002", Conversation.ConversationType.PRIVATE, TextMessage.obtain("明天看房可以吗")), null, null, null)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARMessageModule/conversationListPage")
        val list = Robolectric.buildActivity(ConversationListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The list widget is a ViewGroup whose first child is the ListView. Each row item is
        // compared as a string: the title, a newline, then the message text.
        val rows = list.findViewById<View>(R.id.rong_conversation_list).let { (it as android.view.ViewGroup).getChildAt(0) as ListView }.adapter
        assertEquals(true, (0 until rows.count).any { rows.getItem(it) == "u2002\n明天看房可以吗" })
    }

    @Test
    fun aRowIsRetitledByTheNameTheUserInfoBrings() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-im-list", "1001")
        // ChatManager is initialised after signing in and before the list opens, since the row's
        // name is expected to arrive once it is set up.
        ChatManager.init(app, false)
        // Target land_3101 is the landlord whose details the backend answers with the name the row
        // should take.
        RongIM.getInstance().sendMessage(Message.obtain("land_3101", Conversation.ConversationType.PRIVATE, TextMessage.obtain("房子还在吗")), null, null, null)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARMessageModule/conversationListPage")
        val list = Robolectric.buildActivity(ConversationListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The open list's row, first titled by the id, takes the landlord's name once User/getOtherDetail answers.
        val rows = list.findViewById<View>(R.id.rong_conversation_list).let { (it as android.view.ViewGroup).getChildAt(0) as ListView }.adapter
        assertEquals(true, TestBackend.idleUntil { (0 until rows.count).any { rows.getItem(it) == "吴房东\n房子还在吗" } })
    }
}
