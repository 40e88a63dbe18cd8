/*
 * Checks the package open counts and booked customers that the send-photos message list fragment
 * shows for agent 1001. The test seeds one package opened a day before now and adds the fragment
 * to a plain FragmentActivity. It waits for the yesterday counter, then switches to the
 * booked-viewings tab and reads that tab's customer list.
 */
package com.gardevik.tourists.ui

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MyCustomerBean
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SendPhotosMessageListFragmentTest {

    @Test
    fun showsTheAgentsOpenCountsAndItsBookedCustomers() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // Agent 1001 signed in, with one package opened yesterday.
        TestBackend.signIn(app, "t1001", "1001")
        // One calendar day before the current time, so the record falls on yesterday whenever the
        // test runs.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time
        server.array("package_records").add(JsonObject().apply {
            addProperty("agent_id", "1001")
            addProperty("nickname", "新客")
            // Stored in a minute-precision pattern with the CHINA locale.
            addProperty("open_time", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(yesterday))
        })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SendPhotosMessageListFragment()).commitNow()
        val yesterdayCount = activity.findViewById<TextView>(R.id.tvYestodayOpenRecord)
        // The leading space means only a count of exactly 1 matches, not 11 or 21.
        assertTrue(TestBackend.idleUntil { yesterdayCount.text.endsWith(" 1") })

        // The third tab lists the customers who booked a viewing: agent 1001's two, not 1002's.
        activity.findViewById<TextView>(R.id.tvOrderSeeHouse).performClick()
        // Stays null until the customer list and its adapter exist, so the wait can start before
        // the tab has loaded.
        val customers = { (activity.findViewById<RecyclerView>(R.id.rv_customers)?.adapter as? BaseQuickAdapter<*, *>)?.data }
        assertTrue(TestBackend.idleUntil { customers()?.size == 2 })
        val names = customers()!!.map { (it as MyCustomerBean.Customer).nickname }
        // Agent 1001's two booked customers, in display order.
        assertEquals(listOf("阿林", "小周"), names)
    }
}
