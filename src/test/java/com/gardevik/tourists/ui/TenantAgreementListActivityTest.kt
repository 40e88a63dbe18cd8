/*
 * Drives the tenant agreement list end to end under Robolectric. The test backend is pointed at
 * the app and agent 1001 is signed in before the page exists, because the page loads its rows from
 * that backend. The route is opened from a bare host activity, and the intent it leaves behind is
 * used to build the list page. The test then waits on the adapter before it checks the titles, the
 * state label on each row and the web address a tap opens.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.TenantAgreementAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TenantAgreementListActivityTest {

    @Test
    fun listsTheAgentsAgreementsAndOpensOne() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARRenterSourceModule/tenantAgreementList")
        // Router.open only records the started intent on the host's shadow, and building the
        // activity from that intent is what runs the page.
        val page = Robolectric.buildActivity(TenantAgreementListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvAgreement)
        val adapter = list.adapter as TenantAgreementAdapter
        // Agent 1001's two agreements, newest first, each with its signing state.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 2 })
        assertEquals(listOf("委托房源信息核查", "友好房东协议"), adapter.data.map { it.title })
        // Robolectric does not lay out the RecyclerView on its own, so without this 1080x1920
        // measure and layout getChildAt would return null and no state label could be read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("待甲方签署", list.getChildAt(0).findViewById<TextView>(R.id.tvState).text.toString())
        assertEquals("签署完成", list.getChildAt(1).findViewById<TextView>(R.id.tvState).text.toString())

        // A row opens its agreement in the web page.
        adapter.onItemClickListener.onItemClick(adapter, list.getChildAt(0), 0)
        // The row click starts the web activity from the list page, so the intent is read from the
        // page's shadow, not from the host's.
        val web = shadowOf(page).nextStartedActivity
        assertEquals("http://127.0.0.1/m/protocol/3", web.getStringExtra("web_url"))
    }
}
