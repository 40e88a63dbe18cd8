/*
 * A single Robolectric test of HouseMapHouseListAdapter.addHouseLabels. It attaches the adapter to
 * a RecyclerView and calls addHouseLabels twice on one LinearLayout, as a recycled row would be
 * rebound. Labels from the first house must not stay behind when the second house has no tags.
 */
package com.gardevik.homemodule.ui.housemap.adapter

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.entity.HouseLabel
import com.gardevik.homemodule.bean.HouseResBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HouseMapHouseListAdapterTest {

    @Test
    fun aRowBoundToAHouseWithoutTagsShowsNoLabelsOfTheHouseBefore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = HouseMapHouseListAdapter()
        // The adapter is attached to a RecyclerView with a layout manager so it is set up as it
        // would be inside a list before its label method is called.
        RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }.adapter = adapter
        val labels = LinearLayout(activity)

        // One tag gives exactly one child view in the label container.
        adapter.addHouseLabels(HouseResBean(house_tags = mutableListOf(HouseLabel().apply { text = "近地铁" })), labels)
        assertEquals(1, labels.childCount)
        // The same row, recycled for a house that has no tags.
        adapter.addHouseLabels(HouseResBean(house_tags = mutableListOf()), labels)
        // Zero children means the label from the earlier bind was removed, not just left in place,
        // when the new house had an empty tag list.
        assertEquals(0, labels.childCount)
    }
}
