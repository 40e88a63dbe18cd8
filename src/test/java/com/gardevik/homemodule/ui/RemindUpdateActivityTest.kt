package com.gardevik.homemodule.ui

import android.os.Looper
import android.view.View
import app.util2.AppPrefs
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.R
import com.gardevik.homemodule.update.UpdateDialogFragment
import com.gardevik.user.ui.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemindUpdateActivityTest {

    @Test
    fun theVersionRowOpensTheUpdateCheckWhichOffersOnlyAnAnnouncedUpdate() {
        ToastUtil.init(RuntimeEnvironment.getApplication())
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(com.gardevik.user.R.id.llVersion).performClick()
        val started = shadowOf(setting).nextStartedActivity
        assertEquals(RemindUpdateActivity::class.java.name, started.component?.className)
        val remind = Robolectric.buildActivity(RemindUpdateActivity::class.java, started).setup().get()
        val updateShown = { remind.supportFragmentManager.fragments.any { it is UpdateDialogFragment } }

        // Flag 0: the app is up to date, no prompt.
        AppPrefs.setUpdateForce(0)
        remind.findViewById<View>(R.id.tvUpdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!updateShown())

        AppPrefs.setUpdateForce(1)
        remind.findViewById<View>(R.id.tvUpdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(updateShown())
    }
}
