/*
 * Robolectric tests cover MyInquiryActivity, whose ViewPager2 tabs hold the agent's own needs,
 * matched houses and needs sent to the agent. ViewPager2's fragment adapter tags each page
 * fragment "f" plus its position, so a page's list is reached through that tag. The page can be
 * opened on the matched-houses tab either by a scheme link or by a "selectIndex" extra. Matched
 * houses come from the backend's "trace_houses" whose subdistrict equals that of one of the
 * agent's needs. They are loaded ten to a page through the adapter's load-more footer.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.SchemeRouter
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.ui.HouseDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.InquiryMatchHouseInfo
import com.gardevik.tourists.entity.NeedInfo
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyInquiryActivityTest {

    @Test
    fun opensOnTheMatchedHousesAndSwitchesToTheNeeds() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        // A server link to the matched houses opens the page on its second tab.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The scheme URL fires an intent, which the next line uses to build the page. The pager
        // must start on index 1.
        SchemeRouter.getInstance().openUrl(host, "xiejuhire:/OARRenterSourceModule/matchDemandHouseList")
        val page = Robolectric.buildActivity(MyInquiryActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        val pager = page.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(1, pager.currentItem)

        fun shownList(): List<Any?>? {
            // Returns null until the current tab's fragment exists, so idleUntil can poll before
            // the page is created.
            val fragment = page.supportFragmentManager.findFragmentByTag("f${pager.currentItem}") ?: return null
            return (fragment.view?.findViewById<RecyclerView>(R.id.rvInquiry)?.adapter as? BaseQuickAdapter<*, *>)?.data
        }
        // The houses in the subdistrict of agent 1001's need.
        assertTrue(TestBackend.idleUntil { shownList()?.isNotEmpty() == true })
        assertEquals(listOf("h101"), shownList()!!.map { (it as InquiryMatchHouseInfo).house_id })

        // The first tab lists the agent's own needs, the third the needs sent to the agent.
        val filter = page.findViewById<RecyclerView>(R.id.rvFilter).adapter as BaseQuickAdapter<*, *>
        // Calling the filter's item listener with a position switches the pager to that tab
        // without laying out the filter row.
        filter.onItemClickListener.onItemClick(filter, pager, 0)
        assertTrue(TestBackend.idleUntil { (shownList()?.firstOrNull() as? NeedInfo)?.need_id == "n1" })
        filter.onItemClickListener.onItemClick(filter, pager, 2)
        assertTrue(TestBackend.idleUntil { (shownList()?.firstOrNull() as? NeedInfo)?.need_id == "n2" })
    }

    @Test
    fun aMatchedHouseOfPageOneOpensWithItsOwnPageAfterPageTwoLoaded() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-match-pages", "25301")
        // Agent 25301's need in 前滩苑 and eleven houses there: two pages of ten.
        server.array("users").add(JsonObject().apply { addProperty("user_id", "25301") })
        server.array("inquiry_needs").add(JsonObject().apply { addProperty("need_id", "n25301"); addProperty("agent_id", "25301"); addProperty("subdistrict_name", "前滩苑") })
        for (i in 1..11) server.array("trace_houses").add(JsonObject().apply { addProperty("house_id", "h253$i"); addProperty("subdistrict_name", "前滩苑") })
        // The extra is a String "1", not an Int.
        val intent = Intent(app, MyInquiryActivity::class.java).putExtra("selectIndex", "1")
        val page = Robolectric.buildActivity(MyInquiryActivity::class.java, intent).setup().visible().get()
        val list = { page.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.rvInquiry) }
        // Ten of the eleven houses form the first page.
        assertTrue(TestBackend.idleUntil { (list()?.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 10 })
        // A tall list binds its load-more footer, which asks for page 2.
        list()!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY))
        list()!!.layout(0, 0, 1080, 50000)
        val adapter = list()!!.adapter as BaseQuickAdapter<*, *>
        // The eleventh house arriving shows that page 2 was appended.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 11 })

        adapter.onItemClickListener.onItemClick(adapter, list(), 0)
        // Position 0 belongs to page 1. The extra must still carry page one's value after page 2
        // has loaded, and not the last page fetched.
        assertEquals("1-1", shadowOf(page).nextStartedActivity.getStringExtra("position_info"))
    }

    @Test
    fun aMatchedHouseOpensWithItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "t-match-detail", "34401")
        // Agent 34401's need in 新华苑 and the one house there.
        server.array("users").add(JsonObject().apply { addProperty("user_id", "34401") })
        server.array("inquiry_needs").add(JsonObject().apply { addProperty("need_id", "n34401"); addProperty("agent_id", "34401"); addProperty("subdistrict_name", "新华苑") })
        server.array("trace_houses").add(JsonObject().apply { addProperty("house_id", "h34401"); addProperty("subdistrict_name", "新华苑"); addProperty("month_rent", "5200") })
        val intent = Intent(app, MyInquiryActivity::class.java).putExtra("selectIndex", "1")
        val page = Robolectric.buildActivity(MyInquiryActivity::class.java, intent).setup().visible().get()
        val list = { page.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.rvInquiry) }
        // The one house in 新华苑 is the only match.
        assertTrue(TestBackend.idleUntil { (list()?.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 1 })

        val adapter = list()!!.adapter as BaseQuickAdapter<*, *>
        adapter.onItemClickListener.onItemClick(adapter, list(), 0)
        // The detail screen is built from the intent the click fired, so its extras drive what it
        // loads.
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The lookup is nullable because the title view may not be inflated yet while polling. The
        // title shows the house's subdistrict.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(com.gardevik.homemodule.R.id.tv_house_title)?.text?.toString() == "新华苑" })
    }
}
