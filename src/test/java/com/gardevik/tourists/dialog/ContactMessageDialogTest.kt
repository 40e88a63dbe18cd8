/*
 * Shows the contact dialog in a bare Robolectric FragmentActivity with no listener set. It checks
 * that the title and subtitle reach their text views, then checks that tapping the button
 * dismisses the dialog, so the fragment manager no longer finds its tag.
 */
package com.gardevik.tourists.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContactMessageDialogTest {

    @Test
    fun withNoListenerAnyButtonCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ContactMessageDialog()
        dialog.setTitle("联系管家")
        dialog.setSubTitle("工作日 9:00-18:00")
        // The tag given here is the one the last assertion looks up, and the dialog's view can
        // only be read once the main looper has been idled.
        dialog.showSafely(host.supportFragmentManager, "butler")
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()
        assertEquals("联系管家", view.findViewById<TextView>(R.id.baseui_dialog_tv_title).text.toString())
        assertEquals("工作日 9:00-18:00", view.findViewById<TextView>(R.id.tv_sub_title).text.toString())
        // The button with id baseui_dialog_tv_nature must close the dialog even though no listener
        // is set; the null tag lookup after idling confirms it.
        view.findViewById<TextView>(R.id.baseui_dialog_tv_nature).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(host.supportFragmentManager.findFragmentByTag("butler"))
    }
}
