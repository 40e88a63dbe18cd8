package com.gardevik.homemodule.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import app.navigation.Router
import app.util2.CityUtils
import backend.TestBackend
import city.dialog.MapUtils
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HouseMapSearchActivityTest {

    @Test
    fun theMapOpenedFromTheHouseDetailListsTheHousesOfItsSubdistrict() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // As the start does once the privacy consent is given; the map's SDKs refuse to work before.
        MapUtils.agreePrivacy(app)
        server.obj("sessions").addProperty("map-test", "1001")
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
            .putString("user_id", "1001").putString("ut", "map-test").commit()
        CityUtils.setCurrentCityId("1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "徐家汇 两室一厅" })
        detail.findViewById<TextView>(R.id.tvStarLevelDetail).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals("7002", intent.getStringExtra("subdistrict_id"))
        val map = Robolectric.buildActivity(HouseMapSearchActivity::class.java, intent).setup().get()
        // The houses of the detail's subdistrict, newest first.
        assertTrue(TestBackend.idleUntil { map.houseList.isNotEmpty() })
        assertEquals(listOf("9002", "9003"), map.houseList.map { it.house_id })
        // Their sheet slides up over the map (a later answer may restart the slide).
        val sheet = map.findViewById<View>(R.id.rl_map_house)
        assertTrue(TestBackend.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            sheet.visibility == View.VISIBLE && sheet.translationY == 0f
        })
    }

    @Test
    fun theFilterPopupsConfirmButtonClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        MapUtils.agreePrivacy(app)
        CityUtils.setCurrentCityId("1")
        val map = Robolectric.buildActivity(HouseMapSearchActivity::class.java, Intent(app, HouseMapSearchActivity::class.java)).setup().get()
        map.findViewById<View>(R.id.iv_house_filter).performClick()
        val popup = map.filterPopup!!
        assertTrue(popup.isShowing)

        popup.contentView.findViewById<View>(R.id.tv_complete).performClick()
        assertFalse(popup.isShowing)
    }
}
