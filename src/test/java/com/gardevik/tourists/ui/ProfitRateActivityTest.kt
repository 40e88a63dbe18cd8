/*
 * Opens the commission type screen by its route, checks the preselected type, then picks the other
 * one, saves it and verifies what the backend stored for agent 1001.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.ProfitRateAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfitRateActivityTest {

    @Test
    fun choosesACommissionTypeAndKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARRenterSourceModule/profitRate")
        // The screen is built from the intent the router started on the host.
        val page = Robolectric.buildActivity(ProfitRateActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The adapter's selectedInfo holds the current choice.
        val adapter = page.findViewById<RecyclerView>(R.id.rv).adapter as ProfitRateAdapter
        // The recommended type is selected until the agent chooses.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 2 })
        // Before any click, the selection is "自动分配".
        assertEquals("自动分配", adapter.selectedInfo?.getTitleText())

        // Clicks the second of the two types.
        adapter.onItemClickListener.onItemClick(adapter, page.window.decorView, 1)
        page.findViewById<TextView>(R.id.tvSave).performClick()
        // Saving finishes the screen, so the wait ends once the save has gone through.
        assertTrue(TestBackend.idleUntil { page.isFinishing })
        // Choosing position 1 stores type "2" under the agent's id.
        assertEquals("2", server.obj("commission_allot_choices").get("1001").asString)
    }
}
