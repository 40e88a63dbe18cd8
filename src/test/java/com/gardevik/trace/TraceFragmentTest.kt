/*
 * Tests of the trace tab as MainActivity opens it, for user 1001. The @Before step registers a
 * session for that user in the backend and writes the same id and token into the "user"
 * preferences, so the activity is signed in. openTrace starts MainActivity with the extra that
 * selects the trace fragment, and page switches its ViewPager2 and waits for a child fragment of
 * the wanted type. Tests cover the order, filtering and paging of call records, the handling of an
 * empty answer, collected houses, focus locations with their detail and editor, and collecting a
 * house from its detail. Tests that add backend records remove them in finally, so later tests see
 * the seed data again.
 */
package com.gardevik.trace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.navigation.Router
import com.gardevik.homemodule.ui.HouseDetailActivity
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.hire.main.MainActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.trace.entity.CallRecordEntity
import com.gardevik.trace.entity.HouseResBean
import com.gardevik.trace.ui.CallRecordFragment
import com.gardevik.trace.ui.CollectHouseFragment
import com.gardevik.trace.ui.FocusLocationDetailActivity
import com.gardevik.trace.ui.FocusLocationEditActivity
import com.gardevik.trace.ui.FocusLocationFragment
import com.google.gson.JsonParser
import house.action.CallRecordPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The trace tab as MainActivity opens it, for user 1001 of the server stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
class TraceFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun signIn() {
        server = TestBackend.pointApp(app)
        // The token "trace-test" is mapped to user 1001 in the server's sessions; commit writes
        // the preferences synchronously, before any activity reads them.
        server.obj("sessions").addProperty("trace-test", "1001")
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
            .putString("user_id", "1001").putString("ut", "trace-test").commit()
    }

    private fun openTrace(): TraceFragment {
        // The "targetFragment" extra makes MainActivity open on the trace tab.
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_trace_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The cast fails if the fragment tagged "trace" is missing or of another type.
        return main.supportFragmentManager.findFragmentByTag("trace") as TraceFragment
    }

    /**
     * reified lets the type be checked at run time. The page is set without smooth scrolling, and
     * idleUntil's result is ignored: first throws NoSuchElementException if no fragment of type F
     * was ever attached.
     */
    private inline fun <reified F> TraceFragment.page(index: Int): F {
        requireView().findViewById<ViewPager2>(R.id.vp_trace).setCurrentItem(index, false)
        TestBackend.idleUntil { childFragmentManager.fragments.any { it is F } }
        return childFragmentManager.fragments.first { it is F } as F
    }

    /**
     * toList copies the adapter's data, so a returned list does not change when the adapter loads
     * more.
     */
    private fun rows(list: RecyclerView): List<Any> = (list.adapter as BaseQuickAdapter<*, *>).data.toList()

    @Test
    fun callRecordsShowTheUsersCallsAndFilterByDirection() {
        val calls = openTrace().page<CallRecordFragment>(0)
        val list = calls.requireView().findViewById<RecyclerView>(R.id.rvCallRecord)
        // Houses still on the market first, newest call first; the rented house comes after.
        assertTrue(TestBackend.idleUntil { rows(list).size == 3 })
        // c2 and c1 are on houses still on the market, newest first; c3 is on the rented house.
        assertEquals(listOf("c2", "c1", "c3"), rows(list).map { (it as CallRecordEntity.RecordEntity).call_id })
        // Let the list's own load-more requests finish before switching the filter.
        TestBackend.idleUntil(1000) { false }

        // The incoming-only filter leaves c2 as the one incoming call.
        calls.requireView().findViewById<RadioButton>(R.id.rbCallIn).performClick()
        assertTrue(TestBackend.idleUntil { rows(list).size == 1 })
        assertEquals("c2", (rows(list)[0] as CallRecordEntity.RecordEntity).call_id)
    }

    @Test
    fun callRecordsPageThroughBothListsShowingEachPageOnce() {
        // 13 calls on houses on the market and 12 on houses off it: two pages of each list.
        fun call(id: String, house: String, time: String) = JsonParser.parseString("""{"user_id": "1001", "call_id": "$id",
            "house_id": "$house", "is_connect": "1", "is_answer_record": "0", "create_time": "$time", "call_comment": ""}""")
        // (10..20) gives 11 values, and each adds one on-market call (m) on h101 and one
        // off-market call (o) on h104, so 22 calls in all. With the seed's c1 and c2 this makes 13
        // on the market, and with c3 it makes 12 off it.
        val added = (10..20).flatMap { listOf(call("m$it", "h101", "2026-12-14 10:$it"), call("o$it", "h104", "2026-12-01 10:$it")) }
        val records = server.array("call_records")
        added.forEach { records.add(it) }
        try {
            val calls = openTrace().page<CallRecordFragment>(0)
            val list = calls.requireView().findViewById<RecyclerView>(R.id.rvCallRecord)
            // The list off the market follows the one on it; its pages may come back in either order.
            fun shown(onMarket: Int): List<String?> {
                // Scrolling to the last row triggers the list's load-more for the next page.
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                val ids = rows(list).map { (it as CallRecordEntity.RecordEntity).call_id }
                // The first onMarket ids keep their order, and the rest are sorted; "c3" sorts
                // before "o10", so the expected tail is already in sorted order.
                return ids.take(onMarket) + ids.drop(onMarket).sortedBy { it }
            }
            // m20 down to m10, newest first, since their times run from 10:20 down to 10:10.
            val newest = (20 downTo 10).map { "m$it" }
            val older = listOf("c3") + (10..20).map { "o$it" }
            val all = newest + listOf("c2", "c1") + older
            // Waits until all 25 ids appear, then keeps scrolling for a while, so a page shown
            // twice would show up as a mismatch in the assert after it.
            assertTrue(TestBackend.idleUntil { shown(13) == all })
            TestBackend.idleUntil(1000) { shown(13); false }
            assertEquals(all, shown(13))

            // Outgoing calls only: the pages start again from the first of the list on the market.
            calls.requireView().findViewById<RadioButton>(R.id.rbCallOut).performClick()
            // c2 is incoming, so the outgoing filter leaves 12 calls on the market.
            val outgoing = newest + listOf("c1") + older
            assertTrue(TestBackend.idleUntil { shown(12) == outgoing })
            TestBackend.idleUntil(1000) { shown(12); false }
            assertEquals(outgoing, shown(12))
        } finally {
            // Removes the added calls so other tests see only the seed's three.
            added.forEach { records.remove(it) }
        }
    }

    @Test
    fun aCallRecordAnswerWithNoBodyEndsTheListInsteadOfThrowing() {
        val calls = openTrace().page<CallRecordFragment>(0)
        val list = calls.requireView().findViewById<RecyclerView>(R.id.rvCallRecord)
        assertTrue(TestBackend.idleUntil { rows(list).size == 3 })
        TestBackend.idleUntil(1000) { false }
        // The next page of the list off the market answers success with no body: the view is told
        // of an empty page, and the calls shown stay.
        (calls.presenter as CallRecordPresenter).CallRecordObserver(false, hashMapOf<String, Any>("house_status" to "1", "P" to 2), calls.requireActivity())
            .onNext(CommonResp<CallRecordEntity>().apply { code = 0 })
        // The call-record observer for page 2 of the off-market list was given a success code with
        // no data, and the rows already shown must not change.
        assertEquals(listOf("c2", "c1", "c3"), rows(list).map { (it as CallRecordEntity.RecordEntity).call_id })
        // isLoading false means the empty page ended the load-more instead of leaving it pending.
        assertFalse((list.adapter as BaseQuickAdapter<*, *>).isLoading)
    }

    @Test
    fun collectedHousesListTheUsersHousesWithTheirRemarks() {
        val collected = openTrace().page<CollectHouseFragment>(1)
        val list = collected.requireView().findViewById<RecyclerView>(R.id.rvCollectHouse)
        assertTrue(TestBackend.idleUntil { rows(list).filterIsInstance<HouseResBean>().size >= 2 })
        // The seed's collected houses (a house collected on its detail earlier in the run comes first).
        val houses = rows(list).filterIsInstance<HouseResBean>().filter { it.house_id!!.startsWith("h") }
        // The seed's collected houses are h102 and then h101; the filter on ids starting with "h"
        // drops other collected houses.
        assertEquals(listOf("h102", "h101"), houses.take(2).map { it.house_id })
        // The remark stored for h101 is shown with it.
        assertEquals("采光好", houses[1].house_comment)
    }

    @Test
    fun focusLocationsCountTheHousesPublishedSinceEachWasSaved() {
        val focus = openTrace().page<FocusLocationFragment>(2)
        val title = focus.requireView().findViewById<TextView>(R.id.tv_title)
        assertTrue(TestBackend.idleUntil { title.text.isNotEmpty() })
        // The title counts houses published since the location was saved; the seed gives one.
        assertEquals("猜你要找：共上新1套房源", title.text.toString())
        // The seed has a single focus location.
        assertEquals(1, rows(focus.requireView().findViewById(R.id.rv_location)).size)
    }

    @Test
    fun aFocusLocationOpensItsHousesAndCanBeDeleted() {
        // Adds a second location over areas 1101 and 1102 so two locations are listed.
        server.array("care_conditions").add(com.google.gson.JsonParser.parseString("""{"id": "t1", "user_id": "1001",
            "area_ids": ["1101", "1102"], "subway_ids": [], "start_price": "", "end_price": "", "house_type": "0",
            "hire_way": "0", "care_time": "2026-12-06 08:00"}"""))
        val trace = openTrace()
        val focus = trace.page<FocusLocationFragment>(2)
        val locations = focus.requireView().findViewById<RecyclerView>(R.id.rv_location)
        assertTrue(TestBackend.idleUntil { rows(locations).size == 2 })
        // The fragment's onItemClick is called directly, with a null view, for position 0; the
        // detail is then built from the intent it starts.
        focus.onItemClick(locations.adapter as BaseQuickAdapter<*, *>, null, 0)
        val opened = shadowOf(trace.requireActivity()).nextStartedActivity
        val detail = Robolectric.buildActivity(FocusLocationDetailActivity::class.java, opened).setup().get()

        // Both houses on the market in the two areas, the newest first, under the header.
        val houses = detail.findViewById<RecyclerView>(R.id.rv_house)
        assertTrue(TestBackend.idleUntil { rows(houses).size == 2 })
        assertEquals(listOf("h102", "h101"), rows(houses).map { (it as HouseResBean).house_id })
        // The header is looked up inside the house list, since it is part of that list's views.
        val header = houses
        // Polled because the header's views are in place only after the list has bound.
        assertTrue(TestBackend.idleUntil { header.findViewById<TextView>(R.id.tv_top_title) != null })
        assertEquals("根据你关注的位置，我们为你找到了2套", header.findViewById<TextView>(R.id.tv_top_title).text.toString())

        header.findViewById<TextView>(R.id.tv_delete).performClick()
        // Deleting finishes the detail screen, and the location t1 must then be gone from the
        // server.
        assertTrue(TestBackend.idleUntil { detail.isFinishing })
        assertTrue(server.array("care_conditions").none { it.asJsonObject.get("id").asString == "t1" })
    }

    @Test
    fun theFocusLocationEditorNamesEachPickAfterItsOwnDistrict() {
        // A district the server lists with no areas under it.
        val bare = JsonParser.parseString("""{"id": "13", "city_id": "1", "fid": "1", "name": "徐汇区", "sub": null}""")
        // The district is added to the server's area list with sub set to null, and it is removed
        // again in finally.
        server.array("trace_areas").add(bare)
        try {
            val edit = Robolectric.buildActivity(FocusLocationEditActivity::class.java).setup().get()
            val where = edit.findViewById<View>(R.id.ll_where_looking_for)
            where.performClick()
            // The dialog is taken after the first click, and later clicks on the same row reuse
            // it.
            val dialog = ShadowDialog.getLatestDialog()
            val left = dialog.findViewById<RecyclerView>(R.id.rv_middle).adapter as BaseQuickAdapter<*, *>
            val right = dialog.findViewById<RecyclerView>(R.id.rv_right).adapter as BaseQuickAdapter<*, *>
            // Clicks again on each poll until the left list holds three districts, the bare one
            // among them.
            assertTrue(TestBackend.idleUntil { where.performClick(); left.data.size == 3 })
            // Clears any pick the screen starts with before the two picks below.
            edit.findViewById<View>(R.id.iv_clear_filter).performClick()

            // 南京西路 under 静安区, then 陆家嘴 under 浦东新区 (each district's list opens with its "all" entry).
            edit.onItemClick(left, null, 0)
            // Position 1 is the first real area, since position 0 of each district's list is its
            // "all" entry.
            right.onItemClickListener.onItemClick(right, null, 1)
            edit.onItemClick(left, null, 1)
            right.onItemClickListener.onItemClick(right, null, 1)
            dialog.findViewById<View>(R.id.tv_confirm).performClick()
            // Each pick is named after its own district, and the picks are joined in the order
            // they were made.
            assertEquals("静安区-南京西路、浦东新区-陆家嘴", edit.findViewById<TextView>(R.id.tv_filter_location).text.toString())

            // Opened by mistake: the clear button closes it again.
            where.performClick()
            dialog.findViewById<View>(R.id.tv_clear).performClick()
            // The clear button closes the dialog.
            assertFalse(dialog.isShowing)
        } finally {
            server.array("trace_areas").remove(bare)
        }
    }

    @Test
    fun editingASavedSubwayLocationShowsItsLinesAndSavesItsStationsAgain() {
        com.elvalio.baseui.toast.ToastUtil.init(app)
        val saved = JsonParser.parseString("""{"id": "t2", "user_id": "1001", "area_ids": [], "subway_ids": ["2101"],
            "start_price": "3000", "end_price": "6000", "house_type": "0", "hire_way": "0", "care_time": "2026-12-06 08:00"}""")
        server.array("care_conditions").add(saved)
        try {
            // As the location's detail opens it: the saved entry's id as an extra.
            val intent = Intent(app, FocusLocationEditActivity::class.java).putExtra("care_id", "t2")
            val edit = Robolectric.buildActivity(FocusLocationEditActivity::class.java, intent).setup().get()
            // The saved price range loads asynchronously, so the filled maximum price marks that
            // the entry has arrived.
            assertTrue(TestBackend.idleUntil { edit.findViewById<TextView>(R.id.et_price_max).text.toString() == "6000" })
            // A saved subway id is shown as its station's name.
            assertEquals("南京西路站", edit.findViewById<TextView>(R.id.tv_filter_location).text.toString())
            edit.findViewById<View>(R.id.ll_where_looking_for).performClick()
            val left = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_middle).adapter as BaseQuickAdapter<*, *>
            // With a subway pick saved, the sheet opens on the subway lines instead of the
            // districts.
            assertEquals("2号线", (left.data[0] as com.gardevik.base.entity.AreaDataEntity).name.toString())
            ShadowDialog.getLatestDialog().dismiss()

            edit.findViewById<View>(R.id.tv_save_edit).performClick()
            assertTrue(TestBackend.idleUntil { edit.isFinishing })
            // The seeded object itself is read, so this passes only if the save updates that
            // object in place with the same station id.
            assertEquals("[\"2101\"]", saved.asJsonObject.get("subway_ids").toString())
        } finally {
            server.array("care_conditions").remove(saved)
        }
    }

    @Test
    fun aHouseCollectedOnItsDetailIsListedUnderCollectedHouses() {
        com.elvalio.baseui.toast.ToastUtil.init(app)
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The house detail is opened through its route with house_id 9001, and the intent the host
        // fired is used to build it.
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9001") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val collect = detail.findViewById<TextView>(com.gardevik.homemodule.R.id.tvCollect)
        // Waits for the house's title, so the collect button acts on a house that has loaded.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(com.gardevik.homemodule.R.id.tv_house_title)?.text?.toString() == "静安寺 精装一室户" })
        collect.performClick()
        // The button's text changes only after the backend has accepted the collect.
        assertTrue(TestBackend.idleUntil { collect.text.toString() == "已关注" })

        val collected = openTrace().page<CollectHouseFragment>(1)
        val list = collected.requireView().findViewById<RecyclerView>(R.id.rvCollectHouse)
        // any is used because the position of the newly collected house in the list is not fixed.
        assertTrue(TestBackend.idleUntil { rows(list).filterIsInstance<HouseResBean>().any { it.house_id == "9001" } })
    }
}
