/*
 * Seeds one area application for agent 1001 in TestBackend, opens ApplicationRecordActivity and
 * waits until the RecordAdapter has data. It then compares the single row with a
 * PushApplyResultBean holding the city, the status and the circle names. The expected bean depends
 * on the backend mapping city id 1 and circle ids 1101 and 1201 to those names.
 */
package com.gardevik.tourists.ui

import backend.TestBackend
import com.gardevik.tourists.entity.PushApplyResultBean
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
class ApplicationRecordActivityTest {

    @Test
    fun theListShowsTheLatestApplication() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-application-record", "1001")
        // An application for two circles of Shanghai, its deposit order unpaid.
        server.array("area_applications").add(JsonObject().apply {
            addProperty("order_id", "8902"); addProperty("agent_id", "1001")
            // ids is a single comma-separated string, and the row shows the two names joined with
            // 、 in the same order.
            addProperty("agent_city_id", "1"); addProperty("ids", "1101,1201")
        })
        val screen = Robolectric.buildActivity(ApplicationRecordActivity::class.java).setup().get()

        val adapter = screen.adapter()
        assertTrue(TestBackend.idleUntil { adapter.data.isNotEmpty() })
        // The comparison relies on PushApplyResultBean equality over these three values, and
        // single also fails if more than one row came back.
        assertEquals(PushApplyResultBean("上海", "待支付保证金", "静安寺、徐家汇"), adapter.data.single())
    }

    /**
     * Reaches the list through the rvRecords view and casts its adapter to the activity's own
     * RecordAdapter.
     */
    private fun ApplicationRecordActivity.adapter() =
        findViewById<RecyclerView>(com.gardevik.tourists.R.id.rvRecords).adapter as ApplicationRecordActivity.RecordAdapter
}
