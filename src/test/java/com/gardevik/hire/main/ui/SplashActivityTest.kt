/*
 * Covers SplashActivity's privacy-policy gate against TestBackend's server. Denying finishes the
 * splash and stores no city list. Agreeing goes on to MainActivity after the city list has been
 * fetched and stored. Once the user has agreed, the map-search route opens and loads area data.
 * Each test begins with the policy dialog, because the splash shows it on a first start.
 */
package com.gardevik.hire.main.ui

import android.Manifest
import android.app.Dialog
import android.location.LocationManager
import app.util2.AppPrefs
import app.navigation.Router
import backend.TestBackend
import com.gardevik.homemodule.ui.HouseMapSearchActivity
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
        // The cast makes the test fail if the latest dialog is anything other than the policy
        // dialog.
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
        // idleUntil reports whether its condition ever held, so a splash that never moves on fails
        // here rather than at the null check below.
        assertTrue(TestBackend.idleUntil { started = shadowOf(splash).nextStartedActivity; started != null })
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        // The city list came from the server the setting names.
        assertTrue(AppPrefs.getString2("city_list_data").contains("杭州"))
    }

    @Test
    fun theMapSearchOpensRightAfterAgreeing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<android.view.View>(R.id.tvAgree).performClick()
        val app = RuntimeEnvironment.getApplication()
        // Granting both location permissions and enabling GPS lets the map screen run its locating
        // step under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Router.open resolves the path and starts the matching activity from the splash, and the
        // test builds that activity from the recorded intent.
        Router.open(splash, "/OARHouseModule/searchHouseMapPage")
        val map = Robolectric.buildActivity(HouseMapSearchActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Located, the map shows the city's area markers, read from the areas GreenDao keeps.
        assertTrue(map.areaList != null)
    }
}
