/*
 * Opens a post's detail screen through its route and tests reading, liking and commenting against
 * the test backend. The route carries the post id under "topicId". The screen loads its comments
 * into TopicDetailAdapter, where each row is a top-level comment and its replies are nested under
 * reply. A like is checked both on the counter and in the post's likes array on the server. A
 * published comment must append a third row.
 */
package com.gardevik.topic.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.topic.R
import com.gardevik.topic.adapter.TopicDetailAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicDetailActivityTest {

    @Test
    fun opensThePostByItsRouteThenLikesItAndComments() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-topic", "1001")
        ToastUtil.init(app)

        // Opened as the topic message list opens it: the detail route with the post id.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARTopicModule/topicDetail", Bundle().apply { putString("topicId", "5001") })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        val adapter = detail.findViewById<RecyclerView>(R.id.rvComment).adapter as TopicDetailAdapter
        // Top-level comments oldest first, each with its replies; only the reader's own is deletable.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 2 })
        assertEquals(listOf("8001", "8003"), adapter.data.map { it.id })
        // Comment 8002 is nested inside 8001's row rather than forming a row of its own, which is
        // why only two rows appear.
        assertEquals(listOf("8002"), adapter.data[0].reply!!.map { it.id })
        assertEquals(listOf("0", "1"), adapter.data.map { it.can_del })

        val like = detail.findViewById<TextView>(R.id.tvLike)
        assertEquals("1", like.text.toString())
        like.performClick()
        // The counter moves from 1 to 2 only once the like has been handled, so the test polls for
        // the new text before it checks the server's likes array.
        assertTrue(TestBackend.idleUntil { like.text.toString() == "2" })
        val post = server.array("posts").map { it.asJsonObject }.first { it.get("post_id").asString == "5001" }
        assertTrue(post.getAsJsonArray("likes").any { it.asString == "1001" })

        detail.findViewById<EditText>(R.id.etComment).setText("明天可以看房吗")
        detail.findViewById<View>(R.id.tvPublish).performClick()
        // The new comment is expected as a third top-level row at the end, in keeping with the
        // oldest-first order.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 3 })
        assertEquals("明天可以看房吗", adapter.data[2].content)
    }
}
