/*
 * Drives the customer-convention flow under Robolectric. A bare host activity opens the tips
 * route, and the tips screen's confirm starts the edit screen for a result. On the edit screen the
 * area picker and the phone check run before the application is written to the TestBackend server.
 * Each started intent is read from the shadow of the previous activity and passed to
 * Robolectric.buildActivity, so the screens must be driven in that order. The second test opens
 * the edit screen directly and checks that choosing and then unchoosing a district's whole entry
 * leaves the area text unchanged.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomerConventionActivityTest {

    /**
     * A RecyclerView that has not been laid out has no view holders, so it is first measured and
     * laid out in a 1080x1920 box; the !! then fails the test if the position has no holder.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theTipsLeadToTheApplicationWhichNeedsAPhoneAndAnArea() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-convention", "1001")
        ToastUtil.init(app)
        var toast: CharSequence? = null
        // Captures the text of each toast as it is shown, so later asserts compare against the
        // latest message; it stays null until a toast appears.
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/customerConventionTips", Bundle())
        val tipsIntent = shadowOf(host).nextStartedActivity
        assertEquals(CustomerConventionTipsActivity::class.java.name, tipsIntent.component?.className)
        val tipsController = Robolectric.buildActivity(CustomerConventionTipsActivity::class.java, tipsIntent).setup()
        val tips = tipsController.get()
        tips.findViewById<View>(R.id.tvConfirm).performClick()
        // Read as a started-for-result activity because the tips screen waits for the edit
        // screen's answer; its intent is kept so the result can be routed back below.
        val editIntent = shadowOf(tips).nextStartedActivityForResult
        assertEquals(CustomerConventionEditActivity::class.java.name, editIntent.intent.component?.className)
        val edit = Robolectric.buildActivity(CustomerConventionEditActivity::class.java, editIntent.intent).setup().get()

        // The areas of the city come from the stand-in; the picker opens once they are there.
        val area = edit.findViewById<TextView>(R.id.tvArea)
        // The click is retried inside idleUntil because the picker opens only once the areas have
        // arrived; idleUntil returns false if the dialog never shows.
        assertTrue(TestBackend.idleUntil { area.performClick(); ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(R.id.rv_middle).clickRow(0)
        // The district's areas follow an entry for the whole district.
        val right = dialog.findViewById<RecyclerView>(R.id.rv_right)
        // Position 1 is the first real area, since position 0 holds the whole-district entry; one
        // confirmed area gives text ending in a comma, as asserted below.
        right.clickRow(1)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("南京西路,", area.text.toString())

        // A harmless mistake: no phone number.
        edit.findViewById<EditText>(R.id.etMobile).setText("")
        edit.findViewById<View>(R.id.tvConfirm).performClick()
        // Read without waiting, because the empty-phone refusal is shown during the click itself.
        assertEquals("电话不能为空", toast)

        edit.findViewById<EditText>(R.id.etMobile).setText("13800001111")
        edit.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(TestBackend.idleUntil { edit.isFinishing })
        // The application is stored under the user id given to signIn, and its area_id is the id
        // of the area picked above.
        assertEquals("1101", server.obj("assign_applies").getAsJsonObject("1001").get("area_id").asString)
        // The tips screen closes with the application.
        shadowOf(tips).receiveResult(editIntent.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertTrue(tips.isFinishing)
    }

    @Test
    fun aDistrictsWholeEntryTappedTwiceIsNotChosen() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-convention-all", "1001")
        // Built with no intent, so the edit screen is opened directly rather than through the tips
        // route.
        val edit = Robolectric.buildActivity(CustomerConventionEditActivity::class.java).setup().get()
        val area = edit.findViewById<TextView>(R.id.tvArea)
        // The text before any pick is kept so the final assert can show that nothing was chosen.
        val before = area.text.toString()
        assertTrue(TestBackend.idleUntil { area.performClick(); ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(R.id.rv_middle).clickRow(0)
        // The entry for the whole district, chosen and then unchosen.
        val right = dialog.findViewById<RecyclerView>(R.id.rv_right)
        right.clickRow(0)
        // The second click on the same row turns the whole-district entry off again, so the
        // confirm below adds no area.
        right.clickRow(0)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(before, area.text.toString())
    }
}
