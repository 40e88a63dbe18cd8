package com.gardevik.tourists.ui.clues.mine

import android.app.Activity
import app.MainApplication
import app.navigation.AppRoutes
import app.navigation.Router
import backend.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyCluesActivityTest {

    @Test
    fun myTripsRouteShowsTheRunningTripsAndTheFinishedPage() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        TestBackend.signIn(app, "ut-i14-trips", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, AppRoutes.sellTripMyTripPage)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MyCluesActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(MyCluesActivity::class.java, intent).setup().get()
        // The running page: the agent's grabbed trip 7003, not the finished 7004; the balance above.
        assertTrue(TestBackend.idleUntil { "带看编号:7003" in ComposeTexts.of(screen) })
        assertTrue("带看编号:7004" !in ComposeTexts.of(screen))
        assertTrue("账户余额：0.00元" in ComposeTexts.of(screen))
        ComposeTexts.click(screen, "已完成")
        assertTrue(TestBackend.idleUntil { "带看编号:7004" in ComposeTexts.of(screen) })
    }
}
