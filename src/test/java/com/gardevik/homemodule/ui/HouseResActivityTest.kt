package com.gardevik.homemodule.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.util2.CityUtils
import backend.TestBackend
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseResBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        assertEquals(listOf("9001"), houses.map { it.house_id })
    }
}
