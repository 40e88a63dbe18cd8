/*
 * Tests the customer plaza: the customers on sale are listed, an area choice narrows the list and
 * is saved with the city, buying with the balance charges the price, and a customer the agent
 * bought shows as bought. The fragment is added to a bare activity after signing in, and the list
 * is read through its view model or through the Compose semantics tree. Tests that seed an extra
 * agent or customer put it straight into the server's data and take the customer off again in a
 * finally block. Dialog text is read and clicked through the semantics nodes of each Compose root
 * in the dialog's window.
 */
package com.gardevik.tourists.ui.source

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.MainApplication
import app.buystate.SellListViewModel
import app.util2.AppPrefs
import app.util2.CityUtils
import com.gardevik.base.greendao.Area
import backend.TestBackend
import com.gardevik.tourists.ui.clues.mine.ComposeTexts
import com.google.gson.JsonObject
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerSourceFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, so its view and view model exist when the
     * pair is returned.
     */
    private fun openPlaza(userId: String = "1001"): Pair<FragmentActivity, CustomerSourceFragment> {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        TestBackend.signIn(app, "ut-plaza-$userId", userId)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CustomerSourceFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun thePlazaShowsTheCustomersOnSale() {
        val (host, _) = openPlaza()
        // waitFor returns whether the masked number appeared; on failure, the message shows all
        // the texts on screen.
        val shown = ComposeTexts.waitFor(host, "139****2001")
        assertTrue(ComposeTexts.of(host).toString(), shown)
        assertTrue("139****2002" in ComposeTexts.of(host))
        // The one another agent unlocked is covered.
        assertTrue("已被其他人解锁" in ComposeTexts.of(host))
    }

    @Test
    fun anAreaChoiceListsOnlyItsCustomersAndIsKeptForTheCity() {
        val (_, fragment) = openPlaza()
        val model = ViewModelProvider(fragment)[SellListViewModel::class.java]
        // Two customers are on sale before any area is chosen.
        assertTrue(TestBackend.idleUntil { model.sellList.value?.size == 2 })
        // Choosing an area reloads the list with only that area's customers.
        model.setSelectedAreas(listOf(Area(null, "1201", "1", "12", "陆家嘴", false, null, null)))
        assertTrue(TestBackend.idleUntil { model.sellList.value?.map { it.clue_id } == listOf("9502") })
        // The choice is saved as the current city id, a space and the area id.
        assertEquals(CityUtils.getCurrentCityId() + " 1201", AppPrefs.getAreaIds())
    }

    @Test
    fun buyingWithTheBalanceTakesThePriceOffAndTheCustomerIsTheAgents() {
        // Agent 25202 (verified, a balance of 100) and a customer of 25 on sale in 南京西路, taken
        // off the plaza again at the end.
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        server.array("users").add(JsonObject().apply { addProperty("user_id", "25202"); addProperty("nickname", "沈经纪") })
        server.obj("agent_sign_status").add("25202", JsonObject().apply { addProperty("package_auth_status", "1") })
        server.obj("account_balances").addProperty("25202", "100.00")
        // The customer copies the first seeded clue so every other field is filled, then gets its
        // own id, area, number and price, and an empty buyer, which makes it unsold.
        val clue = server.array("sell_clues")[0].asJsonObject.deepCopy().apply {
            addProperty("clue_id", "25252"); addProperty("area_id", "1101"); addProperty("renter_mobile", "13900252520")
            addProperty("price", "25"); addProperty("buyer_id", "")
        }
        server.array("sell_clues").add(clue)
        try {
            // 南京西路 holds this customer only.
            val (host, fragment) = openPlaza("25202")
            val model = ViewModelProvider(fragment)[SellListViewModel::class.java]
            assertTrue(TestBackend.idleUntil { model.sellList.value?.isNotEmpty() == true })
            model.setSelectedAreas(listOf(Area(null, "1101", "1", "11", "南京西路", false, null, null)))
            // Only this customer is in that area, so the list holds just it.
            assertTrue(TestBackend.idleUntil { model.sellList.value?.map { it.clue_id } == listOf("25252") })
            assertTrue(ComposeTexts.waitFor(host, "25元解锁"))
            ComposeTexts.click(host, "25元解锁")
            // The balance covers it: 余额购买, confirmed.
            val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
            assertTrue(TestBackend.idleUntil {
                // Each pass also runs the main looper for 50 ms, so posted work and delays in the
                // dialog can run before its texts are read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                dialog()?.let { "余额购买" in texts(it) } == true
            })
            click(dialog()!!, "确定")
            // clue is the same JSON object that sits in the server's list, so the server's change
            // to the buyer shows on it directly.
            assertTrue(TestBackend.idleUntil { clue.get("buyer_id").asString == "25202" })
            // 100.00 less the price of 25 leaves 75.00.
            assertEquals("75.00", server.obj("account_balances").get("25202").asString)
            assertTrue(server.array("bought_clues").map { it.asJsonObject }.any { it.get("agent_id").asString == "25202" && it.get("clue_id").asString == "25252" })
        } finally {
            // Taking the customer off the plaza keeps the other tests' area lists as they expect.
            server.array("sell_clues").remove(clue)
        }
    }

    @Test
    fun aCustomerTheAgentBoughtShowsAsBoughtNotAsAnotherAgents() {
        // Agent 30301 bought a customer in 南京西路, taken off the plaza again at the end.
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        server.array("users").add(JsonObject().apply { addProperty("user_id", "30301"); addProperty("nickname", "韩经纪") })
        // A copy of the first clue with this agent already set as its buyer.
        val clue = server.array("sell_clues")[0].asJsonObject.deepCopy().apply {
            addProperty("clue_id", "30351"); addProperty("area_id", "1101"); addProperty("renter_mobile", "13900303510"); addProperty("buyer_id", "30301")
        }
        server.array("sell_clues").add(clue)
        try {
            val (host, fragment) = openPlaza("30301")
            val model = ViewModelProvider(fragment)[SellListViewModel::class.java]
            assertTrue(TestBackend.idleUntil { model.sellList.value?.isNotEmpty() == true })
            model.setSelectedAreas(listOf(Area(null, "1101", "1", "11", "南京西路", false, null, null)))
            assertTrue(TestBackend.idleUntil { model.sellList.value?.map { it.clue_id } == listOf("30351") })
            assertTrue(ComposeTexts.waitFor(host, "已购买"))
            // The bought label replaces the label for a customer another agent unlocked.
            assertTrue("已被其他人解锁" !in ComposeTexts.of(host))
        } finally {
            server.array("sell_clues").remove(clue)
        }
    }

    /**
     * Walks the view tree and collects every Compose root, since a dialog window can hold several.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the unmerged semantics tree, so every text node is listed on its own.
     */
    private fun texts(view: View): List<String> = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Uses the merged tree so a clickable node carries its children's text, then runs the first
     * node with that text and a click action; it throws if there is none.
     */
    private fun click(view: View, text: String) {
        val node = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
