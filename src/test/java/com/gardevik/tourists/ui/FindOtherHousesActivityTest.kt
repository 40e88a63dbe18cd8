/*
 * Seeds the TestBackend server with an agent, a grabbed copy of the first demand push, and a house
 * in city 9901, then signs in as that agent. It opens the push's detail screen and presses its
 * other-houses button. FindOtherHousesActivity must then list the city's houses, including the new
 * one, without any location fix. Map privacy consent and the current city are set before any
 * screen is built.
 */
package com.gardevik.tourists.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.CityUtils
import backend.TestBackend
import city.dialog.MapUtils
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PushCluesOtherHouseListAdapter
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FindOtherHousesActivityTest {

    @Test
    fun otherHousesOfTheTripAreListedFromTheStart() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        // Agreed at the start, as the app's setup does after the privacy dialog.
        MapUtils.agreePrivacy(app)
        CityUtils.setCurrentCityId("9901")
        server.array("users").add(JsonObject().apply { addProperty("user_id", "oth-1"); addProperty("nickname", "孙经纪") })
        // The push is a deep copy of the first one, so it keeps that push's fields while the id,
        // agent and status are replaced, and the original entry stays unchanged.
        server.array("demand_pushes").add(server.array("demand_pushes")[0].asJsonObject.deepCopy().apply {
            addProperty("push_id", "oth-7301"); addProperty("agent_id", "oth-1"); addProperty("status", "grabbed")
        })
        server.array("houses").add(JsonObject().apply {
            // Every house field is added as a string, and city_id equals the current city set
            // above, so the house belongs to the listed city.
            for ((key, value) in listOf("house_id" to "oth-9301", "city_id" to "9901", "subdistrict_id" to "7001", "house_title" to "静安寺 朝南一室户",
                "house_desc" to "近地铁", "house_address_desc" to "静安区常德路", "month_rent" to "5200", "publish_time" to "2026-12-15",
                "hire_way" to "1", "rooms" to "1", "house_main_image" to "img/house/oth-9301.png")) addProperty(key, value)
        })
        TestBackend.signIn(app, "t-oth-houses", "oth-1")

        // The trip's detail, then 找其他房源.
        val detail = Robolectric.buildActivity(PushCluesDetailActivity::class.java,
            Intent(app, PushCluesDetailActivity::class.java).putExtra("push_id", "oth-7301")).setup().get()
        // Waiting for the detail's houses ensures the push has loaded before its button is
        // pressed.
        assertTrue(TestBackend.idleUntil { detail.houseAdapter.data.isNotEmpty() })
        detail.findViewById<View>(R.id.tvOtherHouses).performClick()
        val opened = shadowOf(detail).nextStartedActivityForResult
        // The detail starts the other-houses screen for a result with request code 1.
        assertEquals(1, opened.requestCode)
        val screen = Robolectric.buildActivity(FindOtherHousesActivity::class.java, opened.intent).setup().get()

        // The city's houses are listed once the location answers (no fix here), the agent's new one among them.
        val adapter = screen.findViewById<RecyclerView>(R.id.rv_houses).adapter as PushCluesOtherHouseListAdapter
        assertTrue(TestBackend.idleUntil { adapter.data.isNotEmpty() })
        assertTrue(adapter.data.any { it.house_id == "oth-9301" && it.house_title == "静安寺 朝南一室户" })
    }
}
