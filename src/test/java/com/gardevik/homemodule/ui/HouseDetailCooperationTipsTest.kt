/*
 * Drives the house detail screen under Robolectric against the in-process TestBackend. It seeds
 * one user and a sign-status record, signs in, opens the detail by its route and taps the landlord
 * call. It expects the cooperation tips dialog first, then a message dialog once the tips are
 * confirmed, and finally the server record holding sure_cooperation_reading set to "1". The steps
 * must run in this order, since each idleUntil waits on what the previous tap started.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.R
import com.gardevik.homemodule.dialog.CooperationTipsDialog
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
class HouseDetailCooperationTipsTest {

    @Test
    fun aVerifiedAgentsFirstCallAsksForTheCooperationTipsAndAgreeingIsKept() {
        // Agent 25303, verified, has not read the cooperation tips yet.
        val app = RuntimeEnvironment.getApplication()
        // pointApp returns the server, and the test fills its collections before signing in and
        // opening the screen.
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        server.array("users").add(JsonObject().apply { addProperty("user_id", "25303"); addProperty("nickname", "朱经纪") })
        server.obj("agent_sign_status").add("25303", JsonObject().apply { addProperty("package_auth_status", "1") })
        TestBackend.signIn(app, "ut-tips-25303", "25303")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Router only starts an intent on the host activity. The detail is then built by hand from
        // shadowOf(host).nextStartedActivity, so the route and its house_id extra are what the
        // screen receives.
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "徐家汇 两室一厅" })

        detail.findViewById<View>(R.id.tvCallLandlord).performClick()
        // This is a lambda rather than a value, so each poll looks the fragment up again by its
        // tag.
        val tips = { detail.supportFragmentManager.findFragmentByTag("tips_cooperation") as? CooperationTipsDialog }
        assertTrue(TestBackend.idleUntil { tips() != null })
        tips()!!.requireDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // The BltMessageDialog that follows is the next step of the call, and it only appears
        // after the tips are confirmed.
        assertTrue(TestBackend.idleUntil { detail.supportFragmentManager.fragments.any { it is BltMessageDialog } })
        assertEquals("1", server.obj("agent_sign_status").getAsJsonObject("25303").get("sure_cooperation_reading").asString)
    }
}
