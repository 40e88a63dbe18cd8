/*
 * Tests the for-sale listing reached by the sellHouseListPage route. The first test checks that
 * the only row is the sale house and that tapping it starts HouseForSaleDetailActivity with its
 * house_id. The second builds city 3401 on the server with one subway line and two cloned sale
 * houses, and lets MainActivity store that city's lines and stations through GreenDao. It then
 * picks the whole line in the metro filter and expects only the house tied to the line's station
 * to remain. The store must be filled before the listing opens, because the filter's rows are read
 * as Sub items.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import app.util2.CityUtils
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.base.greendao.Sub
import com.gardevik.hire.main.MainActivity
import com.gardevik.homemodule.R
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
class HouseForSaleListingActivityTest {

    @Test
    fun theListShowsOnlyHousesOnSaleAndOpensTheirDetail() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app).obj("sessions").addProperty("ut-sale-list", "1001")
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("ut", "ut-sale-list").putString("user_id", "1001").commit()

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(caller, "/OARHouseModule/sellHouseListPage")
        val listing = Robolectric.buildActivity(HouseForSaleListingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val houses = listing.findViewById<RecyclerView>(R.id.rvHouses)
        // One row of data (the adapter adds its load-more footer after it).
        assertTrue(TestBackend.idleUntil { (houses.adapter as BaseQuickAdapter<*, *>).data.size == 1 && houses.findViewHolderForAdapterPosition(0) != null })
        val row = houses.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("古北新区 2室2厅 南北通透", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("680", row.findViewById<TextView>(R.id.tvTotalPrice).text.toString())

        row.performClick()
        // The row click starts the detail itself, so the test inspects the intent instead of
        // building the activity.
        val detail = shadowOf(listing).nextStartedActivity
        assertEquals(HouseForSaleDetailActivity::class.java.name, detail.component?.className)
        assertEquals("9101", detail.getStringExtra("house_id"))
    }

    @Test
    fun aWholeLinePickedUnderMetroKeepsItsHouses() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // A city of its own with one line and two houses on sale, one near the line's station.
        CityUtils.setCurrentCityId("3401")
        server.array("trace_subways").add(JsonParser.parseString(
            """{"id": "3421", "fid": "0", "city_id": "3401", "name": "1号线", "sub": [{"id": "342101", "fid": "3421", "city_id": "3401", "name": "一站"}]}""").asJsonObject)
        // Each pair gives a new house id and its subway_id. Only 34901 is tied to 342101, the
        // station of 1号线.
        for ((id, station) in listOf("34901" to "342101", "34902" to "")) {
            // Each new house is a deep copy of 9101's record with only id, city and subway_id
            // replaced. It keeps 9101's other fields, and the original record is left untouched.
            server.array("houses").add(server.array("houses").map { it.asJsonObject }.first { it.get("house_id").asString == "9101" }.deepCopy().apply {
                addProperty("house_id", id); addProperty("city_id", "3401"); addProperty("subway_id", station)
            })
            // The sale detail entry is copied as well, keyed by the new id.
            server.obj("sale_houses").add(id, server.obj("sale_houses").get("9101").deepCopy())
        }
        // The home page (MainActivity's first tab) fetches and stores the city's lines and stations.
        val store = GreenDaoManager.getInstance().init(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // This waits until stations whose fid is 3421, the line's id, are in the store. The metro
        // filter needs them.
        assertTrue(TestBackend.idleUntil { store.obtainSubSet("fid", "3421").isNotEmpty() })

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(caller, "/OARHouseModule/sellHouseListPage")
        val listing = Robolectric.buildActivity(HouseForSaleListingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The ids are sorted, so the checks do not depend on the order of the listing.
        val rows = { (listing.findViewById<RecyclerView>(R.id.rvHouses).adapter as BaseQuickAdapter<*, *>).data.map { (it as HouseResBean).house_id.orEmpty() }.sorted() }
        assertTrue(TestBackend.idleUntil { rows() == listOf("34901", "34902") })

        // 地铁 › 1号线 › 不限 (the whole line), 确定.
        listing.findViewById<View>(R.id.house_filter_metro).performClick()
        val sheet = listing.findViewById<ViewGroup>(R.id.fl_house_filter)
        val lines = sheet.findViewById<ListView>(R.id.lv_level_two)
        // The line is found by name, so its position in the adapter does not matter.
        val line = (0 until lines.adapter.count).first { (lines.adapter.getItem(it) as Sub).name == "1号线" }
        // performItemClick needs a row view, and getView builds one without a layout pass.
        lines.performItemClick(lines.adapter.getView(line, null, lines), line, 0)
        val stations = sheet.findViewById<ListView>(R.id.lv_level_three)
        // Position 0 of the station list is the whole-line row.
        stations.performItemClick(stations.adapter.getView(0, null, stations), 0, 0)
        sheet.findViewById<View>(R.id.filter_sure).performClick()
        // Only 34901 stays, the house placed on the line's station 342101.
        assertTrue(TestBackend.idleUntil { rows() == listOf("34901") })
    }
}
