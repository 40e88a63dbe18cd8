/*
 * Opens the task centre through its Router path as user 1001 and waits for the task list to load.
 * It checks the two task titles and the points text. It then taps withdraw. Because this wallet
 * has no alipay_info, which WithdrawActivityTest adds, the next screen started must be
 * BindAliPayActivity.
 */
package com.gardevik.user.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.user.R
import com.gardevik.user.adapter.TaskCenterAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskCenterActivityTest {

    @Test
    fun theRouteShowsTheAgentsTasksAndWithdrawingWithoutAlipayAsksToBindOne() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-task", "1001")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.open(host, "/OARTaskModule/taskCenterListPage")
        val started = shadowOf(host).nextStartedActivity
        // Checks that the route resolves to TaskCenterActivity before building it from that
        // intent.
        assertEquals(TaskCenterActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(TaskCenterActivity::class.java, started).setup().get()
        // The list is back in the window once loaded.
        assertTrue(TestBackend.idleUntil { (screen.findViewById<RecyclerView>(R.id.rvTask)?.adapter as TaskCenterAdapter?)?.data?.isNotEmpty() == true })
        val adapter = screen.findViewById<RecyclerView>(R.id.rvTask).adapter as TaskCenterAdapter
        assertEquals(listOf("邀请好友", "分享朋友圈"), adapter.data.map { it.title })
        // Compared as text, so any change in how the balance is formatted fails this.
        assertEquals("120", screen.findViewById<TextView>(R.id.tvIntegral).text.toString())

        screen.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals(BindAliPayActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
