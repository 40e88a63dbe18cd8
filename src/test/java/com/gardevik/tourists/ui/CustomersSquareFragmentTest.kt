/*
 * Hosts CustomersSquareFragment in a bare FragmentActivity for a signed-in agent and checks what
 * it builds from the TestBackend server. With a saved district it lists that district's customers
 * and fills the header counts. With no district it shows a prompt whose button leads to the
 * district settings. The rows live in child CustomersSquareContentFragment pages that load on
 * their own, so the test polls until one of them has data.
 */
package com.gardevik.tourists.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomersSquareFragmentTest {

    /**
     * Points the app at TestBackend and signs in with a session name built from the user id, so
     * each test has its own. The fragment is attached with commitNow, so its view exists when this
     * returns.
     */
    private fun open(userId: String): Pair<FragmentActivity, CustomersSquareFragment> {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-square$userId", userId)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val square = CustomersSquareFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, square).commitNow()
        return host to square
    }

    @Test
    fun theSquareListsTheCustomersOfTheAgentsDistricts() {
        // The district is saved on the server before the fragment opens, so the square's first
        // load finds it.
        TestBackend.server.obj("rob_areas").add("1001", com.google.gson.JsonArray().also { it.add("1101") })
        val (_, square) = open("1001")
        assertTrue(TestBackend.idleUntil {
            square.childFragmentManager.fragments.filterIsInstance<CustomersSquareContentFragment>()
                .any { it.adapter.data.isNotEmpty() }
        })
        // Several child pages can exist, and only one is expected to hold data, so the first
        // non-empty one is taken.
        val page = square.childFragmentManager.fragments.filterIsInstance<CustomersSquareContentFragment>().first { it.adapter.data.isNotEmpty() }
        // Only the customer of 南京西路 not yet assigned a house is looking for one.
        assertEquals(listOf("南京西路一居室"), page.adapter.data.map { it.bhc_title })
        // The contact count is polled because it arrives apart from the list; the house count is
        // then read once.
        assertTrue(TestBackend.idleUntil { square.requireView().findViewById<MediumBoldTextView>(R.id.tvContactCount).text == "5位" })
        assertEquals("1套", square.requireView().findViewById<MediumBoldTextView>(R.id.tvPushHouseCount).text)
    }

    @Test
    fun withNoDistrictTheSquareSaysSoAndOffersTheSetting() {
        // User 1003 has no district saved here, so the square shows its prompt instead of
        // customers.
        val (host, square) = open("1003")
        assertTrue(TestBackend.idleUntil {
            val found = ArrayList<android.view.View>()
            // Searches the whole window for the prompt text, and only a TextView that is actually
            // shown counts.
            host.window.decorView.findViewsWithText(found, "请先设置找客商圈", android.view.View.FIND_VIEWS_WITH_TEXT)
            found.any { it is TextView && it.isShown }
        })
        // The header's figures answer too: wait for them, so no answer lands in the next test.
        assertTrue(TestBackend.idleUntil { square.requireView().findViewById<MediumBoldTextView>(R.id.tvContactCount).text.endsWith("位") })
        square.requireView().findViewById<android.view.View>(R.id.iv_tips_setting_area).performClick()
        assertEquals(SetGrobClueBusinessDistricActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
