/*
 * Runs the topic square for agent 1001. The route opens the community screen, whose list shows all
 * three posts newest first. Selecting tab 1 reloads the list with only the type-2 post, and
 * selecting tab 0 brings all three back. Tapping like on post 5003, which the agent has liked,
 * sets is_like to "0", leaves v_num at 1 and leaves only 1002 in the post's likes.
 */
package com.gardevik.topic

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.topic.adapter.TopicListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicListFragmentTest {

    @Test
    fun theTopicSquareListsThePostsByTypeAndTakesBackALike() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-square", "1001")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARTopicModule/topicSquare")
        val intent = shadowOf(host).nextStartedActivity
        // The route must resolve to CommunityActivity, and the screen is built from that same
        // intent.
        assertEquals(CommunityActivity::class.java.name, intent.component?.className)
        val community = Robolectric.buildActivity(CommunityActivity::class.java, intent).setup().get()
        val list = community.findViewById<RecyclerView>(R.id.rvMsg)
        val adapter = list.adapter as TopicListAdapter
        // Every post, newest first.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 3 })
        assertEquals(listOf("5003", "5002", "5001"), adapter.data.map { it.post_id })

        // The second tab lists the posts of type 2 only.
        community.findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(1)
        assertTrue(TestBackend.idleUntil { adapter.data.size == 1 })
        assertEquals("5001", adapter.data[0].post_id)

        // Back on the first tab, tapping a post the agent liked takes the like back.
        community.findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(0)
        assertTrue(TestBackend.idleUntil { adapter.data.size == 3 })
        assertEquals("1", adapter.data[0].is_like)
        // The list is measured and laid out by hand at 1080 by 1920 so the holder for position 0
        // exists, since the activity is never made visible here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvLike).performClick()
        assertTrue(TestBackend.idleUntil { adapter.data[0].is_like == "0" })
        // v_num of 1 matches the one like left, from agent 1002.
        assertEquals(1, adapter.data[0].v_num)
        val post = server.array("posts").map { it.asJsonObject }.first { it.get("post_id").asString == "5003" }
        assertEquals(listOf("1002"), post.getAsJsonArray("likes").map { it.asString })
    }
}
