/*
 * Opens the share preview for house 9001 through its route, with the id in a bundle, as signed-in
 * agent 1001. The test waits for the poster text container to fill. Exactly one text row must show
 * the house's title, address and monthly rent joined by commas. Opening the preview must also
 * leave one share record on the backend.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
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
class ShareHousePreviewActivityTest {

    @Test
    fun sharingAHouseMakesARecordWhosePosterTextsShow() {
        val app = RuntimeEnvironment.getApplication()
        ToastUtil.init(app)
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-share", "1001")

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(caller, "/OARHouseModule/shareHouseDetailPage", Bundle().apply { putString("houseId", "9001") })
        val preview = Robolectric.buildActivity(ShareHousePreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val texts = preview.findViewById<LinearLayout>(R.id.llTextContainer)
        // The wait ends at the first child; the next check then requires that it is the only one.
        assertTrue(TestBackend.idleUntil { texts.childCount > 0 })
        assertEquals(1, texts.childCount)
        assertEquals("静安寺 精装一室户，静安区南京西路，月租6800元", texts.getChildAt(0).findViewById<TextView>(R.id.tvContent).text)
        // The record is counted on the server's share_records array, not on the screen.
        assertEquals(1, server.array("share_records").size())
    }
}
