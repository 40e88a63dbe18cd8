/*
 * Seeds agent 1001 an area application whose deposit order is unpaid. It then opens the push
 * record screen and checks the status and areas it shows.
 */
package com.gardevik.tourists.ui

import android.widget.TextView
import backend.TestBackend
import com.gardevik.tourists.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushRecordActivityTest {

    @Test
    fun theApplicationWaitsOnItsUnpaidDeposit() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-push-record", "1001")
        // An application for two circles of Shanghai, its deposit order unpaid.
        server.array("area_applications").add(JsonObject().apply {
            // The order id links the application to its deposit order.
            addProperty("order_id", "8901"); addProperty("agent_id", "1001")
            // City 1 and circle ids 1101 and 1201, the same ids the hall test stores for 静安寺 and
            // 徐家汇.
            addProperty("agent_city_id", "1"); addProperty("ids", "1101,1201")
        })
        val screen = Robolectric.buildActivity(PushRecordActivity::class.java).setup().get()

        val status = screen.findViewById<TextView>(R.id.tvStatus)
        // The status text is awaited because the record loads asynchronously.
        assertTrue(TestBackend.idleUntil { status.text.toString() == "待支付保证金" })
        // The two circle ids are shown as names joined with 、.
        assertEquals("静安寺、徐家汇", screen.findViewById<TextView>(R.id.tvArea).text.toString())
    }
}
