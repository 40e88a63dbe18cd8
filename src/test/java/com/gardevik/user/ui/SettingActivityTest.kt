/*
 * Signs in by writing a token and user id straight into the "user" SharedPreferences. It opens
 * MainActivity on the mine tab and waits for the setting section to load. Tapping that section
 * must start SettingActivity. The account row must show while signed in. It must hide once the
 * prefs are cleared and a login_out CommonBean is posted on EventBus.
 */
package com.gardevik.user.ui

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import backend.TestBackend
import com.gardevik.base.entity.CommonBean
import com.gardevik.hire.main.MainActivity
import com.gardevik.user.MineFragment
import com.gardevik.user.R
import com.gardevik.user.adapter.MineSectionAdapter
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun theMineTabOpensSettingsWhoseAccountRowFollowsTheSignIn() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        val prefs = app.getSharedPreferences("user", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the sign-in is in place before any activity reads it.
        prefs.edit().putString("ut", "ut-setting").putString("user_id", "1001").commit()

        // The targetFragment extra picks the tab; the MineFragment is then found under tag "mine".
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_mine_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.findFragmentByTag("mine") as MineFragment
        val sections = mine.binding.rvSection.adapter as MineSectionAdapter
        assertTrue(TestBackend.idleUntil { sections.data.any { it.section_icon_res == "ic_mine_setting" } })
        SystemClock.sleep(400)
        // The section is found by its icon name rather than a fixed index, and onItemClick is
        // called directly with a null view.
        mine.onItemClick(sections, null, sections.data.indexOfFirst { it.section_icon_res == "ic_mine_setting" })
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component?.className)

        val setting = Robolectric.buildActivity(SettingActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, setting.findViewById<View>(R.id.llUserAccount).visibility)
        // Prefs are cleared first so that when the login_out event reaches the screen, the sign-in
        // it reads is already gone.
        prefs.edit().clear().commit()
        EventBus.getDefault().post(CommonBean("login_out", "1"))
        assertEquals(View.GONE, setting.findViewById<View>(R.id.llUserAccount).visibility)
    }
}
