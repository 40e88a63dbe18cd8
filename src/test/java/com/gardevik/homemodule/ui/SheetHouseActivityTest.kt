/*
 * Robolectric tests of the sheet-house screen, run against TestBackend, that wait on asynchronous
 * loads with TestBackend.idleUntil before they assert. openSheetHouses points the app at the
 * backend, signs an agent in, builds the activity and waits until the exchange header is visible,
 * so any view lookup must come after it. list reaches the rvSheet list inside a fragment, and
 * confirmExchange clicks an exchange row and confirms the dialog it opens. The tests cover the
 * untaken houses and grabbed tasks, the countdown timers after a reload, and an exchange with and
 * without enough earnings.
 */
package com.gardevik.homemodule.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.TestBackend
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.ExchangeRecordAdapter
import com.gardevik.homemodule.adapter.SheetHouseListAdapter
import com.gardevik.homemodule.adapter.SheetTaskListAdapter
import com.gardevik.homemodule.view.SheetHouseListFragment
import com.gardevik.homemodule.view.SheetTaskListFragment
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SheetHouseActivityTest {

    /** Nothing in the program starts this screen; it is opened directly, its header loaded. */
    private fun openSheetHouses(userId: String = "15301"): SheetHouseActivity {
        // The backend is pointed at, the toast helper set up and the agent signed in before the
        // activity is built, so the screen's first requests already carry this agent's session;
        // the token is "ut-sheet-" plus the user id, for example "ut-sheet-15301" by default.
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "ut-sheet-$userId", userId)
        // setup() takes the activity through create, start and resume; visible() attaches its
        // window so rows are laid out and clicks reach them.
        val screen = Robolectric.buildActivity(SheetHouseActivity::class.java).setup().visible().get()
        // The exchange-visitor row turns visible only once the header has loaded, so a failure
        // here means the header never arrived within idleUntil's limit.
        assertTrue(TestBackend.idleUntil { screen.findViewById<View>(R.id.blClChangeVisitor).visibility == View.VISIBLE })
        return screen
    }

    /**
     * Returns null while no fragment of that class is attached or it has no view yet, which is why
     * callers poll it inside idleUntil rather than reading it once.
     */
    private fun list(screen: SheetHouseActivity, fragment: Class<*>): RecyclerView? =
        screen.supportFragmentManager.fragments.firstOrNull { fragment.isInstance(it) }?.view?.findViewById(R.id.rvSheet)

    @Test
    fun theHousesToPhotographInTheHeadersAreasAndTheGrabbedTasksShow() {
        val screen = openSheetHouses()
        // Each exchange item of the header shows its row; one the server does not offer stays hidden.
        assertEquals("兑换客源", screen.findViewById<BltTextView>(R.id.blChangVisitor).text.toString())
        assertEquals("兑换会员", screen.findViewById<BltTextView>(R.id.blChangMember).text.toString())
        // The visitor-balance row is the one the server does not offer, so it must be GONE rather
        // than merely empty.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.blClVisitorBalance).visibility)

        // The houses nobody took, in the header's areas only (15104 is in another area).
        assertTrue(TestBackend.idleUntil {
            // Polls two things at once: the three untaken houses in order, and a bound view holder
            // at position 1, because the masking check below reads that row's views directly.
            val rv = list(screen, SheetHouseListFragment::class.java)
            (rv?.adapter as? SheetHouseListAdapter)?.data?.map { it.house_id } == listOf("15101", "15102", "15103") &&
                rv.findViewHolderForAdapterPosition(1) != null
        })
        // The members-first house is masked for an agent who is no member.
        val masked = list(screen, SheetHouseListFragment::class.java)!!.findViewHolderForAdapterPosition(1)!!.itemView
        // The overlay covers the row only because the signed-in agent is no member; the tip text
        // under it is checked next.
        assertEquals(View.VISIBLE, masked.findViewById<View>(R.id.overlayView).visibility)
        assertEquals("平台会员身份优先抢单", masked.findViewById<TextView>(R.id.tvTips).text.toString())

        // The second tab shows the agent's grabbed task.
        screen.findViewById<BltTabLayout>(R.id.tabLayout).getChildAt(1).performClick()
        // The tab click moves the pager synchronously, so currentItem can be read without waiting.
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertTrue(TestBackend.idleUntil {
            // More than one task fragment can be attached; only the one whose adapter has status 1
            // is read, and its single row is expected to be the agent's grabbed task.
            val tasks = screen.supportFragmentManager.fragments.filterIsInstance<SheetTaskListFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rvSheet)?.adapter as? SheetTaskListAdapter }
                .firstOrNull { it.status == 1 }
            tasks?.data?.map { it.subdistrict_name } == listOf("田林新苑")
        })
    }

    @Test
    fun aReloadedTaskListLeavesNoTimerTickingInTheRowItReplaced() {
        // A grabbed task due in 50 minutes, of an agent of its own.
        TestBackend.server.obj("sheet_house").getAsJsonArray("tasks").add(JsonObject().apply {
            // expire_time is in epoch seconds: now/1000 + 3000 puts it 3000 s, that is 50 minutes,
            // ahead, so the countdown text begins with "00:". The audit and repeat fields are left
            // empty.
            for ((key, value) in listOf("task_id" to "15203", "user_id" to "15302", "house_id" to "15105", "status" to "1",
                "expire_time" to (System.currentTimeMillis() / 1000 + 3000).toString(), "audit_status" to "", "repeat_expire_time" to "")) addProperty(key, value)
        })
        // Opened as agent 15302, the owner of the task added above.
        val screen = openSheetHouses("15302")
        screen.findViewById<BltTabLayout>(R.id.tabLayout).getChildAt(1).performClick()
        // Re-resolves the countdown view on every call, because a reload binds the task into a
        // different view holder.
        fun countDown(): TextView? = screen.supportFragmentManager.fragments.filterIsInstance<SheetTaskListFragment>()
            .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rvSheet) }
            .firstOrNull { (it.adapter as? SheetTaskListAdapter)?.status == 1 }
            ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.tvDownTime)
        assertTrue(TestBackend.idleUntil { countDown()?.text?.startsWith("00:") == true })
        // Keeps the first row's TextView so it can be told apart from the one that replaces it.
        val replaced = countDown()!!

        // The screen has its lists load again: the task comes back in a new row with its own timer.
        EventBus.getDefault().post(CommonBean("sheetHouseRefresh", "1"))
        // Waits for a countdown that is a different view (!==) and already ticking, proving that
        // the list was rebuilt, not just updated in place.
        assertTrue(TestBackend.idleUntil { countDown().let { it != null && it !== replaced && it.text.startsWith("00:") } })
        val shown = replaced.text.toString()
        // The main looper is run 3 s forward; if the replaced row's timer were still posting
        // ticks, its text would change during that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, replaced.text.toString())
    }

    /**
     * Precondition: the screen was opened through openSheetHouses. The dialog is looked up under
     * the tag "BltMessageDialog" only after idleUntil sees it, since the click may show it
     * asynchronously.
     */
    private fun confirmExchange(screen: SheetHouseActivity, row: Int) {
        screen.findViewById<View>(row).performClick()
        assertTrue(TestBackend.idleUntil { screen.supportFragmentManager.findFragmentByTag("BltMessageDialog") != null })
        val dialog = screen.supportFragmentManager.findFragmentByTag("BltMessageDialog") as BltMessageDialog
        dialog.confirmView.performClick()
    }

    @Test
    fun anExchangeTheEarningsCoverIsRecordedAndTheRecordPageShowsIt() {
        val screen = openSheetHouses()
        confirmExchange(screen, R.id.blClChangeVisitor)
        // Recorded, the screen opens the record page by its route.
        var started: android.content.Intent? = null
        // nextStartedActivity consumes each intent it returns, so the first non-null one is kept
        // (started ?: …) and is not lost on a later poll.
        assertTrue(TestBackend.idleUntil { started = started ?: shadowOf(screen).nextStartedActivity; started != null })
        assertEquals(ExchangeRecordActivity::class.java.name, started!!.component!!.className)
        // The record page is built from the captured intent, so it starts exactly as the route
        // started it.
        val records = Robolectric.buildActivity(ExchangeRecordActivity::class.java, started).setup().get()
        val adapter = records.findViewById<RecyclerView>(R.id.rvInvite).adapter as ExchangeRecordAdapter
        // Two records are expected: the exchange just made and one already in the backend's data,
        // in that order.
        assertTrue(TestBackend.idleUntil { adapter.data.map { it.title } == listOf("兑换客源", "新人奖励") })
        assertEquals("审核中", adapter.data[0].check_status_desc)
    }

    @Test
    fun anExchangeTheEarningsDoNotCoverIsRefusedWithTheServersWordAndNoRecordPage() {
        val screen = openSheetHouses()
        var toast: CharSequence? = null
        // The callback pulls the message text out of each toast's view, letting the server's
        // refusal be compared as a string.
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }
        // The membership costs 50 of the agent's 30 earned.
        confirmExchange(screen, R.id.blClChangeMember)
        assertTrue(TestBackend.idleUntil { toast?.toString() == "可兑换余额不足" })
        // A null here means the refusal opened no record page.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
