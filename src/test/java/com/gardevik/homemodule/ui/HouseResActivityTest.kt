/*
 * Exercises the rent list HouseResActivity in city 1 against TestBackend: keyword search, the
 * rent, location and more filters, opening a detail, and the recommended houses that follow a
 * short result. openList opens the list with no search and waits for its three houses. pickArea
 * stores 静安区 and 静安寺 in the GreenDao area store before opening the list, then picks a row under 位置
 * and confirms. A row with is_first_res starts the recommendations, so most checks keep only the
 * rows before it. Filter popups are read inside filter_ll, which has no children once a filter is
 * confirmed.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.CityUtils
import backend.TestBackend
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseResBean
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HouseResActivityTest {

    @Test
    fun houseListShowsTheCitysHousesMatchingTheKeyword() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        CityUtils.setCurrentCityId("1")
        val intent = Intent(app, HouseResActivity::class.java).putExtra("keyword", "静安").putExtra("searchStr", "静安寺")
        val activity = Robolectric.buildActivity(HouseResActivity::class.java, intent).setup().get()
        // The loading view stands in the list's place until the answer arrives.
        val list = { activity.findViewById<RecyclerView>(R.id.rvHouseList) }

        assertTrue(TestBackend.idleUntil { (list()?.adapter as? HomeHouseListAdapter)?.data?.isNotEmpty() == true })
        val houses = (list().adapter as HomeHouseListAdapter).data.filterIsInstance<HouseResBean>()
        // The recommended houses may already go on after them, from the first under its header.
        assertEquals(listOf("9001"), houses.takeWhile { !it.is_first_res }.map { it.house_id })
    }

    @Test
    fun theRentFilterOpensFiltersTheListAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        CityUtils.setCurrentCityId("1")
        val (activity, rows) = openList()
        val houses = { rows().map { it.house_id } }

        activity.findViewById<View>(R.id.house_filter_rent).performClick()
        val popup = activity.findViewById<LinearLayout>(R.id.filter_ll)
        popup.findViewById<EditText>(R.id.etRentMin).setText("5000")
        popup.findViewById<EditText>(R.id.etRentMax).setText("9000")
        popup.findViewById<View>(R.id.tvConfirm).performClick()
        // Zero children in filter_ll shows the popup has closed.
        assertEquals(0, popup.childCount)
        // The tab label shows the chosen range as min-max.
        assertEquals("5000-9000", activity.findViewById<TextView>(R.id.tv_house_filter_rent).text.toString())
        // With rent between 5000 and 9000, 9002 and 9001 remain, in that order.
        assertTrue(TestBackend.idleUntil { houses() == listOf("9002", "9001") })
    }

    @Test
    fun anAreaPickedUnderLocationNarrowsTheList() {
        // 位置 › 静安区 (checked first) › 静安寺 (after 全静安区), 确定.
        val (activity, rows) = pickArea(1)
        assertEquals("静安寺", activity.findViewById<TextView>(R.id.tv_house_filter_area).text.toString())
        assertTrue(TestBackend.idleUntil { rows().takeWhile { !it.is_first_res }.map { it.house_id } == listOf("9001") })
    }

    @Test
    fun theWholeDistrictPickedUnderLocationKeepsItsHouses() {
        // 位置 › 静安区 › 全静安区 (the first row), 确定: the district's houses.
        val (_, rows) = pickArea(0)
        // Picking the whole district gives the same single house as picking 静安寺.
        assertTrue(TestBackend.idleUntil { rows().takeWhile { !it.is_first_res }.map { it.house_id } == listOf("9001") })
    }

    /** The rent list of city 1 opened with no search, once its three houses show; with a reader of its house rows. */
    private fun openList(): Pair<HouseResActivity, () -> List<HouseResBean>> {
        // An intent with no keyword extras opens the list with no search.
        val activity = Robolectric.buildActivity(HouseResActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HouseResActivity::class.java)).setup().get()
        val rows = { (activity.findViewById<RecyclerView>(R.id.rvHouseList).adapter as HomeHouseListAdapter).data.filterIsInstance<HouseResBean>() }
        // Three rows is the full city list, so the first page has loaded before any filter is
        // used.
        assertTrue(TestBackend.idleUntil { rows().size == 3 })
        return activity to rows
    }

    /** The rent list of city 1 with its district 静安区 and area 静安寺 stored as the home page stores them; under 位置 the row at [position] of 静安区's areas is picked and 确定 tapped. */
    private fun pickArea(position: Int): Pair<HouseResActivity, () -> List<HouseResBean>> {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        CityUtils.setCurrentCityId("1")
        val store = GreenDaoManager.getInstance().init(app)
        // Removing the city's areas first leaves only the two rows inserted here, so the row
        // positions are known.
        store.deleteAreaByCityId("1")
        store.insert(Area(null, "11", "1", "1", "静安区", false, "0", "0"))
        // 静安寺 refers to 11, the first row's id, which puts it under 静安区.
        store.insert(Area(null, "1102", "1", "11", "静安寺", false, "0", "0"))
        val (activity, rows) = openList()
        activity.findViewById<View>(R.id.house_filter_area).performClick()
        val popup = activity.findViewById<LinearLayout>(R.id.filter_ll)
        val areas = popup.findViewById<RecyclerView>(R.id.rv_level_three)
        // The area RecyclerView is measured and laid out by hand at 720 by 900. Without a layout
        // pass, findViewHolderForAdapterPosition returns null.
        areas.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        areas.layout(0, 0, 720, 900)
        areas.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        popup.findViewById<View>(R.id.filter_sure).performClick()
        return activity to rows
    }

    @Test
    fun aSearchResultOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "res-detail", "1001")
        CityUtils.setCurrentCityId("1")
        val intent = Intent(app, HouseResActivity::class.java).putExtra("keyword", "静安").putExtra("searchStr", "静安寺")
        val activity = Robolectric.buildActivity(HouseResActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvHouseList)
        // Before the answer the adapter's empty view stands at position 0; wait for the house row.
        assertTrue(TestBackend.idleUntil { (list.adapter as HomeHouseListAdapter).data.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Building the detail from the captured intent and waiting for 9001's title shows that the
        // house id travels with the click.
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "静安寺 精装一室户" })
    }

    @Test
    fun aSearchWithFewHousesGoesOnWithTheRecommendedHouses() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        CityUtils.setCurrentCityId("1")
        val (activity, rows) = openList()

        activity.findViewById<View>(R.id.house_search).performClick()
        // The search screen is opened for a result. The result is handed back by hand with
        // receiveResult, since nothing finishes the search activity in the test.
        val open = shadowOf(activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(HouseSearchActivity::class.java, open.intent).setup().get()
        search.findViewById<EditText>(R.id.et_house_search).setText("静安")
        search.findViewById<View>(R.id.btnSearch).performClick()
        // resultIntent is the result HouseSearchActivity set when btnSearch was tapped.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)

        // 静安 finds one house, a short page: the list goes on with the city's recommended houses
        // other than those the search box's keyword (which the request sends) found, newest first,
        // the first one under the recommendation header.
        assertTrue(TestBackend.idleUntil { rows().map { it.house_id } == listOf("9001", "9002", "9003") })
        // 9002 is the first recommended row and carries is_first_res, right after the search's own
        // result 9001.
        assertTrue(rows()[1].is_first_res)
    }

    @Test
    fun theMoreFiltersShareLeavesTheSharedHouses() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        CityUtils.setCurrentCityId("1")
        val (activity, rows) = openList()

        // 筛选 › 类型 (the first section) › 合租 (its third option), 确定.
        activity.findViewById<View>(R.id.house_filter_more).performClick()
        val popup = activity.findViewById<LinearLayout>(R.id.filter_ll)
        val sections = popup.findViewById<ListView>(R.id.lv_filter_section)
        // getView builds section 0 without a layout pass, and the child at index 2 of its grid is
        // the option tapped.
        sections.adapter.getView(0, null, sections).findViewById<GridLayout>(R.id.gl_section_items).getChildAt(2).performClick()
        popup.findViewById<View>(R.id.btn_sure).performClick()
        // The list's own rows (any recommended ones come after the header) are the shared house.
        assertTrue(TestBackend.idleUntil { rows().takeWhile { !it.is_first_res }.map { it.house_id } == listOf("9003") })
    }

    @Test
    fun aSecondSearchForAKeywordWithNoHouseShowsTheRecommendedHousesAgain() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // City 2901 holds only this house. Since 火星小区 matches nothing, the list is made up of
        // recommendations, and 92901 is the only one.
        TestBackend.server.array("houses").add(JsonParser.parseString("""{"house_id": "92901", "city_id": "2901",
            "house_title": "前滩 一室户", "month_rent": "5200", "publish_time": "2026-12-13", "is_has_video": "0"}"""))
        CityUtils.setCurrentCityId("2901")
        val intent = Intent(app, HouseResActivity::class.java).putExtra("keyword", "火星小区").putExtra("searchStr", "火星小区")
        val activity = Robolectric.buildActivity(HouseResActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rvHouseList).adapter as HomeHouseListAdapter
        // filterIsInstance drops any data item that is not a house.
        val rows = { adapter.data.filterIsInstance<HouseResBean>().map { it.house_id } }
        assertTrue(TestBackend.idleUntil { rows() == listOf("92901") })
        // The current data list is kept so the later check can tell whether the adapter received a
        // new list.
        val first = adapter.data

        // The same keyword again from the list's own box: the recommended houses start over from page 1.
        activity.findViewById<View>(R.id.house_search).performClick()
        val open = shadowOf(activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(HouseSearchActivity::class.java, open.intent).setup().get()
        search.findViewById<EditText>(R.id.et_house_search).setText("火星小区")
        search.findViewById<View>(R.id.btnSearch).performClick()
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        // adapter.data !== first shows the list was replaced rather than kept. With 92901 again
        // the only row, the recommendations started over and were not appended.
        assertTrue(TestBackend.idleUntil { adapter.data !== first && rows() == listOf("92901") })
    }
}
