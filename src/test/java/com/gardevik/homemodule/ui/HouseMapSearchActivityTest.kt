/*
 * Robolectric tests of HouseMapSearchActivity, where privacy consent and city 1 are set up before
 * the screen is built, either through openInCityOne or by hand when a test needs sign-in, location
 * permissions or extras. House data comes from the shared TestBackend, which one test extends and
 * then restores in a finally block. SDK answers such as reverse geocodes, bus line results and
 * locations are fed straight to the activity's listener methods; one test swaps the implementation
 * inside the second GeocodeSearch so that a location's lookup is answered at once. The checks then
 * read the activity's fields (houseList, filterPopup, evraRen, busMarker) or its views.
 */
package com.gardevik.homemodule.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineResult
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.geocoder.StreetNumber
import com.amap.api.services.interfaces.IGeocodeSearch
import java.lang.reflect.Proxy
import com.elvalio.baseui.toast.ToastUtil
import app.navigation.Router
import app.util2.CityUtils
import backend.TestBackend
import city.dialog.MapUtils
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HouseMapSearchActivityTest {

    /** The map screen opened with no extras, privacy agreed, in city 1. */
    private fun openInCityOne(): HouseMapSearchActivity {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        MapUtils.agreePrivacy(app)
        CityUtils.setCurrentCityId("1")
        return Robolectric.buildActivity(HouseMapSearchActivity::class.java, Intent(app, HouseMapSearchActivity::class.java)).setup().get()
    }

    @Test
    fun theMapOpenedFromTheHouseDetailListsTheHousesOfItsSubdistrict() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // As the start does once the privacy consent is given; the map's SDKs refuse to work before.
        MapUtils.agreePrivacy(app)
        // The token "map-test" is registered in the backend's sessions for user 1001, and the same
        // pair is written to the "user" preferences, so the app and the backend agree on who is
        // signed in.
        server.obj("sessions").addProperty("map-test", "1001")
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
            .putString("user_id", "1001").putString("ut", "map-test").commit()
        CityUtils.setCurrentCityId("1")
        // The test grants location permissions and enables the GPS provider so the map screen can
        // start locating.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The detail screen is opened through the Router path, and the intent the host recorded is
        // then used to build the screen.
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The safe calls allow polling before the detail layout has the title view or its text.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "徐家汇 两室一厅" })
        // Tapping the subdistrict rating starts the map with the house's subdistrict_id, which
        // must be "7002".
        detail.findViewById<TextView>(R.id.tvStarLevelDetail).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals("7002", intent.getStringExtra("subdistrict_id"))
        val map = Robolectric.buildActivity(HouseMapSearchActivity::class.java, intent).setup().get()
        // The houses of the detail's subdistrict, newest first.
        assertTrue(TestBackend.idleUntil { map.houseList.isNotEmpty() })
        assertEquals(listOf("9002", "9003"), map.houseList.map { it.house_id })
        // Their sheet slides up over the map (a later answer may restart the slide).
        val sheet = map.findViewById<View>(R.id.rl_map_house)
        assertTrue(TestBackend.idleUntil {
            // Each poll moves the main looper clock forward by 400 ms so the sheet's slide can
            // finish before translationY reaches 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            sheet.visibility == View.VISIBLE && sheet.translationY == 0f
        })
    }

    @Test
    fun theFilterPopupsConfirmButtonClosesIt() {
        val map = openInCityOne()
        map.findViewById<View>(R.id.iv_house_filter).performClick()
        // filterPopup is created by the filter button's tap, so the non-null assertion holds only
        // after performClick.
        val popup = map.filterPopup!!
        assertTrue(popup.isShowing)

        popup.contentView.findViewById<View>(R.id.tv_complete).performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun scrollingToTheEndOfTheHouseListLoadsTheSubdistrictsNextPage() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        MapUtils.agreePrivacy(app)
        CityUtils.setCurrentCityId("1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Eleven more houses in 汇嘉园 (7002), older than its two: thirteen, two pages of ten.
        val houses = server.array("houses")
        val model = houses.map { it.asJsonObject }.first { it.get("house_id").asString == "9002" }
        val added = (1..11).map { n -> model.deepCopy().also { it.addProperty("house_id", "97%02d".format(n)); it.addProperty("publish_time", "2026-11-%02d".format(n)) } }
        added.forEach { houses.add(it) }
        try {
            val intent = Intent(app, HouseMapSearchActivity::class.java).putExtra("latitude", "31.19").putExtra("longitude", "121.43")
                .putExtra("subdistrict_id", "7002").putExtra("subdistrict_name", "汇嘉园")
            val map = Robolectric.buildActivity(HouseMapSearchActivity::class.java, intent).setup().get()
            assertTrue(TestBackend.idleUntil { map.houseList.size == 10 })

            val list = map.findViewById<RecyclerView>(R.id.rv_house_list)
            // Scrolling to the last item is what requests the next page; thirteen houses make the
            // second page three long.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            assertTrue(TestBackend.idleUntil { map.houseList.size == 13 })
            assertEquals(listOf("9703", "9702", "9701"), map.houseList.drop(10).map { it.house_id })
        } finally {
            // The copies are removed even if an assertion fails, because the backend's houses
            // array is shared with other tests.
            added.forEach { houses.remove(it) }
        }
    }

    @Test
    fun aPickInTheFilterPopupReplacesTheOtherPickOfItsGroupAndReachesTheFilter() {
        val map = openInCityOne()
        // The popup's tags, as the filter button shows them.
        val popup = map.filterPopup!!.contentView
        // Two picks each in the house type, hire type and rent groups, plus one tag, are tapped in
        // order, so the second pick of each group must replace the first.
        listOf(R.id.tv_house_type_one, R.id.tv_house_type_two, R.id.tv_type_one, R.id.tv_type_two,
            R.id.tv_rent_five, R.id.tv_rent_seven, R.id.tv_tag_four_two).forEach { popup.findViewById<View>(it).performClick() }
        // The first pick of each group is let go.
        assertEquals(listOf("0", "1", "0", "1", "0", "1"), listOf(R.id.tv_house_type_one, R.id.tv_house_type_two, R.id.tv_type_one,
            R.id.tv_type_two, R.id.tv_rent_five, R.id.tv_rent_seven).map { popup.findViewById<View>(it).tag })

        popup.findViewById<View>(R.id.tv_complete).performClick()
        // 二室, 整租, 2000-3000 and 电梯 (not 精装修).
        val filter = map.evraRen
        assertEquals(listOf("2", "1", "2000", "3000", "1", "0"),
            listOf(filter.house_type, filter.hire_way, filter.start_price, filter.end_price, filter.is_elevator, filter.is_jingzhuang))
    }

    @Test
    fun aReverseGeocodeThatFailsKeepsTheShownAddress() {
        ToastUtil.init(RuntimeEnvironment.getApplication())
        val map = openInCityOne()
        val shown = map.findViewById<TextView>(R.id.tv_my_location_address).text.toString()

        // No network: the search SDK answers its listener with the error code and no result.
        (map as GeocodeSearch.OnGeocodeSearchListener).onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION)
        assertEquals(shown, map.findViewById<TextView>(R.id.tv_my_location_address).text.toString())
    }

    @Test
    fun aBusLineFoundForTheSearchedStationMarksThatStationOnTheMap() {
        val map = openInCityOne()
        // The line search started for the station 南京西路 answers with its line.
        map.currentStationName = "南京西路"
        map.busLineQuery = BusLineQuery("2号线", BusLineQuery.SearchType.BY_LINE_NAME, "上海市")
        val line = BusLineItem().apply {
            busLineName = "地铁2号线"
            busStations = listOf("人民广场" to LatLonPoint(31.233, 121.475), "南京西路" to LatLonPoint(31.229, 121.459), "静安寺" to LatLonPoint(31.223, 121.445))
                .map { (name, point) -> BusStationItem().apply { busStationName = name; latLonPoint = point } }
        }
        // Only the station named 南京西路 matches, so the marker must sit at its point, 31.229 and
        // 121.459, not at either neighbour.
        map.onBusLineSearched(BusLineResult.createPagedResult(map.busLineQuery, 1, emptyList(), emptyList(), arrayListOf(line)), AMapException.CODE_AMAP_SUCCESS)
        assertEquals(LatLng(31.229, 121.459), map.busMarker?.position)
    }

    @Test
    fun aLocatedAddressNamingNeitherItsStreetNumberNorItsTownshipShowsTheStreetAndNumber() {
        val map = openInCityOne()
        val address = RegeocodeAddress().apply {
            formatAddress = "上海市徐汇区徐家汇公园"
            township = "徐家汇街道"
            neighborhood = ""
            building = ""
            streetNumber = StreetNumber().apply { street = "肇嘉浜路"; number = "1111号" }
        }
        // The map's second geocoder answers at once with that address.
        var listener: GeocodeSearch.OnGeocodeSearchListener? = null
        // Reflection replaces the IGeocodeSearch inside geocodeSearch2 with a proxy that keeps the
        // registered listener and answers getFromLocationAsyn synchronously with the address
        // above.
        GeocodeSearch::class.java.declaredFields.first { it.type == IGeocodeSearch::class.java }.apply { isAccessible = true }
            .set(map.geocodeSearch2, Proxy.newProxyInstance(IGeocodeSearch::class.java.classLoader, arrayOf(IGeocodeSearch::class.java)) { _, method, args ->
                when (method.name) {
                    "setOnGeocodeSearchListener" -> listener = args[0] as GeocodeSearch.OnGeocodeSearchListener
                    "getFromLocationAsyn" -> listener!!.onRegeocodeSearched(RegeocodeResult(args[0] as RegeocodeQuery, address), 1000)
                }
                // Every proxied method returns null, which only the two handled calls and the void
                // setters here rely on.
                null
            })
        // The location change starts the reverse geocode on geocodeSearch2, which the proxy
        // answers before this call returns.
        map.onLocationChanged(AMapLocation("gps").apply { latitude = 31.19; longitude = 121.44 })
        // Neighborhood and building are empty, so the text uses street plus number, 肇嘉浜路1111号,
        // after "地点：" and a no-break space, and uses neither formatAddress nor township.
        assertEquals("地点：\u00a0肇嘉浜路1111号", map.findViewById<TextView>(R.id.tv_my_location_address).text.toString())
    }
}
