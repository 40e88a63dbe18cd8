/*
 * Drives the new customer lists fragment in Robolectric against the test backend, checking its tab
 * layout and a delete from its not-yet-contacted page. Each test points the app at the backend and
 * signs in. It then adds the fragment to a host activity with commitNow and idles the main looper,
 * so the child pages exist. Network answers arrive asynchronously, so every check on list content
 * goes through TestBackend.idleUntil, whose boolean result is asserted. Both tests end by waiting
 * out pending page requests, because an answer still in flight could reach the following test.
 */
package com.gardevik.tourists.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ContactTouristsEntity.ClueEntity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // commitNow attaches the fragment synchronously, so its view and child fragments can be
        // looked up once the looper has idled.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lists).commitNow()
        ShadowLooper.idleMainLooper()

        val tabs = lists.requireView().findViewById<TabLayout>(R.id.tab_tourists)
        val pager = lists.requireView().findViewById<ViewPager>(R.id.vp_tourists)
        // setupWithViewPager rebuilds the tabs from GrabTabsAdapter's titles.
        assertEquals(listOf("全部", "抢客", "充值获客"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Index 1 is the "抢客" tab, and selecting it must move the pager to the same index.
        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        val pages = lists.childFragmentManager.fragments
        // The grab page must be the resumed one, while a NewNotContactTouristFragment page stays
        // created alongside it.
        assertTrue(pages.any { it is NewNotConnectedTouristFragment && it.isResumed })
        assertTrue(pages.any { it is NewNotContactTouristFragment })
        // Each page's list shows its first page, then its end asks for the next: wait for all their answers, so none lands in the next test.
        val rows = pages.map { it.requireView().findViewById<RecyclerView>(R.id.rv_list) }
        // Every list must have rows, no load-more in progress and no pending layout before the
        // test may end.
        assertTrue(TestBackend.idleUntil { rows.all { (it.adapter as BaseQuickAdapter<*, *>).run { data.isNotEmpty() && !isLoading } && !it.isLayoutRequested } })
    }

    /**
     * Hosts the second test in place of the plain FragmentActivity above; Robolectric builds it by
     * class, so it is declared as a nested type of its own.
     */
    class Host : RxAppCompatActivity()

    @Test
    fun aDeletedCustomerLeavesTheWholeList() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        /**
         * The agent record for user 1717, whom signIn below makes the current user.
         */
        server.array("users").add(JsonObject().apply { addProperty("user_id", "1717"); addProperty("nickname", "卫经纪") })
        for (id in listOf("17171", "17172")) {
            server.array("clues").add(JsonObject().apply {
                addProperty("agent_id", "1717"); addProperty("record_id", id); addProperty("is_connect", "0")
                // The id's last digit ends the creation day, so 17172 is created a day after
                // 17171, and a newest-first list shows 17172 then 17171.
                addProperty("mobile", "1390$id"); addProperty("area_name", "静安"); addProperty("on_create", "2026-12-1${id.last()} 09:00")
            })
        }
        TestBackend.signIn(app, "t-new-contacts", "1717")
        ToastUtil.init(app)
        var toast: CharSequence? = null
        /**
         * Keeps the text of the latest toast by reading its standard message view; it stays null
         * if that view or its text is missing.
         */
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val lists = NewPaiedTouristsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lists).commitNow()
        ShadowLooper.idleMainLooper()
        /**
         * single() fails the test unless exactly one not-contacted page exists.
         */
        val page = lists.childFragmentManager.fragments.filterIsInstance<NewNotContactTouristFragment>().single()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rv_list)
        /**
         * The ids lambda reads the adapter on every call, so each check sees the list as it is at
         * that moment.
         */
        @Suppress("UNCHECKED_CAST")
        val ids = { (rows.adapter as BaseQuickAdapter<ClueEntity, *>).data.map { it.record_id } }
        /**
         * The wait also covers layout, because findViewHolderForAdapterPosition returns null for
         * rows not yet laid out.
         */
        assertTrue(TestBackend.idleUntil { ids() == listOf("17172", "17171") && !rows.isLayoutRequested })

        // The newer customer's options, "删除客源", then the confirmation: only the older one is left.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_backup).performClick()
        ShadowLooper.idleMainLooper()
        /**
         * The options open in a popup window, and the shadow of the application keeps the latest
         * one.
         */
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        ShadowLooper.idleMainLooper()
        /**
         * Position 2 in the options list is "删除客源".
         */
        menu.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tv_operate).performClick()
        ShadowLooper.idleMainLooper()
        /**
         * The delete asks for confirmation in a BltMessageDialog on the host's fragment manager,
         * and exactly one must be there.
         */
        host.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single().confirmView.performClick()
        assertTrue(TestBackend.idleUntil { toast == "删除成功" })
        /**
         * Row 0 held 17172, so only 17171 remains.
         */
        assertEquals(listOf("17171"), ids())
        // Let the other pages' own requests finish, so none lands in the next test.
        TestBackend.idleUntil(1000) { false }
    }
}
