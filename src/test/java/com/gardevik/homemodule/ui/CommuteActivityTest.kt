/*
 * Exercises CommuteActivity reached through Router with the commute list route, under current city
 * 1. In the first test, the address picker's answer is fed back by hand through receiveResult, and
 * the house list must narrow when the transport changes. In the second, AddressChoiceActivity is
 * built from the intent the company row starts, and it must show a city name once the main looper
 * runs. Both build the commute screen from the intent the host recorded, so the route's extras
 * reach it as they would in the app.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppRoutes
import app.navigation.Router
import app.util2.AppPrefs
import app.util2.cache.CityCache
import app.util2.CityUtils
import backend.TestBackend
import city.AdcodeDao
import city.dialog.MapUtils
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.widget.CommuteTransportSelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommuteActivityTest {

    @Test
    fun theCommuteListHoldsTheHousesWithinTheTripOfTheChosenAddressAndTransport() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // Set before the screen is built, so the commute screen starts with city 1 as its current
        // city.
        CityUtils.setCurrentCityId("1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, AppRoutes.commuteFindHouseListPage)
        // Router.open only records the started intent on the shadowed host, and the screen is
        // built from that recorded intent.
        val commute = Robolectric.buildActivity(CommuteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val houses = commute.findViewById<RecyclerView>(R.id.rvHouse).adapter as HomeHouseListAdapter
        // A local function, so every wait re-reads the adapter's current data; the cast assumes
        // each entry is a HouseResBean.
        fun shownIds() = houses.data.map { (it as HouseResBean).house_id }

        // The company row opens the address picker; it answers a place near 静安花园 (7001), about 3 km from 汇嘉园 (7002).
        commute.findViewById<android.view.View>(R.id.llCompanyInfo).performClick()
        // nextStartedActivityForResult holds the request only if the company row asked for a
        // result. That request is what receiveResult answers next.
        val picker = shadowOf(commute).nextStartedActivityForResult
        assertEquals(AddressChoiceActivity::class.java.name, picker.intent.component!!.className)
        // lat and lon go in as strings, the same as place_name and city_code.
        shadowOf(commute).receiveResult(picker.intent, Activity.RESULT_OK, Intent()
            .putExtra("place_name", "静安区南京西路").putExtra("lat", "31.2200").putExtra("lon", "121.4450").putExtra("city_code", "310100"))
        assertEquals("静安区南京西路", commute.findViewById<TextView>(R.id.tvCompany).text.toString())
        // By bus, 30 minutes: all three houses of the two subdistricts, nearest first.
        assertTrue(TestBackend.idleUntil { shownIds() == listOf("9001", "9002", "9003") })

        // On foot, 30 minutes reach 2.5 km: only the house of 静安花园.
        val transports = commute.findViewById<CommuteTransportSelectorView>(R.id.transportSelectorView)
        // Child 3 of the selector is the walking option, as its label 步行 in the next assert
        // confirms.
        transports.getChildAt(3).performClick()
        assertEquals("步行", transports.getCurrentData())
        // Worked case: 2.5 km reach drops house 7002's subdistrict at about 3 km, so only 9001 of
        // 7001 is left.
        assertTrue(TestBackend.idleUntil { shownIds() == listOf("9001") })
    }

    @Test
    fun theCompanyAddressPickerOpensWhileLocationIsNotYetAllowed() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // As the start leaves it: privacy terms agreed, the cities' database and list in place.
        MapUtils.agreePrivacy(app)
        // The adcode database is copied from the app's assets, as the app start leaves it.
        AdcodeDao(app).copyFromAssets()
        AppPrefs.putString("city_list_data", app.resources.openRawResource(R.raw.chugefang_city_list).reader().readText())
        // The in-memory city cache is emptied, so no list from another test stays alongside the
        // city_list_data just stored.
        CityCache.cityList = ArrayList()
        CityUtils.setCurrentCityId("1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, AppRoutes.commuteFindHouseListPage)
        val commute = Robolectric.buildActivity(CommuteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        commute.findViewById<android.view.View>(R.id.llCompanyInfo).performClick()
        // The picker is built straight from the requested intent rather than answered, so its own
        // start-up, location included, runs in this test.
        val picker = Robolectric.buildActivity(AddressChoiceActivity::class.java, shadowOf(commute).nextStartedActivityForResult.intent).setup().get()

        // The permission is still being asked: the location answers no permission, and the city's centre stands in.
        shadowOf(Looper.getMainLooper()).idle()
        // 上海 is the city name expected for current city 1 when the location gives no place of its
        // own.
        assertEquals("上海", picker.findViewById<TextView>(R.id.tvCityName).text.toString())
    }
}
