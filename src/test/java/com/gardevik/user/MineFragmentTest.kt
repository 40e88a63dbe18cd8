/*
 * Exercises MineFragment inside MainActivity for user 1001 against TestBackend: its figures,
 * logout, the evaluation list it opens, and the VIP icon. openMine starts MainActivity with the
 * extra that selects the mine tab. It then waits until the served-tenants text holds the expected
 * count, which signals that base info has arrived. Dialog choices are made through selectListener
 * directly, and started activities are read from the Robolectric shadow.
 */
package com.gardevik.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.TestBackend
import com.elvalio.baseui.dialog.BltMessageDialog
import com.gardevik.hire.main.MainActivity
import com.gardevik.user.ui.EvalActivity
import com.gardevik.user.ui.LoginActivity
import com.gardevik.user.ui.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The mine tab of user 1001, signed in as LoginActivity leaves it, once the base info is shown. */
    private fun openMine(): Pair<MainActivity, MineFragment> {
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-mine", "1001")
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_mine_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.findFragmentByTag("mine") as MineFragment
        // The exact text is compared, so the wait ends only once the server's figure has been
        // bound, not at the layout's initial text.
        assertTrue(TestBackend.idleUntil { mine.binding.tvServerNum.text == "服务租客：128" })
        return main to mine
    }

    @Test
    fun theMineTabShowsTheAgentsFiguresAndLogsOut() {
        val (main, mine) = openMine()
        // Two evaluations and third place in the area, as the server counts them.
        assertEquals("租客评价：2", mine.binding.tvLandNum.text.toString())
        assertEquals("3", (mine.binding.tvAreaSort as TextView).text.toString())

        mine.binding.flLogout.performClick()
        // The condition never holds, so the result is ignored; the call only lets queued work run
        // for its 500 ms before the dialog is looked up.
        TestBackend.idleUntil(500) { false }
        // single fails if no dialog, or more than one, was shown.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        // Choosing option 0 is what clears the stored user_id and starts LoginActivity, as the
        // next two checks show.
        dialog.selectListener.onSelect(dialog, 0)
        TestBackend.idleUntil(500) { false }
        assertNull(app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_id", null))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theEvaluationCountOpensTheAgentsEvaluationsNewestFirst() {
        val (main, mine) = openMine()
        mine.requireView().findViewById<View>(R.id.ll_land_num).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(EvalActivity::class.java.name, started.component?.className)
        // Building EvalActivity from the captured intent passes along whatever extras the mine tab
        // put there.
        val eval = Robolectric.buildActivity(EvalActivity::class.java, started).setup().get()
        assertTrue(TestBackend.idleUntil { eval.evalAdapter.data.size == 2 })
        assertEquals(listOf("租客小李", "租客小王"), eval.evalAdapter.data.map { it.nickname })
    }

    @Test
    fun onceTheHomePageOffersMembershipTheMineTabsVipIconOpensTheVipCentre() {
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-mine-vip", "1001")
        // Without the targetFragment extra the activity opens on the home tab, so the home
        // fragment must be present first.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil { main.supportFragmentManager.findFragmentByTag("home") != null })
        // Gives the home page 2 seconds of queued work before switching tabs; the test name says
        // this is the step in which it offers membership. The result is ignored.
        TestBackend.idleUntil(2_000) { false }
        // Selecting the tab through the bottom navigation takes the same path as a user tap,
        // creating the fragment tagged "mine".
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_mine
        val mine = main.supportFragmentManager.findFragmentByTag("mine") as MineFragment
        assertTrue(TestBackend.idleUntil { mine.binding.tvServerNum.text == "服务租客：128" })
        // The icon must be visible before the click, which is expected to start VipActivity.
        assertEquals(View.VISIBLE, mine.binding.ivVip.visibility)
        mine.binding.ivVip.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
