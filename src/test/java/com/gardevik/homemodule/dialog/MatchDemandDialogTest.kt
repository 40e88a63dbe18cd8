/*
 * Checks MatchDemandDialog inside a bare FragmentActivity host. The dialog is built through
 * newInstance from a route and a list of demand strings, then shown. The test reads the
 * description and the more button, taps confirm, and expects two results: the host starts
 * OrderHouseListActivity, and the dialog is no longer added.
 */
package com.gardevik.homemodule.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigation.AppRoutes
import com.gardevik.homemodule.R
import com.gardevik.homemodule.ui.OrderHouseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MatchDemandDialogTest {

    @Test
    fun confirmingTheMatchedDemandsOpensTheirLinkAndCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MatchDemandDialog.newInstance(AppRoutes.appointmentHouseListPage, arrayListOf("整租 一室 6000元内", "合租 主卧 3000元内"))
        dialog.show(host.supportFragmentManager, "match")
        // Showing a DialogFragment commits a transaction that runs on the main looper. Without
        // this idle, dialog.dialog is still null and the !! on the next line throws.
        ShadowLooper.idleMainLooper()
        val window = dialog.dialog!!
        // The count in the text, 2, is the size of the list passed to newInstance.
        assertEquals("有2位租客的需求与你的房源十分匹配，快把您的房子发给他吧", window.findViewById<TextView>(R.id.tvDesc).text.toString())
        // Two demands or more: the more button shows.
        assertEquals(View.VISIBLE, window.findViewById<TextView>(R.id.tvMore).visibility)
        window.findViewById<TextView>(R.id.tvConfirm).performClick()
        ShadowLooper.idleMainLooper()
        // The route given to newInstance ends as an activity started from the host, and the assert
        // reads that started activity's class name.
        assertEquals(OrderHouseListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertFalse(dialog.isAdded)
    }
}
