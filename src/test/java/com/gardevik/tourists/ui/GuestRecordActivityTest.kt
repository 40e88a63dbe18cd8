/*
 * Checks that the guest-record route resolves to GuestRecordActivity. With an empty bundle, the
 * page's WebView loads ApiConfig.baseUrl plus "m/realtorwell/cluehome" with no query added.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.tourists.R
import network.api.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuestRecordActivityTest {

    @Test
    fun theGuestRecordRouteHostsTheClueHomePageWithoutTheDistrictPicker() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/guestRecord", Bundle())
        // nextStartedActivity only returns the intent the router fired. The activity is then built
        // from it explicitly.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GuestRecordActivity::class.java.name, intent.component?.className)

        // Opened with no arguments, the hosted page asks for the clue home as it is.
        val record = Robolectric.buildActivity(GuestRecordActivity::class.java, intent).setup().get()
        val web = record.findViewById<WebView>(R.id.webview)
        assertEquals(ApiConfig.baseUrl + "m/realtorwell/cluehome", shadowOf(web).lastLoadedUrl)
    }
}
