/*
 * Seeds an agent who is signed and approved but has not passed the exam, then opens the grab hall
 * through the robTaskHallPage route. The hall's next-step button leads to the exam web page. The
 * page's JavaScript bridge is then called directly with a type-1000 message. That call must mark
 * the exam passed on the server and set the page's result to RESULT_OK.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.hire.main.ui.CommonWebActivity
import com.gardevik.tourists.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GrabHallExamTest {

    @Test
    fun passingTheExamPageRecordsTheAgentsResult() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "t-exam", "exam-1")
        server.array("users").add(JsonObject().apply { addProperty("user_id", "exam-1"); addProperty("nickname", "孙经纪") })
        // All flags are strings; with the card, approval and sign flags at 1 and is_test_pass at
        // 0, the hall offers the exam.
        val agent = JsonObject().apply {
            for ((key, value) in listOf("agency_idcard" to "1", "has_approve" to "1", "sign_status" to "1", "is_test_pass" to "0",
                "test_pass_url" to "", "is_on_work" to "0")) addProperty(key, value)
        }
        server.obj("grab_agents").add("exam-1", agent)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/robTaskHallPage", Bundle())
        val hall = Robolectric.buildActivity(OrderGrabbingHallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val next = { hall.findViewById<TextView>(R.id.tvGoNextStep) }
        // Polled because the button text is set only after the agent's state has loaded.
        assertTrue(TestBackend.idleUntil { next()?.text == "去考试" })
        next().performClick()
        val examIntent = shadowOf(hall).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, examIntent.component?.className)
        val exam = Robolectric.buildActivity(CommonWebActivity::class.java, examIntent).setup().get()

        // The exam page, passed, tells the app through its bridge (type 1000).
        val bridge = shadowOf(exam.findViewById<WebView>(com.gardevik.hire.R.id.webview)).getJavascriptInterface("myObj") as CommonWebActivity.JsBridge
        bridge.refreshValue("{\"type\":\"1000\"}")
        // The server changes this same seeded agent object, so its is_test_pass field can be read
        // directly.
        assertTrue(TestBackend.idleUntil { agent.get("is_test_pass").asString == "1" && shadowOf(exam).resultCode == Activity.RESULT_OK })
    }
}
