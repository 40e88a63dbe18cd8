/*
 * Opens FreeMembershipCollectionActivity through SchemeRouter with a xiejuhire: URL and builds it
 * from the intent the caller recorded. The task text comes from the test backend, so the title is
 * awaited before the description is read. Tapping btTaskAdd must then add a FreeQrDialog to the
 * page's fragments.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.navigation.SchemeRouter
import backend.TestBackend
import com.gardevik.homemodule.R
import com.gardevik.homemodule.dialog.FreeQrDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeMembershipCollectionActivityTest {

    @Test
    fun theFreeVipLinkShowsTheTasksAndTheirQrCodes() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SchemeRouter.getInstance().openUrl(caller, "xiejuhire:/OARUserInfoModule/getFreeVIPListPage")
        val page = Robolectric.buildActivity(FreeMembershipCollectionActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val title = page.findViewById<TextView>(R.id.tvTitle_one)
        // The title is compared through == on a CharSequence, so it must hold exactly 帮租客找房.
        assertTrue(TestBackend.idleUntil { title.text == "帮租客找房" })
        assertEquals("完成任一任务即可领取会员", page.findViewById<TextView>(R.id.tvDescOne).text)

        // A lambda, so each wait re-reads the fragment list instead of a snapshot taken before the
        // tap.
        val qrShown = { page.supportFragmentManager.fragments.any { it is FreeQrDialog } }
        page.findViewById<View>(R.id.btTaskAdd).performClick()
        assertTrue(TestBackend.idleUntil { qrShown() })
    }
}
