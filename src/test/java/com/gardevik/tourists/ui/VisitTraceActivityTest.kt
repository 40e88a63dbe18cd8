/*
 * Tests the visitor footprint screen as it opens from the visitor list. openFootprints adds
 * GetClueRightNowFragment to a FragmentActivity and waits for its rows. It then clicks the given
 * button in visitor o1's row and builds VisitTraceActivity from the intent that click started. The
 * button that is clicked decides the pager's starting page, so each test uses a different button,
 * and the second test also checks that selecting a tab moves the pager.
 */
package com.gardevik.tourists.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VisitTraceActivityTest {

    private fun openFootprints(button: Int): VisitTraceActivity {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-footprint", "1001")
        // The visitor list of 马上来客, loaded from the stand-in; a visitor's button opens the footprints.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val visitors = GetClueRightNowFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, visitors).commitNow()
        val list = visitors.requireView().findViewById<RecyclerView>(R.id.rvList)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(TestBackend.idleUntil { adapter.data.isNotEmpty() })
        // Laying out the list makes it bind view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The row is found by open_id rather than by position, and each item is cast to ClueInfo
        // because the adapter is read with star types.
        val row = adapter.data.indexOfFirst { (it as com.gardevik.tourists.entity.ShopClueEntity.ClueInfo).open_id == "o1" }
        val holder = list.findViewHolderForAdapterPosition(row)!!
        holder.itemView.findViewById<TextView>(button).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VisitTraceActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(VisitTraceActivity::class.java, intent).setup().get()
    }

    @Test
    fun aVisitorsHousesOpenFromTheVisitorList() {
        val trace = openFootprints(R.id.tvCheckHouse)
        val pager = trace.findViewById<ViewPager2>(R.id.viewPager)
        // The tvCheckHouse button opens the screen on page 0.
        assertEquals(0, pager.currentItem)
        // The first page lists the houses visitor o1 looked at, and the header names the visitor.
        val records = { trace.supportFragmentManager.fragments.filterIsInstance<HouseBrowseRecordFragment>().firstOrNull()?.adapter }
        assertTrue(TestBackend.idleUntil { (records()?.data?.size ?: 0) == 2 })
        // The order of the two house ids is checked as well as their number.
        assertEquals(listOf("9002", "9001"), records()!!.data.map { it.house_id })
        // The header name is waited for separately rather than read at once, since it may fill in
        // after the records.
        assertTrue(TestBackend.idleUntil { trace.findViewById<TextView>(R.id.tvNickname).text == "访客甲" })
    }

    @Test
    fun theHouseListButtonOpensTheSecondPage() {
        val trace = openFootprints(R.id.tvHouseInvoices)
        // The tvHouseInvoices button makes the screen start at index 1.
        assertEquals(1, trace.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // Switching back by the tab moves the pager too.
        trace.findViewById<com.gardevik.base.widget.BltTabLayout>(R.id.tabLayout).setSelectTab(0)
        // Read straight after setSelectTab with no idle, so the tab moves the pager synchronously.
        assertEquals(0, trace.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }
}
