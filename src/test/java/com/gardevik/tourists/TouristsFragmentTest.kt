/*
 * Tests the customers tab of MainActivity against the test backend. The open helper signs an agent
 * in, starts MainActivity on the tourists fragment and switches to the hall page, which is a
 * CluesFragment with Compose content. Hall tests tap texts found through ComposeTexts and drive
 * the pay dialog through payInDialog. They then check the server's trips, balances, coupons and
 * flows for what a grab or a free keep stored. The visitor tests use tab 3 and reach the nested
 * fragments through shown. Compose dialog texts are read and clicked through semantics nodes,
 * using roots, texts and click.
 */
package com.gardevik.tourists

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.MainApplication
import backend.BackendServer
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.hire.main.MainActivity
import com.gardevik.message.MessageFragment
import com.gardevik.message.adapter.MessageAdapter
import com.gardevik.tourists.entity.ShopClueEntity
import com.gardevik.tourists.ui.clues.CluesFragment
import com.gardevik.tourists.ui.clues.balance.BalanceActivity
import com.gardevik.tourists.ui.clues.mine.ComposeTexts
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TouristsFragmentTest {

    /**
     * Returns the activity together with the hall fragment, so tests can both read Compose texts
     * from the activity and inspect the hall's view model. Tests that seed their own agent call
     * this after seeding, so the hall loads that data.
     */
    private fun open(userId: String = "1001"): Pair<MainActivity, CluesFragment> {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        TestBackend.signIn(app, "t-tourists-$userId", userId)
        // The targetFragment extra, with its value as it stands, makes MainActivity show the
        // fragment tagged "tourists".
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_tourists_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tourists = main.supportFragmentManager.findFragmentByTag("tourists") as TouristsFragment
        // Tab index 1 selects the hall page. The pager switches to it asynchronously, so
        // currentItem is polled.
        tourists.requireView().findViewById<BltTabLayout>(R.id.tab_layout)!!.getChildAt(1).performClick()
        val pager = tourists.requireView().findViewById<ViewPager2>(R.id.view_pager2)!!
        assertTrue(TestBackend.idleUntil { pager.currentItem == 1 })
        // This is a lambda rather than a value because the pager creates the CluesFragment in the
        // child fragment manager only after the switch. Each poll therefore looks it up again.
        val hall = { tourists.childFragmentManager.fragments.filterIsInstance<CluesFragment>().firstOrNull() }
        // Waiting for the view means the hall exists before callers read its viewModel or its
        // Compose texts.
        assertTrue(TestBackend.idleUntil { hall()?.view != null })
        return main to hall()!!
    }

    @Test
    fun pageOneOfTheCustomersTabIsTheHallWithTheOpenTripsAndAPaidGrabStaysRefused() {
        val (main, hall) = open()
        // The stand-in's open trips 7001 and 7002, the agent's balance and its 14-day data.
        assertTrue(ComposeTexts.waitFor(main, "见面地点:静安寺地铁站2号口"))
        // sellList holds the open trips in the order the hall shows them.
        assertEquals(listOf("7001", "7002"), hall.viewModel.sellList.value!!.map { it.id })
        assertTrue("0.00" in ComposeTexts.of(main))

        // 7001 costs 30, less the level's 5 and coupon c1's 20: 5 more than the balance of 0.
        payInDialog(main, hall, "直接购买", "¥5")
        // The app's toasts use their own layout, so the message is collected from the toast view's
        // text children.
        assertTrue(TestBackend.idleUntil { "账户余额不足，还需充值5元" in toastTexts(ShadowToast.getLatestToast()?.view) })
        // A refused purchase must leave the trip open and the balance untouched. A missing balance
        // entry counts as "0.00".
        val trip = TestBackend.server.array("demand_pushes").map { it.asJsonObject }.first { it.get("push_id").asString == "7001" }
        assertEquals("open", trip.get("status").asString)
        assertEquals("0.00", TestBackend.server.obj("account_balances").get("1001")?.asString ?: "0.00")
    }

    @Test
    fun theBalanceDetailListsWhatWasSpentAndWhatCameIn() {
        val (main, _) = open()
        assertTrue(ComposeTexts.waitFor(main, "明细"))
        // The 明细 text starts BalanceActivity, which is captured as main's next started activity.
        ComposeTexts.click(main, "明细")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BalanceActivity::class.java.name, started.component?.className)
        val balance = Robolectric.buildActivity(BalanceActivity::class.java, started).setup().get()
        // The detail opens on its spending list, where the -30 entry appears.
        assertTrue(ComposeTexts.waitFor(balance, "-30"))
        // Switching to 增加记录 replaces the list. 余额充值 appears and the -30 spending entry is gone.
        ComposeTexts.click(balance, "增加记录")
        assertTrue(ComposeTexts.waitFor(balance, "余额充值"))
        assertTrue("-30" !in ComposeTexts.of(balance))
    }

    @Test
    fun aGrabWithACouponUsesTheCouponUpAndTheBalanceDetailListsWhatItCost() {
        // Agent 25201 (verified, a balance of 100, a coupon of 20) and an open trip of its own.
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        verifiedAgent(server, "25201", "沈经纪", "100.00")
        val coupon = JsonObject().apply {
            addProperty("agent_id", "25201"); addProperty("discount_coupon_id", "c25201"); addProperty("amount", "20.00")
            addProperty("status", "1"); addProperty("discount_type", "0"); addProperty("buy_type", "1")
        }
        server.array("discount_coupons").add(coupon)
        // The deep copy leaves the seeded trip unchanged; only its id, time and meeting place
        // differ, so it shows first in the hall.
        val trip = server.array("demand_pushes")[0].asJsonObject.deepCopy().apply {
            addProperty("push_id", "25251"); addProperty("trip_time", "2026-12-19 10:00"); addProperty("order_place", "南京西路地铁站1号口")
        }
        server.array("demand_pushes").add(trip)
        // Its hall entry copies 7001's, so it carries 7001's price of 30.
        server.obj("hall_trips").add("25251", server.obj("hall_trips").getAsJsonObject("7001").deepCopy())

        // The soonest trip, 25251, costs 30, less the level's 5 and the coupon's 20.
        val (main, hall) = open("25201")
        assertTrue(ComposeTexts.waitFor(main, "见面地点:南京西路地铁站1号口"))
        payInDialog(main, hall, "直接购买", "¥5")
        // The test holds the very trip and coupon objects it added to the server and expects the
        // grab to update them in place.
        assertTrue(TestBackend.idleUntil { trip.get("status").asString == "grabbed" })
        // A balance of 100.00 less the 5 paid leaves 95.00.
        assertEquals("95.00", server.obj("account_balances").get("25201").asString)
        // Using the coupon moves its status from "1" to "2".
        assertEquals("2", coupon.get("status").asString)

        ComposeTexts.click(main, "明细")
        val balance = Robolectric.buildActivity(BalanceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The spending entry shows the 5 actually charged, not the 30 list price, together with
        // the trip's number.
        assertTrue(ComposeTexts.waitFor(balance, "-5"))
        assertTrue("带看编号：25251" in ComposeTexts.of(balance))
    }

    @Test
    @Config(qualifiers = "h1600dp") // tall enough for trip 7002's card below 7001's
    fun aFreeKeepLeavesTheBalanceAndItsDetailAsTheyWere() {
        // Agent 34501 (verified, a balance of 65); open trip 7002 (50) may be kept for free.
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        verifiedAgent(server, "34501", "杨经纪", "65.00")

        val (main, hall) = open("34501")
        // Trip 7002 offers a free keep. It opens the same pay dialog, but that dialog says no
        // balance is taken.
        assertTrue(ComposeTexts.waitFor(main, "点击免费备选"))
        payInDialog(main, hall, "点击免费备选", "此单进入备选，无需支付余额")
        // An entry in pre_alternates for the agent shows that the keep was stored.
        assertTrue(TestBackend.idleUntil { server.array("pre_alternates").any { it.asJsonObject.get("agent_id").asString == "34501" } })
        assertEquals("65.00", server.obj("account_balances").get("34501").asString)
        // No balance flow for the agent means the detail list gains nothing from the keep.
        assertTrue(server.array("balance_flows").none { it.asJsonObject.get("agent_id").asString == "34501" })
    }

    /** A verified agent of the hall ([userId], with 1001's hall account) whose balance is [balance]. */
    private fun verifiedAgent(server: BackendServer, userId: String, nickname: String, balance: String) {
        server.array("users").add(JsonObject().apply { addProperty("user_id", userId); addProperty("nickname", nickname) })
        // A package_auth_status of "1" is what makes the agent count as verified here.
        server.obj("agent_sign_status").add(userId, JsonObject().apply { addProperty("package_auth_status", "1") })
        // The copied hall account gives the new agent 1001's account, and with it the level
        // discount of 5 that the price checks rely on.
        server.obj("hall_accounts").add(userId, server.obj("hall_accounts").getAsJsonObject("1001").deepCopy())
        server.obj("account_balances").addProperty(userId, balance)
    }

    /** Taps [button] in the hall, waits for the pay dialog to say [says] and taps its 去支付. */
    private fun payInDialog(main: MainActivity, hall: CluesFragment, button: String, says: String) {
        ComposeTexts.click(main, button)
        // beforeGrabPush being set shows that the tap reached the view model, which happens before
        // the dialog appears.
        assertTrue(TestBackend.idleUntil { hall.viewModel.beforeGrabPush != null })
        // The dialog is looked up on every call because it does not exist yet when the lambda is
        // created.
        val dialog = { ShadowDialog.getLatestDialog().window!!.decorView }
        assertTrue(TestBackend.idleUntil {
            // Each poll advances the main looper by 50 ms so the dialog's Compose content gets
            // frames in which to compose.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            says in texts(dialog())
        })
        // The pay button is clicked through its semantics node, found by its text under the
        // dialog's decor view.
        click(dialog(), "去支付")
    }

    /** The texts of a toast's own view (the app's toasts have a layout of their own). */
    private fun toastTexts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { toastTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects every Compose root under a view, depth first. A ViewRootForTest is returned without
     * searching inside it.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The unmerged tree is used, so every node reports its own Text strings. Nodes without Text
     * contribute nothing.
     */
    private fun texts(view: View): List<String> = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The merged tree lets a clickable container carry its children's text. first() fails if no
     * clickable node shows exactly this text.
     */
    private fun click(view: View, text: String) {
        val node = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Invokes the OnClick action directly instead of dispatching a touch event.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The customers tab of MainActivity for agent 1001, on its 马上来客 page. */
    private fun visitorsPage(): TouristsFragment {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-visitors", "1001")
        val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_tourists_fragemnt")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tourists = main.supportFragmentManager.findFragmentByTag("tourists") as TouristsFragment
        // Tab index 3 is the page that contains tvVisitorMessage. The wait ends once that view is
        // shown.
        tourists.requireView().findViewById<BltTabLayout>(R.id.tab_layout)!!.getChildAt(3).performClick()
        assertTrue(TestBackend.idleUntil { main.findViewById<View>(R.id.tvVisitorMessage)?.isShown == true })
        return tourists
    }

    /**
     * The listed fragments sit one level down, inside each page fragment's own child manager, so
     * the search flattens those children before filtering by type.
     */
    private inline fun <reified F> TouristsFragment.shown(): F? =
        childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<F>().firstOrNull()

    @Test
    fun visitorDataListsTheAgentsVisitorsLatestFirst() {
        val tourists = visitorsPage()
        // as? and ?. keep rows() null until the page, its list and its adapter exist, so the poll
        // keeps waiting instead of throwing.
        val rows = { (tourists.shown<com.gardevik.tourists.ui.GetClueRightNowFragment>()?.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter as? BaseQuickAdapter<*, *>)?.data }
        assertTrue(TestBackend.idleUntil { rows()?.size == 3 })
        assertEquals(listOf("o3", "o2", "o1"), rows()!!.map { (it as ShopClueEntity.ClueInfo).open_id })
        // The last, oldest visitor is expected to have a user_house_cnt of "1".
        assertEquals("1", (rows()!![2] as ShopClueEntity.ClueInfo).user_house_cnt)
    }

    @Test
    fun visitorMessagesOpenFromTheirTab() {
        val tourists = visitorsPage()
        tourists.requireView().findViewById<View>(R.id.tvVisitorMessage).performClick()
        // The same null-until-ready lookup, applied to MessageFragment's list after the tab tap.
        val adapter = { (tourists.shown<MessageFragment>()?.view?.findViewById<RecyclerView>(com.gardevik.message.R.id.rvMessage)?.adapter as? MessageAdapter) }
        assertTrue(TestBackend.idleUntil { adapter()?.data?.size == 3 })
        // Messages are expected newest record id first.
        assertEquals(listOf("9003", "9002", "9001"), adapter()!!.data.map { it.record_id })
    }

    @Test
    fun visitorDataDrawsTheVisitorsWhenEverTheyArriveWhileThePageOpens() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-visitor-rows", "1001")
        // 马上来客 › 访客数据 asks for its visitors as it opens; they arrive after as many frames as the turn.
        for (frames in 0..4) {
            val intent = Intent(app, MainActivity::class.java).putExtra("targetFragment", "switch_tourists_fragemnt")
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val tourists = main.supportFragmentManager.findFragmentByTag("tourists") as TouristsFragment
            tourists.requireView().findViewById<BltTabLayout>(R.id.tab_layout)!!.getChildAt(3).performClick()
            // Each 16 ms step counts as one frame, so turn n lets n frames pass before the rows
            // are awaited.
            repeat(frames) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            val list = { main.findViewById<RecyclerView>(R.id.rvList) }
            assertTrue(TestBackend.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 })
            // Once the adapter has data, a further second of idling gives the list time to lay
            // out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Data alone is not enough: the list must have real height and child views on every
            // turn. The message names the turn that failed.
            assertTrue("after $frames frames", list().height > 0 && list().childCount > 0)
        }
    }
}
