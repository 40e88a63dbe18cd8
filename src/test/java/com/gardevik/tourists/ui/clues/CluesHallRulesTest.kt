/*
 * Checks the clue hall's price rules and its area filter. computePayAmount and
 * calculateDiscountedAmount are called directly on a BeforeGrabPushResp that resp builds.
 * CluesViewModel is run against the test backend to see updateAreas narrow and then widen
 * sellList. The backend, the SDKs and a signed-in agent must be in place before the model is made,
 * since its first load is awaited straight after construction.
 */
package com.gardevik.tourists.ui.clues

import app.MainApplication
import backend.TestBackend
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.entity.BeforeGrabPushResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CluesHallRulesTest {

    /**
     * Only the origin price, the level discount and the frozen amount vary; every other
     * constructor argument is fixed.
     */
    private fun resp(origin: String, level: String?, freeze: String? = null) = BeforeGrabPushResp(
        null, null, null, emptyList(), null, null, "1", null, null,
        level_discount_amount = level, origin_price = origin, freeze_mount = freeze,
    )

    @Test
    fun thePayAmountTakesTheLevelDiscountThenTheCouponAndAKeptTripItsFreeze() {
        // 30 less the level's 5, then a fixed coupon of 20.00 or a rate coupon of 85 (0.85).
        assertEquals("5", computePayAmount(resp("30", "5"), "0", "20.00", "1"))
        // The rate coupon traced: (30 - 5) x 0.85 = 21.25, while the fixed coupon above gives 25 -
        // 20.00 = 5, shown without decimals.
        assertEquals("21.25", computePayAmount(resp("30", "5"), "1", "85", "1"))
        // Keeping a trip (buy type 5) takes the frozen amount off too, never below 0.
        assertEquals("0", computePayAmount(resp("30", "5", freeze = "50"), "0", "", "5"))
        // What the dialog shows as saved is the price less what is paid.
        assertEquals("8.75", calculateDiscountedAmount("30", "21.25"))
    }

    @Test
    fun theChosenAreasNarrowTheHallToTheirTrips() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        TestBackend.signIn(app, "t-hall-areas", "1001")
        val model = CluesViewModel(app)
        // Both trips load before any area is chosen.
        assertTrue(TestBackend.idleUntil { model.sellList.value?.size == 2 })
        // 陆家嘴 (1201) holds 7002 only; 静安寺 (1102) and 陆家嘴 both.
        model.updateAreas(listOf(Area().apply { id = "1201" }), null)
        assertTrue(TestBackend.idleUntil { model.sellList.value?.map { it.id } == listOf("7002") })
        model.updateAreas(listOf(Area().apply { id = "1102" }, Area().apply { id = "1201" }), null)
        assertTrue(TestBackend.idleUntil { model.sellList.value?.size == 2 })
    }
}
