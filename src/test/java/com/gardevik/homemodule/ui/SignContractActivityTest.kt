/*
 * Drives the contract-signing rules screen in Robolectric. The backend is pointed at and signed in
 * as agent 1002, and the screen is opened through its router path. The test then waits for the
 * agent status to arrive before checking that the rules panel is visible and lists its two titles.
 * Tapping the confirm button must start the verification screen with source "1".
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.SignContractRuleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignContractActivityTest {

    @Test
    fun theRulesShowOnceTheStatusIsInAndLeadToTheRealNameCheck() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-sign", "1002")

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(caller, "/OARHouseModule/signContractPage")
        // The router only queues an intent on the caller, so the started intent is taken from the
        // caller's shadow and used to build the real screen, keeping its extras as a live launch
        // would have them.
        val sign = Robolectric.buildActivity(SignContractActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { sign.userStatus != null })
        assertEquals(View.VISIBLE, sign.incRule.visibility)
        val rules = sign.findViewById<RecyclerView>(R.id.rvRule).adapter as SignContractRuleAdapter
        assertEquals(listOf("一、为什么要合作签单？", "二、发房要求"), rules.data.map { it.title })

        sign.findViewById<View>(R.id.tvRuleConfirm).performClick()
        val started = shadowOf(sign).nextStartedActivity
        assertEquals(SignContractVerifiedActivity::class.java.name, started.component?.className)
        assertEquals("1", started.getStringExtra("source"))
    }
}
