/*
 * Robolectric tests cover the agent's renter list, one renter's viewing plans, the search by id
 * and the deal-record route. Every test signs in agent 1001 the same way beforehand. Lists are
 * reached through their BaseQuickAdapter data. Screens are followed by building each activity from
 * the intent the previous screen fired.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ContractGenerationRecordResp
import com.gardevik.tourists.entity.MyRenterListResp
import com.gardevik.tourists.entity.TripListResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyRenterListActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // The session maps token "t1001" to user 1001 on the server. The prefs hold the same token
        // and id on the device, so requests made by the screens are recognised as agent 1001.
        TestBackend.pointApp(app).obj("sessions").addProperty("t1001", "1001")
        // commit() writes synchronously, so the values are present before any activity reads them.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("ut", "t1001").putString("user_id", "1001").commit()
    }

    /**
     * Returns null when the list is missing or its adapter is not a BaseQuickAdapter, so it can be
     * polled inside idleUntil.
     */
    private fun shown(list: RecyclerView?): List<Any?>? = (list?.adapter as? BaseQuickAdapter<*, *>)?.data

    @Test
    fun listsTheAgentsRentersOpensARentersPlansAndSearches() {
        // MainActivity's guide opens the screen by class name.
        val intent = Intent().setClassName(app, "com.gardevik.tourists.ui.MyRenterListActivity")
        val page = Robolectric.buildActivity(MyRenterListActivity::class.java, intent).setup().visible().get()
        // "f0" is the first pager page, the one holding the renter list.
        fun renters() = shown(page.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.rvItems))
        assertTrue(TestBackend.idleUntil { renters()?.isNotEmpty() == true })
        // Agent 1001's renters only; the balance is the commission of the agent's one deal.
        assertEquals(listOf("r1", "r2"), renters()!!.map { (it as MyRenterListResp.Item).id })
        // The balance is shown with two decimals.
        assertEquals("680.00", page.findViewById<TextView>(R.id.tvBalance).text.toString())

        // "去查看计划" on the renter with plans opens that renter's plans.
        val rows = page.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rvItems)
        val adapter = rows.adapter as BaseQuickAdapter<*, *>
        // The child-click listener dispatches on the view's id, so a bare View with id
        // tvGoViewPlan stands in for the button of row 0 (r1).
        adapter.onItemChildClickListener.onItemChildClick(adapter, View(app).apply { id = R.id.tvGoViewPlan }, 0)
        val plans = Robolectric.buildActivity(RenterViewingPlanActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { shown(plans.findViewById(R.id.rv))?.isNotEmpty() == true })
        assertEquals(listOf("t1", "t2"), shown(plans.findViewById(R.id.rv))!!.map { (it as TripListResp.Demand).pushId })

        // The search finds a renter by id.
        page.findViewById<TextView>(R.id.tvMobile).text = "50002"
        page.findViewById<View>(R.id.tvStartSearch).performClick()
        assertTrue(TestBackend.idleUntil { renters()?.size == 1 })
        assertEquals("r2", (renters()!![0] as MyRenterListResp.Item).id)
    }

    @Test
    fun theDealRecordRouteListsTheAgentsDeals() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARRenterSourceModule/renterDealRecord")
        val page = Robolectric.buildActivity(RenterDealRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { shown(page.findViewById(R.id.rvRecord))?.isNotEmpty() == true })
        // The deal count is shown with the "单" suffix.
        assertEquals("1单", page.findViewById<TextView>(R.id.tvDealCount).text.toString())
        // The mobile is masked, with the middle four digits replaced by asterisks.
        assertEquals("138****1001", (shown(page.findViewById(R.id.rvRecord))!![0] as ContractGenerationRecordResp.GenerationRecordInfo).mobile)
    }
}
