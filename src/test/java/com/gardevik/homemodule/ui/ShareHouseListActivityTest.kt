/*
 * Opens the share-house list by its route from a bare caller activity and waits for houses to
 * load. It checks the first house by calling the adapter's child-click listener directly, so no
 * layout pass or view holder is needed. The counter text then reports one selected house. The
 * complete button must start the share preview with that house's id as the houseId extra.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.ShareHouseListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareHouseListActivityTest {

    @Test
    fun theCheckedHousesGoToTheSharePreview() {
        val app = RuntimeEnvironment.getApplication()
        ToastUtil.init(app)
        TestBackend.pointApp(app)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(caller, "/OARHouseModule/shareHouseListPage")
        val list = Robolectric.buildActivity(ShareHouseListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val adapter = { list.findViewById<RecyclerView>(R.id.rvHouseList).adapter as ShareHouseListAdapter }
        assertTrue(TestBackend.idleUntil { adapter().data.isNotEmpty() })

        // Position 0 is passed straight to the listener, as a tap on the first row's child view
        // would pass it.
        adapter().onItemChildClickListener.onItemChildClick(adapter(), list.findViewById(R.id.rvHouseList), 0)
        assertEquals("已选1套房源", list.findViewById<TextView>(R.id.tvNumSelHouse).text)
        list.findViewById<View>(R.id.tvComplete).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(ShareHousePreviewActivity::class.java.name, started.component?.className)
        // The adapter is read again after the click, and its first house id must equal the extra
        // the preview receives.
        assertEquals(adapter().data[0].house_id, started.getStringExtra("houseId"))
    }
}
