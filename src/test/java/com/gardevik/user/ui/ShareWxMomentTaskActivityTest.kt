/*
 * Finds task 2 of user 1001 in the backend's tasks array and resets its status. It opens the
 * moment-sharing task screen through Router, passing that task serialised in the bundle. The test
 * checks the text shown and that tapping upload with no screenshot leaves the status alone.
 * Calling presenter.shareTaskWechat with an image URL must make the backend set status "1" and
 * record the URL, after which the screen finishes. The task JsonObject is the backend's live
 * record, so later reads show server-side changes.
 */
package com.gardevik.user.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.user.R
import com.gardevik.user.entity.TaskCenterEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareWxMomentTaskActivityTest {

    @Test
    fun theTaskCentresMomentTaskShowsItsTextAndHandsInTheScreenshotForReview() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "ut-share", "1001")
        val task = server.array("tasks").map { it.asJsonObject }
            .first { it.get("user_id").asString == "1001" && it.get("task_id").asString == "2" }
        // Forced to "0" so the later "1" can only come from this test's submission.
        task.addProperty("status", "0")
        // Opened as the task centre opens it: the route with the tapped task.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Gson maps the backend record into TaskInfo; putSerializable needs it to be Serializable.
        val info = Gson().fromJson(task, TaskCenterEntity.TaskInfo::class.java)
        Router.openWithBundle(host, "/OARTaskModule/taskShareWxMomentPage", Bundle().apply { putSerializable("task_info", info) })
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ShareWxMomentTaskActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(ShareWxMomentTaskActivity::class.java, started).setup().get()
        assertEquals("好房推荐，欢迎咨询", screen.findViewById<TextView>(R.id.tvDesc).text.toString())

        // Without a picked screenshot nothing is sent.
        screen.findViewById<View>(R.id.tvUpload).performClick()
        // Read from the server record, so "nothing sent" means the status stayed at "0".
        assertEquals("0", task.get("status").asString)

        // The uploaded screenshot's address goes to the server; the task then waits for review.
        screen.presenter.shareTaskWechat(info.share_id, "https://cdn.example/moment.jpg")
        // The screen finishing marks that the server's answer has been handled.
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        assertEquals("1", task.get("status").asString)
        assertEquals("https://cdn.example/moment.jpg", task.get("last_photo_url").asString)
    }
}
