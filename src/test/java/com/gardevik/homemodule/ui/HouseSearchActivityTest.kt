/*
 * Drives the path from the home page to house results under Robolectric against TestBackend. The
 * home title opens the search screen. Typed text then either fills a suggestion list, whose tap
 * starts the house list, or a press of the search button starts the house list directly. Each test
 * points the app at TestBackend and sets the current city id before building MainActivity, since
 * the home page reads both as it starts. Answers arrive asynchronously, so checks on loaded lists
 * wait through TestBackend.idleUntil, which returns whether its condition became true.
 */
package com.gardevik.homemodule.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.CityUtils
import backend.TestBackend
import com.gardevik.hire.main.MainActivity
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
class HouseSearchActivityTest {

    @Test
    fun searchFromTheHomeTitleSuggestsPlacesAndOpensTheirHouseList() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        CityUtils.setCurrentCityId("1")
        // setup() runs create, start and resume, so the home page is fully up before its title is
        // clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tvSearchContent).performClick()
        // nextStartedActivity pops the intent the click queued. It is handed unchanged to the
        // search screen, so that screen gets the same extras it would get in the app.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(HouseSearchActivity::class.java.name, open.component?.className)

        val search = Robolectric.buildActivity(HouseSearchActivity::class.java, open).setup().get()
        search.findViewById<EditText>(R.id.et_house_search).setText("静安")
        val suggestions = search.findViewById<ListView>(R.id.lv_associated_list)
        // The count must reach exactly 1, the single suggestion for the typed place. A missing
        // adapter counts as 0, so polling goes on until the answer has filled the list.
        assertTrue(TestBackend.idleUntil { (suggestions.adapter?.count ?: 0) == 1 })

        // The place's search parameters go to the house list as its extras.
        suggestions.performItemClick(null, 0, 0)
        val result: Intent = shadowOf(search).nextStartedActivity
        assertEquals(HouseResActivity::class.java.name, result.component?.className)
        assertEquals("静安", result.getStringExtra("keyword"))
    }

    @Test
    fun aKeywordWithNoHouseShowsTheRecommendedHouses() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // The added house is in city 2401, which the next lines make the current city, so the
        // recommended list for that city holds exactly this row.
        TestBackend.server.array("houses").add(JsonParser.parseString("""{"house_id": "92401", "city_id": "2401",
            "house_title": "世纪公园 两室一厅", "house_desc": "南北通透", "house_address_desc": "浦东新区锦绣路",
            "month_rent": "7200", "publish_time": "2026-12-12", "is_has_video": "0"}"""))
        CityUtils.setCurrentCityId("2401")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tvSearchContent).performClick()
        val search = Robolectric.buildActivity(HouseSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.et_house_search).setText("火星小区")
        search.findViewById<View>(R.id.btnSearch).performClick()

        // No house holds 火星小区: the list shows the keyword and goes on with the city's houses.
        val list = Robolectric.buildActivity(HouseResActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        // A lambda, so the adapter's data is read afresh on each poll once results arrive;
        // filterIsInstance drops any row that is not a HouseResBean.
        val rows = { (list.findViewById<RecyclerView>(R.id.rvHouseList).adapter as HomeHouseListAdapter).data.filterIsInstance<HouseResBean>() }
        assertTrue(TestBackend.idleUntil { rows().map { it.house_id } == listOf("92401") })
        assertEquals("火星小区", list.findViewById<TextView>(R.id.house_search).text.toString())
    }
}
