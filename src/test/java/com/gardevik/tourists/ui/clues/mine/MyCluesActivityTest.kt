/*
 * Tests the my-trips screen, a Compose screen read through ComposeTexts. openMyTrips points the
 * app at the test backend, starts the privacy-gated SDKs and signs in agent 1001. It then builds
 * MyCluesActivity from the intent that AppRoutes.sellTripMyTripPage started. The tests switch to
 * the finished page, cancel an option and check it is gone from both the server and
 * HasSellListPresenter, and drive RechargeInputHandler with amounts below and above ten. Any
 * server array a test changes is put back in a finally block.
 */
package com.gardevik.tourists.ui.clues.mine

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.MainApplication
import app.clues.mine.DefaultPresenter
import app.clues.mine.HasSellListPresenter
import app.clues.mine.RechargeInputHandler
import com.gardevik.tourists.ui.PayActivity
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

    private fun openMyTrips(): MyCluesActivity {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        TestBackend.signIn(app, "ut-trips", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, AppRoutes.sellTripMyTripPage)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MyCluesActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MyCluesActivity::class.java, intent).setup().get()
    }

    @Test
    fun myTripsRouteShowsTheRunningTripsAndTheFinishedPage() {
        val screen = openMyTrips()
        // The running page: the agent's grabbed trip 7003, not the finished 7004; the balance above.
        val shown = ComposeTexts.waitFor(screen, "带看编号:7003")
        // The failure message is the full list of texts, so a failure shows what the screen did
        // display.
        assertTrue(ComposeTexts.of(screen).toString(), shown)
        // Checked after the wait, so the absence of 7004 does not just mean the page is still
        // loading.
        assertTrue("带看编号:7004" !in ComposeTexts.of(screen))
        assertTrue("账户余额：0.00元" in ComposeTexts.of(screen))
        // Clicking the "已完成" label switches the screen to the finished page.
        ComposeTexts.click(screen, "已完成")
        assertTrue(ComposeTexts.of(screen).toString(), ComposeTexts.waitFor(screen, "带看编号:7004"))
    }

    @Test
    fun cancellingAnOptionTakesItOffTheOptionsPage() {
        val screen = openMyTrips()
        // options is the server's live array; the copy is taken before any change so the finally
        // block can restore the rows.
        val options = TestBackend.server.array("pre_alternates")
        val saved = options.deepCopy()
        try {
            ComposeTexts.click(screen, "备选")
            assertTrue(ComposeTexts.waitFor(screen, "取消备选"))
            ComposeTexts.click(screen, "取消备选")
            assertTrue(TestBackend.idleUntil { options.size() == 0 })
            // Taken from the activity's ViewModel store, so it is the same instance the screen
            // uses when the screen asked for this class.
            val presenter = ViewModelProvider(screen)[HasSellListPresenter::class.java]
            // Waits for both the emptied list and the end of the refresh that follows the cancel.
            assertTrue(TestBackend.idleUntil { presenter.items.isEmpty() && !presenter.state.isRefreshing })
        } finally {
            // The array is emptied in place and refilled rather than replaced, so every holder of
            // the server's array object sees the restored rows.
            while (options.size() > 0) options.remove(0)
            options.addAll(saved)
        }
    }

    @Test
    fun aTopUpBelowTenIsRefusedAndTenOrMoreOpensAnUnpaidBill() {
        val screen = openMyTrips()
        val bills = TestBackend.server.array("pay_orders")
        val before = bills.size()
        val model = ViewModelProvider(screen)[DefaultPresenter::class.java]
        var dismissed = 0
        // The first argument is the dismiss callback, counted here; the handler is then called
        // with the typed text.
        val confirm = RechargeInputHandler({ dismissed++ }, model, screen)
        // 9 and 1.5 are both below the ten minimum, so neither one dismisses the input or creates
        // a bill.
        confirm("9")
        confirm("1.5")
        // A condition that never holds makes this wait the full 500, giving any request from the
        // refused inputs time to land before the counts are checked.
        TestBackend.idleUntil(500) { false }
        assertEquals(0, dismissed)
        assertEquals(before, bills.size())
        // The surrounding spaces are trimmed, so " 20 " is taken as 20.
        confirm(" 20 ")
        assertTrue(TestBackend.idleUntil { shadowOf(screen).nextStartedActivity?.component?.className == PayActivity::class.java.name })
        assertEquals(1, dismissed)
        val bill = bills.last().asJsonObject
        // The new bill carries the typed amount and a pay_status of 0, which makes it the unpaid
        // bill the test name describes.
        assertEquals("20" to "0", bill.get("amount").asString to bill.get("pay_status").asString)
    }
}
