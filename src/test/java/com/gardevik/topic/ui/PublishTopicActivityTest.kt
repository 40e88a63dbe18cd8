/*
 * Follows a post from the topic square's publish control to the backend and back into the
 * my-topics list. The router opens CommunityActivity, whose publish control starts
 * PublishTopicActivity. After a message is published, the test waits for that screen to finish and
 * then finds the stored post by its content. The post must head MyTopicActivity's list, and it is
 * removed from the server afterwards whatever the outcome.
 */
package com.gardevik.topic.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.topic.CommunityActivity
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
class PublishTopicActivityTest {

    @Test
    fun thePublishButtonOfTheTopicSquareStoresANewPostThatMyTopicsList() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "ut-publish", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARTopicModule/topicSquare")
        val square = Robolectric.buildActivity(CommunityActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The square's publish control must start PublishTopicActivity, which is checked through
        // the started intent.
        square.findViewById<View>(R.id.llPublish).performClick()
        val started = shadowOf(square).nextStartedActivity
        assertEquals(PublishTopicActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(PublishTopicActivity::class.java, started).setup().get()

        screen.findViewById<EditText>(R.id.etMsg).setText("静安新房源求合作")
        screen.findViewById<View>(R.id.tvPublish).performClick()
        // Publishing ends with the screen finishing, so that is the signal the test waits for
        // before it reads the server.
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        val posts = server.array("posts")
        // single() also fails if the same content was stored twice.
        val post = posts.map { it.asJsonObject }.single { it.get("content").asString == "静安新房源求合作" }
        assertEquals("1001", post.get("user_id").asString)
        // The new post belongs to the signed-in agent 1001 and has post_type "1".
        assertEquals("1", post.get("post_type").asString)

        // The finally block removes the new post even when an assertion fails, so tests that count
        // the seeded posts are not affected.
        try {
            Router.open(host, "/OARTopicModule/myTopicList")
            val mine = Robolectric.buildActivity(MyTopicActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val adapter = mine.findViewById<RecyclerView>(R.id.rvList).adapter as MyTopicAdapter
            assertTrue(TestBackend.idleUntil { adapter.data.isNotEmpty() })
            // The newest post heads the list, so the stored post_id is expected in row 0.
            assertEquals(post.get("post_id").asString, (adapter.data[0] as TopicInfoBean).post_id)
        } finally {
            posts.remove(post)
        }
    }
}
