/*
 * Tests the for-sale house detail reached by the sellHouseDetailPage route. openSaleHouse writes a
 * session directly into the server's sessions object and the user preferences, grants CALL_PHONE,
 * opens the screen and waits on its title. One test checks the bound fields and that the call
 * button starts a dial intent. The other checks three things: the video tap is logged once, a main
 * photo is held behind a tips dialog, and a face check the server requires blocks the call.
 */
package com.gardevik.homemodule.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.Router
import backend.TestBackend
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HouseForSaleDetailActivityTest {

    private fun openSaleHouse(): HouseForSaleDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        // The same token and user id go to both the server and the device, so the session held by
        // the app matches one the server knows.
        TestBackend.pointApp(app).obj("sessions").addProperty("ut-sale", "1001")
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("ut", "ut-sale").putString("user_id", "1001").commit()
        // CALL_PHONE is granted before the screen opens, and the call checks expect an intent to
        // be started.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // As CollectHouseFragment opens a sale row.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(caller, "/OARHouseModule/sellHouseDetailPage", Bundle().apply { putString("house_id", "9101") })
        val sale = Robolectric.buildActivity(HouseForSaleDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { sale.findViewById<TextView>(R.id.tvTitle).text.toString() == "古北新区 2室2厅 南北通透" })
        return sale
    }

    @Test
    fun theSaleHouseShowsAndTheCallDialsItsAgent() {
        val sale = openSaleHouse()
        assertEquals("古北新区", sale.findViewById<TextView>(R.id.tv_village_name).text.toString())
        assertEquals(5, sale.findViewById<RecyclerView>(R.id.rvInfo).adapter?.itemCount)
        // The text 1/3 shows the photo pager starts on the first of three pages.
        assertEquals("1/3", sale.findViewById<TextView>(R.id.tvPhotoIndex).text.toString())

        sale.findViewById<View>(R.id.btnCall).performClick()
        var dial: Intent? = null
        // dial is assigned inside the wait because nextStartedActivity removes the intent it
        // returns, so a second read would give null.
        assertTrue(TestBackend.idleUntil { dial = shadowOf(sale).nextStartedActivity; dial != null })
        assertEquals(Intent.ACTION_DIAL, dial!!.action)
        assertEquals("tel://13900009101", dial!!.dataString)
    }

    @Test
    fun mediaGatesAndTheFaceCheckComeBeforeTheCall() {
        val server = TestBackend.server
        val sale = openSaleHouse()
        val pager = sale.findViewById<ViewPager2>(R.id.vpPhotos)
        val pages = pager.getChildAt(0) as RecyclerView
        // The size is taken before the taps, so the check below counts exactly one new act however
        // many entries were already there.
        val acts = server.array("house_acts").size()

        // The member house's video is recorded once and plays.
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The video page is tapped twice but only one house_acts entry is added, so the act is
        // recorded once.
        assertTrue(TestBackend.idleUntil { server.array("house_acts").size() == acts + 1 })
        assertEquals("1", server.array("house_acts").last().asJsonObject.get("act_type").asString)
        // This read consumes the queued intent. The photo step below also clears the queue before
        // it expects nothing to start.
        assertTrue(shadowOf(sale).nextStartedActivity != null)

        // A main photo waits behind check_photo_tips.
        pager.setCurrentItem(1, false)
        TestBackend.idleUntil { pages.findViewHolderForAdapterPosition(1) != null }
        // Clearing the queue here means the null check below reflects only the photo tap.
        shadowOf(sale).clearNextStartedActivities()
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertNull(shadowOf(sale).nextStartedActivity)

        // A face check that the server asks for stops the call (the face service stand-in refuses).
        server.obj("agent_sign_status").getAsJsonObject("1001").addProperty("is_need_check_face", "1")
        sale.findViewById<View>(R.id.btnCall).performClick()
        // The refusal shows up as a toast with this prefix, and no dial intent follows it.
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("登录刷脸sdk失败") == true })
        assertNull(shadowOf(sale).nextStartedActivity)
        server.obj("agent_sign_status").getAsJsonObject("1001").remove("is_need_check_face")
    }
}
