/*
 * Seeds three usage records dated the first of the current month: two types for user 1001 and one
 * for user 1002. It then opens the usage records screen from the mine tab. The page for record
 * type 1 must list only 1001's type-1 record. This shows that records are filtered by the
 * signed-in user and by type, and that a record from this month is listed on the screen's first
 * load.
 */
package com.gardevik.user.ui

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import app.util2.DateWheelUtil
import backend.TestBackend
import com.gardevik.hire.main.MainActivity
import com.gardevik.user.MineFragment
import com.gardevik.user.R
import com.gardevik.user.adapter.MineSectionAdapter
import com.gardevik.user.adapter.VipUsageRecordAdapter
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipUseActivityTest {

    @Test
    fun theMineTabOpensTheUsageRecordsOfThisMonthForTheFirstType() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-vip-usage", "1001")
        // Current year and month, so each on_create falls on that month's first day at 08:00.
        val month = DateWheelUtil.formatToday("yyyy-MM")
        // Each Triple destructures into user, type and the change text used to tell the records
        // apart.
        for ((user, type, text) in listOf(Triple("1001", "1", "本月查看"), Triple("1001", "2", "本月保护"), Triple("1002", "1", "他人查看"))) {
            // The template is parsed into a JsonObject and added to the backend's live vip_usage
            // array.
            server.array("vip_usage").add(JsonParser.parseString(
                """{"user_id": "$user", "type": "$type", "on_create": "$month-01 08:00", "change_text": "$text", "change_house_cnt": "-1"}"""))
        }

        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_mine_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.findFragmentByTag("mine") as MineFragment
        val sections = mine.binding.rvSection.adapter as MineSectionAdapter
        assertTrue(TestBackend.idleUntil { sections.data.any { it.section_icon_res == "ic_mine_vip_record" } })
        // Moves the clock forward 400 ms before the tap, as SettingActivityTest does.
        SystemClock.sleep(400)
        // The usage section is found by its icon name and clicked directly with a null view.
        mine.onItemClick(sections, null, sections.data.indexOfFirst { it.section_icon_res == "ic_mine_vip_record" })
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VipUseActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(VipUseActivity::class.java, started).setup().get()
        // A lambda so the fragment list is re-read on each poll; pages may be added after the
        // activity is set up.
        val page = { screen.supportFragmentManager.fragments.filterIsInstance<VipUseFragment>().firstOrNull { it.recordType == 1 } }
        // Null-safe throughout, so polling before the page, its view or its data exists just
        // yields false.
        assertTrue(TestBackend.idleUntil { (page()?.view?.findViewById<RecyclerView>(R.id.rvRecord)?.adapter as VipUsageRecordAdapter?)?.data?.isNotEmpty() == true })
        val adapter = page()!!.requireView().findViewById<RecyclerView>(R.id.rvRecord).adapter as VipUsageRecordAdapter
        // Excludes both the type-2 record and the other user's record.
        assertEquals(listOf("本月查看"), adapter.data.map { it.change_text })
    }
}
