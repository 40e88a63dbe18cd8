/*
 * Opens FocusOfficeAccountActivity through its router path and checks that the code image is
 * shown. It also checks that tapping the image first brings up a dialog with the title asserted
 * below, which the test name ties to asking for storage. The activity is built from the intent the
 * router started, so it receives whatever that route put in it.
 */
package com.gardevik.user.ui

import android.app.Activity
import android.widget.ImageView
import app.navigation.Router
import com.elvalio.baseui.dialog.BltMessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FocusOfficeAccountActivityTest {

    @Test
    fun theRouteShowsTheAccountCodeAndSavingItAsksForStorageFirst() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARUserInfoModule/goToFollowPublicAccountPage")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(FocusOfficeAccountActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(FocusOfficeAccountActivity::class.java, started).setup().get()
        val code = screen.findViewById<ImageView>(com.gardevik.user.R.id.ivCode)
        assertNotNull(code.drawable)

        code.performClick()
        // The dialog lives in the fragment manager, so the main looper is idled to let that
        // transaction run before single looks for exactly one dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        assertEquals("权限提醒", dialog.titleText.toString())
    }
}
