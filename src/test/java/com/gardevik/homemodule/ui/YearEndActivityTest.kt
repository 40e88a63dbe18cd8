/*
 * Runs the year-end greeting campaign screen for agent 1002. It loads the campaign and keeps the
 * envelope view hidden until one is earned. A greeting call from the progress view dials the
 * landlord. After a refresh the envelope level must be 1, and opening the envelope shows the
 * amount and marks it opened on the server.
 */
package com.gardevik.homemodule.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.homemodule.R
import com.gardevik.homemodule.widget.YearEndActivityProgreeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YearEndActivityTest {

    @Test
    fun greetingALandlordEarnsAnEnvelopeThatOpensOnce() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-year", "1002")
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(caller, "/OARTemporaryModule/newYearActivityIndexPage")
        val year = Robolectric.buildActivity(YearEndActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // activityBean stays null until the campaign request answers, so every later step waits on
        // it first.
        assertTrue(TestBackend.idleUntil { year.activityBean != null })
        assertEquals(View.GONE, year.findViewById<View>(R.id.redEnvelopeView).visibility)

        // A greeting call dials the landlord's number and counts towards the envelope.
        val progress = year.findViewById<YearEndActivityProgreeView>(R.id.progressView)
        // The listener is invoked directly with the first entry of the loaded list and its index
        // 0, as a tap on that landlord would be.
        progress.onCallListener!!.invoke(year.activityBean!!.list[0], 0)
        assertTrue(TestBackend.idleUntil { shadowOf(year).peekNextStartedActivity() != null })
        assertEquals("tel:13900000001", shadowOf(year).nextStartedActivity.data.toString())
        // The count is read again through an explicit refresh; the level is expected to rise to 1
        // only after it.
        year.refresh()
        assertTrue(TestBackend.idleUntil { year.activityBean?.redEnvelopeLevel == 1 })

        year.findViewById<View>(R.id.ivRedEnvelope).performClick()
        val amount = year.findViewById<TextView>(R.id.tvRedEnvelopeAmount)
        assertTrue(TestBackend.idleUntil { amount.visibility == View.VISIBLE })
        assertTrue(amount.text.contains("8.88"))
        // The server's per-user record for 1002 holds is_open as the string "1" once the envelope
        // has been opened.
        assertEquals("1", server.obj("year_end").getAsJsonObject("users").getAsJsonObject("1002").get("is_open").asString)
    }
}
