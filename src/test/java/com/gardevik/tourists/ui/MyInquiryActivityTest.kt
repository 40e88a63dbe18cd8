package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.SchemeRouter
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.InquiryMatchHouseInfo
import com.gardevik.tourists.entity.NeedInfo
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
        SchemeRouter.getInstance().openUrl(host, "xiejuhire:/OARRenterSourceModule/matchDemandHouseList")
        val page = Robolectric.buildActivity(MyInquiryActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        val pager = page.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(1, pager.currentItem)

        fun shownList(): List<Any?>? {
            val fragment = page.supportFragmentManager.findFragmentByTag("f${pager.currentItem}") ?: return null
            return (fragment.view?.findViewById<RecyclerView>(R.id.rvInquiry)?.adapter as? BaseQuickAdapter<*, *>)?.data
        }
        // The houses in the subdistrict of agent 1001's need.
        assertTrue(TestBackend.idleUntil { shownList()?.isNotEmpty() == true })
        assertEquals(listOf("h101"), shownList()!!.map { (it as InquiryMatchHouseInfo).house_id })

        // The first tab lists the agent's own needs, the third the needs sent to the agent.
        val filter = page.findViewById<RecyclerView>(R.id.rvFilter).adapter as BaseQuickAdapter<*, *>
        filter.onItemClickListener.onItemClick(filter, pager, 0)
        assertTrue(TestBackend.idleUntil { (shownList()?.firstOrNull() as? NeedInfo)?.need_id == "n1" })
        filter.onItemClickListener.onItemClick(filter, pager, 2)
        assertTrue(TestBackend.idleUntil { (shownList()?.firstOrNull() as? NeedInfo)?.need_id == "n2" })
    }
}
