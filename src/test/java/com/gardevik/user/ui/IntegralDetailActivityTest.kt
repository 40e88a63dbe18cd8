/*
 * Opens IntegralDetailActivity through its route for user 1001 and checks the first page's records
 * and total for the current month. Three wallet records are seeded on the second day of this
 * month: two of type "2" worth 10 and 5 points, and one of type "1" worth -50. Only the type "2"
 * records are expected on the first page, so the list holds 2 rows and the total reads 10 + 5 =
 * 15, with the -50 left out.
 */
package com.gardevik.user.ui

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import app.util2.DateWheelUtil
import backend.TestBackend
import com.gardevik.user.R
import com.gardevik.user.adapter.IntegralDetailAdapter
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntegralDetailActivityTest {

    @Test
    fun theRouteOpensThisMonthsPointsOfTheFirstPageWithTheirTotal() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-points", "1001")
        // The month comes from today's date, so the seeded records always fall in the month the
        // screen opens on.
        val month = DateWheelUtil.formatToday("yyyy-MM")
        for ((type, points) in listOf("2" to "10", "2" to "5", "1" to "-50")) {
            server.array("wallet_records").add(JsonParser.parseString(
                """{"user_id": "1001", "type": "$type", "on_create": "$month-02 09:00", "content": "任务$points", "wallet_points": "$points"}"""))
        }

        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.open(host, "/OARUserInfoModule/integralDetailPage")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(IntegralDetailActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(IntegralDetailActivity::class.java, started).setup().get()
        // The first page lists type 2.
        val page = { screen.supportFragmentManager.fragments.filterIsInstance<IntegralDetailFragment>().firstOrNull() }
        // The safe calls cover the page, its view, the list and the adapter not being ready yet.
        assertTrue(TestBackend.idleUntil { (page()?.view?.findViewById<RecyclerView>(R.id.rvRecord)?.adapter as IntegralDetailAdapter?)?.data?.size == 2 })
        assertEquals("15", page()!!.requireView().findViewById<TextView>(R.id.tvTotal).text.toString())
    }
}
