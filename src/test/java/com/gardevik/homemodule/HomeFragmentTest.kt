package com.gardevik.homemodule

import androidx.recyclerview.widget.RecyclerView
import app.util2.CityUtils
import backend.TestBackend
import com.gardevik.hire.main.MainActivity
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.dialog.VipChargeDiscountDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun homeTabShowsTheCitysHousesNewestFirstAndItsPopup() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        CityUtils.setCurrentCityId("1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvHouseList)
        val adapter = list.adapter as HomeHouseListAdapter

        assertTrue(TestBackend.idleUntil { adapter.data.size == 3 })
        assertEquals(listOf("9002", "9001", "9003"), adapter.data.map { (it as HouseResBean).house_id })
        // The city's one popup of type "1" comes up as the image popup.
        assertTrue(TestBackend.idleUntil { home.childFragmentManager.findFragmentByTag("popup") is VipChargeDiscountDialog })
    }
}
