package com.gardevik.hire.main.ui

import android.app.Dialog
import app.util2.AppPrefs
import backend.TestBackend
import com.gardevik.hire.R
import com.gardevik.hire.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun firstStartShowsThePolicyAndDenyingFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrivatePolicyDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.tvDenied).performClick()
        assertTrue(splash.isFinishing)
        // Nothing was loaded without consent.
        TestBackend.idleUntil(500) { false }
        assertEquals("", AppPrefs.getString2("city_list_data"))
    }

    @Test
    fun agreeingGoesOnToMainActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<android.view.View>(R.id.tvAgree).performClick()
        var started: android.content.Intent? = null
        assertTrue(TestBackend.idleUntil { started = shadowOf(splash).nextStartedActivity; started != null })
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        // The city list came from the server the setting names.
        assertTrue(AppPrefs.getString2("city_list_data").contains("杭州"))
    }
}
