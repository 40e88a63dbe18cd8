/*
 * Robolectric tests for the list of houses under protection. The first goes from MainActivity's
 * mine tab into HousesUnderProtectionActivity and releases the one protection that still lasts. It
 * then checks that the adapter empties and that no entry for house 3001 is left in the server's
 * hidden_houses array. The second sends a page of protected houses, tags included, through a
 * parcelled Bundle.
 */
package com.gardevik.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.dialog.BltMessageDialog
import com.gardevik.base.entity.HouseLabel
import com.gardevik.hire.main.MainActivity
import com.gardevik.user.MineFragment
import com.gardevik.user.R
import com.gardevik.user.entity.HouseListBean
import com.gardevik.user.entity.HouseResBean
import com.gardevik.user.adapter.MineSectionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HousesUnderProtectionActivityTest {

    @Test
    fun theMineTabListsTheProtectedHousesAndOneIsReleased() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-protect", "1001")
        // The targetFragment extra makes MainActivity open on its mine fragment, which is then
        // looked up by the tag "mine".
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_mine_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.findFragmentByTag("mine") as MineFragment
        val sections = mine.binding.rvSection.adapter as MineSectionAdapter
        // The protection section is found by its icon resource name rather than by position, both
        // here and in the click below.
        assertTrue(TestBackend.idleUntil { sections.data.any { it.section_icon_res == "ic_mine_protect" } })
        SystemClock.sleep(400)
        // Calls the fragment's item click handler directly, with no view, at the index of the
        // protection section.
        mine.onItemClick(sections, null, sections.data.indexOfFirst { it.section_icon_res == "ic_mine_protect" })
        val started = shadowOf(main).nextStartedActivity
        assertEquals(HousesUnderProtectionActivity::class.java.name, started.component?.className)

        // Built from the captured intent, so the activity gets whatever extras the mine tab put on
        // it.
        val screen = Robolectric.buildActivity(HousesUnderProtectionActivity::class.java, started).setup().get()
        // Only the protection that still lasts is listed (the list is back in the window once loaded).
        assertTrue(TestBackend.idleUntil { (screen.findViewById<RecyclerView>(R.id.rvHouses)?.adapter as BaseQuickAdapter<*, *>?)?.data?.size == 1 })
        val list = screen.findViewById<RecyclerView>(R.id.rvHouses)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Measured and laid out by hand at 1080 by 1920, so the first row's view holder exists for
        // the lookup below.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(TestBackend.idleUntil { screen.supportFragmentManager.fragments.any { it is BltMessageDialog } })
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        // Calls the dialog's select listener with index 0, which goes ahead with the release, as
        // the two checks after it confirm.
        dialog.selectListener.onSelect(dialog, 0)
        assertTrue(TestBackend.idleUntil { adapter.data.isEmpty() })
        // The release is checked on the server as well: no hidden_houses entry names house 3001.
        assertTrue(server.array("hidden_houses").none { it.asJsonObject.get("house_id").asString == "3001" })
    }

    @Test
    fun aPageOfProtectedHousesTravelsInABundle() {
        val house = HouseResBean().apply {
            house_id = "3001"
            house_tags = arrayListOf(HouseLabel().apply { text = "近地铁" })
        }
        val parcel = Parcel.obtain()
        // The Bundle is written to a Parcel and read back, so the page and its HouseLabel list
        // really go through serialization.
        Bundle().apply { putSerializable("page", HouseListBean().apply { list = arrayListOf(house) }) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val page = parcel.readBundle(javaClass.classLoader)!!.getSerializable("page") as HouseListBean
        parcel.recycle()
        assertEquals("3001", page.list[0].house_id)
        assertEquals("近地铁", page.list[0].house_tags!![0].text)
    }
}
