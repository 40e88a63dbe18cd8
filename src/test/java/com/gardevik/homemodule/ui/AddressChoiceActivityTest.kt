/*
 * Robolectric tests of AddressChoiceActivity in which location and reverse geocode answers are
 * delivered by calling the activity's listener methods directly. openPickerIn sets up state in a
 * fixed order before the screen is built: privacy consent, the city table from assets, the raw
 * city list in AppPrefs, an emptied CityCache and the current city. Each test then checks that a
 * failed, late or unmatched answer leaves the shown city as it was.
 */
package com.gardevik.homemodule.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.cache.CityCache
import backend.TestBackend
import city.AdcodeDao
import city.dialog.MapUtils
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.geocoder.StreetNumber
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AddressChoiceActivityTest {

    /** Opens the picker as the start leaves the app (privacy agreed, the cities in place), in [cityId]. */
    private fun openPickerIn(cityId: String): ActivityController<AddressChoiceActivity> {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // Consent is given before anything touches the map SDKs.
        MapUtils.agreePrivacy(app)
        AdcodeDao(app).copyFromAssets()
        // The city list is stored as text under "city_list_data", and CityCache is emptied next,
        // so the list left in memory by an earlier test is not used.
        AppPrefs.putString("city_list_data", app.resources.openRawResource(R.raw.chugefang_city_list).reader().readText())
        CityCache.cityList = ArrayList()
        CityUtils.setCurrentCityId(cityId)
        val controller = Robolectric.buildActivity(AddressChoiceActivity::class.java, Intent(app, AddressChoiceActivity::class.java)).setup()
        // Idling the main looper runs the work that setup posted, so the views hold their start
        // state before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun aReverseGeocodeThatFailsOrAnswersAfterThePickerClosedChangesNothing() {
        val controller = openPickerIn("1")
        val picker = controller.get()

        // No network: the search SDK answers its listener with the error code and no result.
        (picker as GeocodeSearch.OnGeocodeSearchListener).onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION)
        assertEquals("上海", picker.findViewById<TextView>(R.id.tvCityName).text.toString())

        // A camera move's answer comes in after the user has left the picker.
        controller.pause().stop().destroy()
        val address = RegeocodeAddress().apply {
            province = "上海市"
            city = "上海市"
            cityCode = "021"
            adCode = "310106"
            district = "静安区"
            neighborhood = "静安花园"
            streetNumber = StreetNumber().apply { street = "南京西路"; number = "1号" }
        }
        // No assertion follows: the test passes when a full result delivered to the destroyed
        // activity returns without throwing.
        picker.onRegeocodeSearched(RegeocodeResult(RegeocodeQuery(LatLonPoint(31.22, 121.445), 500f, GeocodeSearch.AMAP), address), 1000)
    }

    @Test
    fun aFailedLocationInACityMissingFromTheCityTableKeepsTheShownCity() {
        // A city the city list and the city table do not hold.
        val picker = openPickerIn("9999").get()
        val shown = picker.findViewById<TextView>(R.id.tvCityName).text.toString()

        // A location carrying a failure error code must not replace the city name that was shown
        // before it.
        picker.onLocationChanged(AMapLocation("gps").apply { errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION })
        assertEquals(shown, picker.findViewById<TextView>(R.id.tvCityName).text.toString())
    }
}
