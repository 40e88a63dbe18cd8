package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseResBean
import app.navigation.Router
import backend.TestBackend
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HouseDetailActivityTest {

    @Test
    fun theDetailOpenedAsAHouseListOpensItShowsTheHouseAndItsCollectIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        server.obj("sessions").addProperty("detail-test", "1001")
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
            .putString("user_id", "1001").putString("ut", "detail-test").commit()

        // As NearbyHouseList2Activity opens it: the house id and the list's extras through the route.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bundle = Bundle().apply {
            putString("house_id", "9002")
            putString("need_return_info", "附近房源")
            putString("position_info", "1-3")
            putString("entrance", "19")
        }
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", bundle)
        val intent = shadowOf(host).nextStartedActivity
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, intent).setup().get()
        assertEquals("附近房源", detail.needReturnInfo)
        assertEquals("1-3", detail.positionInfo)
        assertEquals("19", detail.entrance)

        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "徐家汇 两室一厅" })

        detail.findViewById<TextView>(R.id.tvCollect).performClick()
        assertTrue(TestBackend.idleUntil { server.array("house_collects").any { it.asJsonObject.get("user_id").asString == "1001" && it.asJsonObject.get("house_id").asString == "9002" } })
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tvCollect).text.toString() == "已关注" })
    }

    @Test
    fun theDetailsQuestionsAndMoreHousesOfItsSubdistrictComeFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "detail-more", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tv_faq_title).text.toString() == "房源提问(2)" })

        // 查看更多房源: the other houses of the subdistrict.
        detail.findViewById<View>(R.id.tvGetAllHouses).performClick()
        val more = Robolectric.buildActivity(NearbyHouseList2Activity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val adapter = more.findViewById<RecyclerView>(R.id.rvHouses).adapter as HomeHouseListAdapter
        assertTrue(TestBackend.idleUntil { adapter.data.map { (it as HouseResBean).house_id } == listOf("9003") })
    }
}
