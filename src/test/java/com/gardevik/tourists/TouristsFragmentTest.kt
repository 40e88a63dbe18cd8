package com.gardevik.tourists

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.hire.main.MainActivity
import com.gardevik.message.MessageFragment
import com.gardevik.message.adapter.MessageAdapter
import com.gardevik.tourists.entity.CluePushListBean
import com.gardevik.tourists.entity.ShopClueEntity
import com.gardevik.tourists.ui.HistoryCluesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TouristsFragmentTest {

    @Test
    fun theTouristsTabShowsTheAgentsClueHistory() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // Agent 1001, a partner, signed in: one push under way (7003) and one done (7004).
        TestBackend.signIn(app, "t-tourists", "1001")

        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_tourists_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tourists = main.supportFragmentManager.findFragmentByTag("tourists") as TouristsFragment
        val pager = tourists.requireView().findViewById<ViewPager2>(R.id.view_pager2)!!

        // The clue tab: the server names 1001 a partner, so the push and history tabs show.
        tourists.requireView().findViewById<BltTabLayout>(R.id.tab_layout)!!.getChildAt(1).performClick()
        assertTrue(TestBackend.idleUntil { pager.currentItem == 1 && main.findViewById<View>(R.id.cl_history_clues)?.isShown == true })
        main.findViewById<View>(R.id.cl_history_clues)!!.performClick()
        val history = { tourists.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HistoryCluesFragment>().firstOrNull() }
        val rows = { (history()?.view?.findViewById<RecyclerView>(R.id.rvRenters)?.adapter as? BaseQuickAdapter<*, *>)?.data }
        assertTrue(TestBackend.idleUntil { rows()?.size == 2 })
        assertEquals(listOf("7003", "7004"), rows()!!.map { (it as CluePushListBean.Item).push_id })
        assertEquals(View.VISIBLE, history()!!.requireView().findViewById<ViewGroup>(R.id.ll_current_daikan)!!.visibility)
    }

    /** The customers tab of MainActivity for agent 1001, on its 马上来客 page. */
    private fun visitorsPage(): TouristsFragment {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-visitors", "1001")
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_tourists_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tourists = main.supportFragmentManager.findFragmentByTag("tourists") as TouristsFragment
        tourists.requireView().findViewById<BltTabLayout>(R.id.tab_layout)!!.getChildAt(3).performClick()
        assertTrue(TestBackend.idleUntil { main.findViewById<View>(R.id.tvVisitorMessage)?.isShown == true })
        return tourists
    }

    private inline fun <reified F> TouristsFragment.shown(): F? =
        childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<F>().firstOrNull()

    @Test
    fun visitorDataListsTheAgentsVisitorsLatestFirst() {
        val tourists = visitorsPage()
        val rows = { (tourists.shown<com.gardevik.tourists.ui.GetClueRightNowFragment>()?.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter as? BaseQuickAdapter<*, *>)?.data }
        assertTrue(TestBackend.idleUntil { rows()?.size == 3 })
        assertEquals(listOf("o3", "o2", "o1"), rows()!!.map { (it as ShopClueEntity.ClueInfo).open_id })
        assertEquals("1", (rows()!![2] as ShopClueEntity.ClueInfo).user_house_cnt)
    }

    @Test
    fun visitorMessagesOpenFromTheirTab() {
        val tourists = visitorsPage()
        tourists.requireView().findViewById<View>(R.id.tvVisitorMessage).performClick()
        val adapter = { (tourists.shown<MessageFragment>()?.view?.findViewById<RecyclerView>(com.gardevik.message.R.id.rvMessage)?.adapter as? MessageAdapter) }
        assertTrue(TestBackend.idleUntil { adapter()?.data?.size == 3 })
        assertEquals(listOf("9003", "9002", "9001"), adapter()!!.data.map { it.record_id })
    }
}
