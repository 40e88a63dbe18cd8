/*
 * Checks the settings version row and the update screen it opens. Pressing tvUpdate shows an
 * UpdateDialogFragment only when AppPrefs holds an update flag. When no flag is set and the home
 * tab has stored the latest release number, a toast says the app is up to date. The first test
 * sets the flag directly, while the second lets MainActivity fetch the release data from
 * TestBackend. Dialogs and toasts post through the main looper, so it is idled after each press
 * before the checks look.
 */
package com.gardevik.homemodule.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util2.AppPrefs
import app.util2.CityUtils
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.hire.main.MainActivity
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
import org.robolectric.shadows.ShadowToast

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

        // Flag 1 announces an update, and the same press now adds the dialog.
        AppPrefs.setUpdateForce(1)
        remind.findViewById<View>(R.id.tvUpdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(updateShown())
    }

    @Test
    fun theUpdateCheckOfAnAppAtTheLatestReleaseSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        ToastUtil.init(app)
        TestBackend.pointApp(app)
        CityUtils.setCurrentCityId("1")
        // The home tab keeps what its answer says of the releases.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waiting until the stored version number equals the backend's 2.6.8 makes sure the
        // release data is saved before the update check reads it.
        assertTrue(TestBackend.idleUntil { AppPrefs.getVersionNumber() == "2.6.8" })

        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(com.gardevik.user.R.id.llVersion).performClick()
        val remind = Robolectric.buildActivity(RemindUpdateActivity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        remind.findViewById<View>(R.id.tvUpdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The toast's view holds one TextView with that text, so the list has exactly one entry; a
        // toast that never showed gives a null view and an empty list.
        assertEquals(listOf("已是最新版本"), toastTexts(ShadowToast.getLatestToast()?.view))
        assertTrue(remind.supportFragmentManager.fragments.none { it is UpdateDialogFragment })
    }

    /**
     * Depth first: a ViewGroup's children are visited in index order, a TextView yields its text,
     * and any other view or null yields nothing.
     */
    private fun toastTexts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { toastTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
