/*
 * Covers the real-name step of contract signing for unverified agent 1002. The screen is opened by
 * route with source "1", and a reminder dialog must be dismissed before the status request makes
 * the rule layout visible. A short id is submitted first, and the server record must stay at
 * package_auth_status "0". A full 18-character id then moves it to "2" and opens a web page whose
 * url carries user_id=1002.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.dialog.BltOperationDialog
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignContractVerifiedActivityTest {

    @Test
    fun anUnverifiedAgentSubmitsNameAndIdAndIsSentToTheCheckPage() {
        val app = RuntimeEnvironment.getApplication()
        ToastUtil.init(app)
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-verify", "1002")

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(caller, "/OARHouseModule/signContractVerifiedPage", Bundle().apply { putString("source", "1") })
        val verify = Robolectric.buildActivity(SignContractVerifiedActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The reminder comes first; closing it asks the server for the agent's status.
        var reminder: BltOperationDialog? = null
        // The also block keeps the first reminder dialog it finds, so the same poll both waits for
        // the fragment and captures it for dismissal.
        assertTrue(TestBackend.idleUntil { verify.supportFragmentManager.fragments.filterIsInstance<BltOperationDialog>().firstOrNull()?.also { reminder = it } != null })
        reminder!!.dismiss()
        assertTrue(TestBackend.idleUntil { verify.findViewById<View>(R.id.layoutRule).visibility == View.VISIBLE })

        // A malformed id number is refused and starts no check.
        verify.findViewById<EditText>(R.id.etName).setText("李四")
        verify.findViewById<EditText>(R.id.etCard).setText("12345")
        verify.findViewById<View>(R.id.tvVerified).performClick()
        // The condition is never true and the result is ignored, so this call only lets queued
        // work run for the given bound. The check below can then see whether a request went out
        // anyway.
        TestBackend.idleUntil(1_000) { false }
        assertEquals("0", server.obj("agent_sign_status").getAsJsonObject("1002").get("package_auth_status").asString)

        verify.findViewById<EditText>(R.id.etCard).setText("11010119900101123X")
        verify.findViewById<View>(R.id.tvVerified).performClick()
        // The status flips to "2" on the server only after the full id is sent. The test polls for
        // it because the request completes asynchronously.
        assertTrue(TestBackend.idleUntil { server.obj("agent_sign_status").getAsJsonObject("1002").get("package_auth_status").asString == "2" })
        // The check page opens through the router's result fragment.
        assertTrue(TestBackend.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        // The web page is started from the application's shadow rather than the screen's, since it
        // goes through the router's result fragment; its url must contain the signed-in user's id.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("web_url")!!.contains("m/realname?user_id=1002"))
    }
}
