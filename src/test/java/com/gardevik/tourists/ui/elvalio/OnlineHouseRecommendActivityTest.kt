/*
 * Checks the recommend route: the screen lists the current city's houses, and sending one checked
 * house puts a record on the server for the group passed in the route. The test sets the city
 * before routing so the list is loaded for it, checks the first row, presses send, and waits for
 * the page to close. It then compares the server's last sending with the house that was checked.
 */
package com.gardevik.tourists.ui.elvalio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import app.util2.CityUtils
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HouseResBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlineHouseRecommendActivityTest {

    @Test
    fun theRecommendRouteSendsTheCheckedHouseIntoTheGroup() {
        val app = RuntimeEnvironment.getApplication()
        ToastUtil.init(app)
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-agent", "1001")
        // The city is set before the screen opens, so the house list is requested for this city.
        CityUtils.setCurrentCityId("1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The group id travels in the route's bundle and comes back on the server's record as
        // im_group_id.
        Router.openWithBundle(host, "/OARRenterSourceModule/checkInBltRecommendHouseListPage", Bundle().apply { putString("groupId", "g9201") })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OnlineHouseRecommendActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(OnlineHouseRecommendActivity::class.java, intent).setup().get()
        // The city's houses, as the house list gives them, once the list is back from the loading view.
        var list: RecyclerView? = null
        // The list is looked up again on each pass, because it may not be in the screen while the
        // loading view shows; the wait ends once its adapter holds three houses.
        assertTrue(TestBackend.idleUntil { list = screen.findViewById(R.id.rv_houses); (list?.adapter as BaseQuickAdapter<*, *>?)?.data?.size == 3 })
        val adapter = list!!.adapter as BaseQuickAdapter<*, *>
        list!!.measure(0, 0)
        list!!.layout(0, 0, 1080, 1920)
        // Ticking the first row's check box marks that house for sending.
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon_check_box).performClick()
        screen.findViewById<View>(R.id.btn_send).performClick()
        // The page closes once the server has kept the sending for the group.
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        // The newest record on the server is taken to be this test's sending.
        val sent = server.array("sent_houses").last().asJsonObject
        assertEquals("g9201", sent.get("im_group_id").asString)
        // The sending must hold exactly one house, the one in the first row.
        assertEquals(listOf((adapter.getItem(0) as HouseResBean).house_id), sent.getAsJsonArray("houses").map { it.asJsonObject.get("house_id").asString })
    }
}
