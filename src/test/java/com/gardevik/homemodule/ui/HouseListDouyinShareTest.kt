/*
 * Opens the rent search list for 徐家汇 in city 1 and checks that house 9002's row shows its
 * tvSendTiktok view as visible.
 */
package com.gardevik.homemodule.ui

import android.content.Intent
import android.view.View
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
class HouseListDouyinShareTest {

    @Test
    fun aHouseWithAVideoShowsItsDouyinShareInTheList() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        CityUtils.setCurrentCityId("1")
        val intent = Intent(app, HouseResActivity::class.java).putExtra("keyword", "徐家汇").putExtra("searchStr", "徐家汇")
        val activity = Robolectric.buildActivity(HouseResActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvHouseList)
        // House 9002 has a video to send (as its detail's 发抖音).
        val row = {
            val position = (list.adapter as HomeHouseListAdapter).data.indexOfFirst { (it as? HouseResBean)?.house_id == "9002" }
            if (position < 0) null else list.findViewHolderForAdapterPosition(position)
        }
        assertTrue(TestBackend.idleUntil { row() != null })
        // The visibility is read from the row's own view holder, so it reflects what the adapter
        // bound for 9002.
        assertEquals(View.VISIBLE, row()!!.itemView.findViewById<View>(R.id.tvSendTiktok).visibility)
    }
}
