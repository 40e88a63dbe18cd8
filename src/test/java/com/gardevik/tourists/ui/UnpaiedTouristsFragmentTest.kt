/*
 * Adds UnpaiedTouristsFragment to a plain FragmentActivity with commitNow, so its view exists at
 * once. The test then clicks the area button, runs the main looper and checks that the fragment is
 * still resumed, meaning the click's hand-off neither ended nor replaced the page.
 */
package com.gardevik.tourists.ui

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.gardevik.tourists.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UnpaiedTouristsFragmentTest {

    @Test
    fun theAreaButtonHandsOverToTheMiniProgram() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val unpaid = UnpaiedTouristsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, unpaid).commitNow()
        // Its presenter is the placeholder one; the button asks WeChat for the mini program, which
        // this machine does not have, and the page stays.
        unpaid.requireView().findViewById<Button>(R.id.btn_choose_area).performClick()
        // Idling runs whatever the click posted to the main looper, so a crash or a navigation
        // from that posted work would happen before the check.
        ShadowLooper.idleMainLooper()
        assertTrue(unpaid.isResumed)
    }
}
