package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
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
        val detail = shadowOf(listing).nextStartedActivity
        assertEquals(HouseForSaleDetailActivity::class.java.name, detail.component?.className)
        assertEquals("9101", detail.getStringExtra("house_id"))
    }
}
