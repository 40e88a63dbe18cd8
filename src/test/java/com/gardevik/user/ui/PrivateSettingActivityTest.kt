/*
 * Walks from SettingActivity to the privacy screen. Tapping the privacy row must start
 * PrivateSettingActivity, and that exact intent is then used to build the screen. On that screen
 * the permission rows reflect the runtime grants, with only CAMERA granted. The message switch
 * writes its preference, and a row's button opens the system app-details settings page.
 */
package com.gardevik.user.ui

import android.Manifest
import android.provider.Settings
import android.view.View
import app.util2.AppPrefs
import backend.TestBackend
import com.elvalio.baseui.widget.BltSwitch
import com.gardevik.user.R
import com.gardevik.user.adapter.ItemPermissionAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivateSettingActivityTest {

    @Test
    fun settingsOpenThePrivacyPageWhichShowsGrantedPermissionsAndStoresTheSwitches() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // Only the camera permission is granted, so exactly one row below should report status
        // "1".
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.llPrivateSetting).performClick()
        val started = shadowOf(setting).nextStartedActivity
        assertEquals(PrivateSettingActivity::class.java.name, started.component?.className)

        // Built from the captured intent, so the screen gets the same extras a real tap would
        // pass.
        val screen = Robolectric.buildActivity(PrivateSettingActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_permission_list)
        val adapter = list.adapter as ItemPermissionAdapter
        // Seven rows in adapter order; the single "1" is expected to come from the camera grant
        // above.
        assertEquals(listOf("0", "0", "0", "1", "0", "0", "0"), adapter.data.map { it.permission_status })
        screen.findViewById<BltSwitch>(R.id.bltSwitchMsg).isChecked = true
        assertTrue(AppPrefs.getBoolean2("private_setting_message"))

        // "去设置" opens the system page of the app's permissions.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_to_setting).performClick()
        // nextStartedActivity takes the next intent from the started queue, so the one checked is
        // the intent the row button just fired.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }
}
