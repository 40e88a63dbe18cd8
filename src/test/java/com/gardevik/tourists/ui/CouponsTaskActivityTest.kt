/*
 * Opens the coupon and task page through the router as agent 1001, waits for three rows and checks
 * that the task comes first, followed by coupons c1 and c2. The history footer's click starts
 * another CouponsTaskActivity with is_history set to 1, which must list only coupon c3. rows maps
 * each adapter entry to its data field, so tasks and coupons can be checked by type.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.CouponDiscountListResp.Coupon
import com.gardevik.tourists.entity.CouponDiscountListResp.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponsTaskActivityTest {

    /**
     * Returns each row's data object, a Task or a Coupon, read straight from the adapter rather
     * than from laid-out views.
     */
    private fun rows(page: CouponsTaskActivity): List<Any?>? =
        (page.findViewById<RecyclerView>(R.id.rvTask).adapter as CouponsTaskActivity.CouponAdapter).data.map { it.data }

    @Test
    fun listsTasksThenCouponsAndOpensTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        // Opened as the mine page opens it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARRenterSourceModule/myCouponAndTaskPage")
        val page = Robolectric.buildActivity(CouponsTaskActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { rows(page)?.size == 3 })
        val rows = rows(page)!!
        assertEquals("完成首次带看", (rows[0] as Task).title)
        assertEquals(listOf("c1", "c2"), rows.drop(1).map { (it as Coupon).discount_coupon_id })

        // The footer opens the history page, which holds the used coupon only.
        page.onHistoryClick(View(page))
        val intent = shadowOf(page).nextStartedActivity
        // is_history is a string extra, and 1 switches the same activity to the history list.
        assertEquals("1", intent.getStringExtra("is_history"))
        val history = Robolectric.buildActivity(CouponsTaskActivity::class.java, intent).setup().get()
        assertTrue(TestBackend.idleUntil { rows(history)?.size == 1 })
        assertEquals("c3", (rows(history)!![0] as Coupon).discount_coupon_id)
    }
}
