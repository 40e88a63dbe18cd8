package com.gardevik.tourists.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewPaiedTouristsFragmentTest {

    @Test
    fun theNewListsHangUnderTheGrabTabs() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-contacts", "1001")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val lists = NewPaiedTouristsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lists).commitNow()
        ShadowLooper.idleMainLooper()

        val tabs = lists.requireView().findViewById<TabLayout>(R.id.tab_tourists)
        val pager = lists.requireView().findViewById<ViewPager>(R.id.vp_tourists)
        // setupWithViewPager rebuilds the tabs from GrabTabsAdapter's titles.
        assertEquals(listOf("全部", "抢客", "充值获客"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        val pages = lists.childFragmentManager.fragments
        assertTrue(pages.any { it is NewNotConnectedTouristFragment && it.isResumed })
        assertTrue(pages.any { it is NewNotContactTouristFragment })
        // Each page's list shows its first page, then its end asks for the next: wait for all their answers, so none lands in the next test.
        val rows = pages.map { it.requireView().findViewById<RecyclerView>(R.id.rv_list) }
        assertTrue(TestBackend.idleUntil { rows.all { (it.adapter as BaseQuickAdapter<*, *>).run { data.isNotEmpty() && !isLoading } && !it.isLayoutRequested } })
    }
}
