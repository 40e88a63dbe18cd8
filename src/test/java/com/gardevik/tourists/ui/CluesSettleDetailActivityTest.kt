/*
 * Marks agent 1001's assign application as status 2 in TestBackend, opens
 * CluesSettleDetailActivity for customer sq2 and waits for both the house list and the address to
 * load. The settle button must then be visible and show the continue-matching text.
 */
package com.gardevik.tourists.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
class CluesSettleDetailActivityTest {

    @Test
    fun anApprovedAgentContinuesMatchingHousesToTheCustomer() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-clues-settle", "1001")
        // The agent's application for assigned customers was approved.
        server.obj("assign_applies").add("1001", JsonObject().apply { addProperty("status", "2") })
        val intent = Intent(app, CluesSettleDetailActivity::class.java).putExtra("cust_id", "sq2")
        val screen = Robolectric.buildActivity(CluesSettleDetailActivity::class.java, intent).setup().get()

        val adapter = screen.findViewById<RecyclerView>(R.id.rv_houses).adapter as HouseListAdapter
        val address = screen.findViewById<TextView>(R.id.tv_address)
        // Both conditions are waited on together, so none of the assertions below can run before
        // its data is in.
        assertTrue(TestBackend.idleUntil { adapter.data.isNotEmpty() && address.text.toString() == "南京西路两居室" })
        // subdistrict_name holds the text the house row shows, and single also fails if more than
        // one house came back.
        assertEquals("徐家汇 两室一厅", adapter.data.single().subdistrict_name)
        val settle = screen.findViewById<TextView>(R.id.tv_settle)
        // The button's visibility and label are checked against the approved status 2 seeded
        // above.
        assertEquals(View.VISIBLE, settle.visibility)
        assertEquals("继续配房", settle.text.toString())
    }
}
