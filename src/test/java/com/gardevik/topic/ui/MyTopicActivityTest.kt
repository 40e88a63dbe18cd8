/*
 * Checks the my-topics screen against the test backend for a signed-in agent. Each test points the
 * application at TestBackend, initialises ToastUtil and signs in. It then reaches MyTopicActivity
 * through the router from a bare host activity, so the route and the screen are tested together.
 * The first test adds a post to the server's posts array, deletes it through the confirmation
 * dialog and then renames the agent through SetNameActivity. The second checks that the reply line
 * starts nothing for an agent with no replies. Lists load asynchronously, so results are polled
 * with idleUntil.
 */
package com.gardevik.topic.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.dialog.BltOperationDialog
import com.gardevik.topic.R
import com.gardevik.topic.adapter.MyTopicAdapter
import com.gardevik.topic.entity.TopicInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyTopicActivityTest {

    @Test
    fun listsTheAgentsOwnPostsDeletesOneAndRenamesTheAgent() {
        val app = RuntimeEnvironment.getApplication()
        // The returned server exposes the backend's JSON collections, which the test edits
        // directly and inspects afterwards.
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "ut-mytopic", "1001")
        // A post of the agent's own for this test to delete; the seeded ones stay for the others.
        server.array("posts").add(com.google.gson.JsonParser.parseString(
            """{"post_id": "5901", "user_id": "1001", "mobile": "138****0001", "post_type": "1", "content": "待删除",
               "time": "2026-12-12 10:00", "images": [], "likes": [], "status": "1"}""").asJsonObject)
        // Opened as the topic square opens it: the my-topics route.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARTopicModule/myTopicList")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(MyTopicActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(MyTopicActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        val adapter = list.adapter as MyTopicAdapter
        assertTrue(TestBackend.idleUntil { adapter.data.isNotEmpty() })
        // The added post 5901 is expected ahead of the seeded 5002. These two rows match the
        // publish count of 2 checked in the header.
        assertEquals(listOf("5901", "5002"), adapter.data.map { (it as TopicInfoBean).post_id })
        // The header with the agent's totals is the list's first row.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("13800000001", screen.findViewById<TextView>(R.id.tvMobile).text.toString())
        assertEquals("2", screen.findViewById<TextView>(R.id.tvPublishCount).text.toString())

        // Delete, confirmed in the dialog: the post is gone from the server and the reloaded list.
        screen.onItemChildClick(adapter, View(screen).apply { id = R.id.ivDelete }, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() fails if the tap opened no confirmation dialog, or more than one.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<BltOperationDialog>().single()
        dialog.confirmView.performClick()
        assertTrue(TestBackend.idleUntil { adapter.data.map { (it as TopicInfoBean).post_id } == listOf("5002") })
        // The server check proves the deletion reached the backend, not just the reloaded adapter.
        assertTrue(server.array("posts").none { it.asJsonObject.get("post_id").asString == "5901" })

        // The avatar opens the name editor; saving sends the new nickname.
        screen.findViewById<View>(R.id.flAvatar).performClick()
        val editorIntent = shadowOf(screen).nextStartedActivity
        assertEquals(SetNameActivity::class.java.name, editorIntent.component?.className)
        val editor = Robolectric.buildActivity(SetNameActivity::class.java, editorIntent).setup().get()
        // The padding spaces are deliberate: the stored nickname is expected trimmed.
        editor.findViewById<EditText>(R.id.etNickname).setText("  王经纪 ")
        editor.findViewById<View>(R.id.tvSave).performClick()
        // The editor sets RESULT_OK once the save has answered, which marks when the server's
        // users array has been updated.
        assertTrue(TestBackend.idleUntil { shadowOf(editor).resultCode == Activity.RESULT_OK })
        val user = server.array("users").map { it.asJsonObject }.first { it.get("user_id").asString == "1001" }
        assertEquals("王经纪", user.get("nickname").asString)
        // Puts the seeded nickname back so that later tests reading the same user see it
        // unchanged.
        user.addProperty("nickname", "张经纪")
    }

    @Test
    fun anAgentWithNoRepliesTapsTheReplyLineAndStaysPut() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        ToastUtil.init(app)
        // Nobody has replied to agent 1003's posts, so the reply line has no message.
        TestBackend.signIn(app, "ut-mytopic-noreply", "1003")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARTopicModule/myTopicList")
        val screen = Robolectric.buildActivity(MyTopicActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.rvList).adapter as MyTopicAdapter
        // A header count of 1 means the header, and with it the reply line, has been added and can
        // be tapped.
        assertTrue(TestBackend.idleUntil { adapter.headerLayoutCount == 1 })

        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.tvRecord).performClick()
        // No next started activity means the tap on the reply line navigated nowhere.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
