/*
 * Runs two Robolectric scenarios on the house detail screen against TestBackend. openDetail routes
 * to the detail from a plain host activity and waits for the expected title. shownDialogs picks
 * platform dialogs by a view id they contain, so sheets are found by their content rather than by
 * class. The first test dismisses the upgrade sheet with its not-again option and checks that a
 * second detail shows no further sheet. The second walks a member through the usage notice, the
 * call sheet and a look-up of the landlord's number, then checks the server's record of the
 * look-up.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HouseDetailSheetAndLandlordNumberTest {

    private fun openDetail(houseId: String, title: String): HouseDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", houseId) })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The title is the sign that the detail's data has been bound. Callers rely on it before
        // they click anything.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == title })
        return detail
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, including dismissed ones. The count
     * therefore grows with each sheet ever shown, not only with the visible ones.
     */
    private fun shownDialogs(id: Int): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.findViewById<View?>(id) != null }

    @Test
    fun theUpgradeSheetsNotAgainKeepsItFromTheNextDetail() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        server.array("users").add(JsonParser.parseString("""{"user_id": "2911", "nickname": "新经纪"}"""))
        TestBackend.signIn(app, "t-alert", "2911")

        // An agent who follows no location is offered to add one (服务升级) on the detail.
        openDetail("9001", "静安寺 精装一室户")
        assertTrue(TestBackend.idleUntil { shownDialogs(R.id.tv_not_popping).size == 1 })
        val sheet = shownDialogs(R.id.tv_not_popping).single()
        sheet.findViewById<View>(R.id.tv_not_popping).performClick()
        // The not-again tap is stored as an entry for this user in new_house_alert_offs, and the
        // sheet is dismissed.
        assertTrue(TestBackend.idleUntil { server.array("new_house_alert_offs").any { it.asJsonObject.get("user_id").asString == "2911" } })
        assertFalse(sheet.isShowing)

        // 不再弹出: the next detail does not ask again.
        openDetail("9002", "徐家汇 两室一厅")
        // The count is still 1, and that one is the first sheet kept by ShadowDialog. A sheet on
        // this second detail would make it 2.
        assertEquals(1, shownDialogs(R.id.tv_not_popping).size)
    }

    @Test
    fun aMemberLooksUpTheLandlordsNumberWithOneOfTodaysLookUps() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        server.array("users").add(JsonParser.parseString("""{"user_id": "2912", "nickname": "查号经纪"}"""))
        // expiration_time is in seconds and set one day (86400) past now, so the membership is
        // current for the whole test.
        server.array("vip_members").add(JsonParser.parseString("""{"user_id": "2912", "city_id": "1", "expiration_time": "${System.currentTimeMillis() / 1000 + 86400}"}"""))
        server.obj("agent_sign_status").add("2912", JsonParser.parseString("""{"package_auth_status": "1", "is_need_pay": "0", "is_close_auth": "0", "sure_cooperation_reading": "1"}"""))
        TestBackend.signIn(app, "t-landlord", "2912")
        val detail = openDetail("9002", "徐家汇 两室一厅")
        // Returns the BltMessageDialog whose title matches. The view != null filter skips dialog
        // fragments whose view is not created.
        fun message(title: String) = detail.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>()
            .firstOrNull { it.view != null && it.titleText?.toString() == title }

        // 电话房东: the usage notice, then the call sheet, whose 查看真实号码 offers today's look-ups.
        detail.findViewById<View>(R.id.tvCallLandlord).performClick()
        assertTrue(TestBackend.idleUntil { message("使用须知") != null })
        message("使用须知")!!.confirmView.performClick()
        assertTrue(TestBackend.idleUntil { shownDialogs(R.id.tv_look_phone).isNotEmpty() })
        shownDialogs(R.id.tv_look_phone).last().findViewById<View>(R.id.tv_look_phone).performClick()
        // The title is matched exactly, so the remaining count shown must be 5 at this point.
        assertTrue(TestBackend.idleUntil { message("今日还有5次") != null })

        // Spending one gives the landlord's number to copy, and the look-up is counted.
        message("今日还有5次")!!.confirmView.performClick()
        assertTrue(TestBackend.idleUntil { detail.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().any { it.view != null && it.confirmText?.toString() == "复制房东手机号" } })
        // The look-up is recorded as a row that matches both this user and this house.
        assertTrue(server.array("landlord_mobile_looks").any { it.asJsonObject.get("user_id").asString == "2912" && it.asJsonObject.get("house_id").asString == "9002" })
    }
}
