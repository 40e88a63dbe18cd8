/*
 * A single test: ProtocolDialog is shown with a URL on a FragmentActivity, the activity is
 * recreated, and the dialog that the fragment manager restores under the tag "protocol" must load
 * the same URL into its WebView. The fragment manager rebuilds fragments without the constructor
 * argument, so the URL has to come back from saved state.
 */
package com.gardevik.tourists.dialog

import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolDialogTest {

    @Test
    fun aTurnedScreenShowsTheSameAgreementAgain() {
        // The agreement URL is built on the backend's base URL.
        val url = TestBackend.server.baseUrl + "m/realtorwell/customerprotocol"
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ProtocolDialog(url).show(controller.get().supportFragmentManager, "protocol")
        // Runs the show transaction now, so the dialog is attached before the activity is
        // recreated.
        controller.get().supportFragmentManager.executePendingTransactions()

        // Turned while shown: the fragment manager builds the dialog anew from the saved state.
        controller.recreate()
        // The cast fails if no ProtocolDialog was restored under the same tag.
        val again = controller.get().supportFragmentManager.findFragmentByTag("protocol") as ProtocolDialog
        // lastLoadedUrl is read through the WebView's shadow, since no page is really loaded under
        // Robolectric.
        assertEquals(url, shadowOf(again.webView).lastLoadedUrl)
    }
}
