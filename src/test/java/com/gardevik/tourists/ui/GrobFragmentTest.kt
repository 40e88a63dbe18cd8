/*
 * Robolectric tests drive the customer-grabbing screen against the in-process TestBackend. Each
 * test seeds server collections, signs an agent in, and mounts GrabCustomerFragment in a bare
 * FragmentActivity. It then reads the waiting list through the child GrobFragment. Every check on
 * fetched data is wrapped in assertTrue(TestBackend.idleUntil { ... }), so a condition that never
 * comes true fails the test. ShadowLooper.idleMainLooper is only run after synchronous UI changes
 * such as a commit or a radio toggle. Server data written by one agent's grab is read back by a
 * second agent opened later in the same test.
 */
package com.gardevik.tourists.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util2.ChatManager
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.widget.SlideTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListEntity
import com.gardevik.tourists.entity.EmptyClueBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GrobFragmentTest {

    /** A new agent [id] grabbing in [areas], signed in; GrabCustomerFragment opened as its host opens it, with its waiting list. */
    private fun openGrab(id: String, name: String, vararg areas: String): Pair<GrabCustomerFragment, GrobFragment> {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // The agent must exist in "users" so that its nickname can appear in the grab notice
        // another agent sees.
        server.array("users").add(JsonObject().apply { addProperty("user_id", id); addProperty("nickname", name) })
        // With no areas passed, the agent's district array is empty, which is the case the
        // no-district test needs.
        server.obj("rob_areas").add(id, JsonArray().also { a -> areas.forEach { a.add(it) } })
        // The token includes the agent id, so several agents signed in within one test each get
        // their own token.
        TestBackend.signIn(app, "t-grob-$id", id)
        ToastUtil.init(app)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val grab = GrabCustomerFragment()
        // commitNow attaches the fragment synchronously. The idle afterwards runs posted work, so
        // the child fragment tagged "waitGrobCustomer" exists by the lookup below. Otherwise the
        // non-null cast would throw.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, grab).commitNow()
        ShadowLooper.idleMainLooper()
        return grab to grab.childFragmentManager.findFragmentByTag("waitGrobCustomer") as GrobFragment
    }

    /**
     * Only clue rows are kept, so counts and indexes skip the EmptyClueBean notice row.
     */
    private fun GrobFragment.clues() = customerAdapter.data.filterIsInstance<ClueListEntity.ClueItem>()

    @Test
    fun theChosenDistrictsCustomersComeFirstThenTheOthers() {
        val (_, waiting) = openGrab("1611", "周经纪", "1102")
        // The test waits for a customer from another district (南京西路) to show up. This means both
        // the chosen-district and the other-district loads have landed before the order is
        // checked.
        assertTrue(TestBackend.idleUntil { waiting.clues().any { it.area_name == "南京西路" } })
        // This reads the raw adapter entry, not clues(). It shows that with a district set, no
        // notice row precedes the first customer.
        assertEquals("静安寺", (waiting.customerAdapter.data[0] as ClueListEntity.ClueItem).area_name)
        // Exactly one 静安寺 clue means the chosen district's customer was not added a second time
        // among the others.
        assertEquals(1, waiting.clues().count { it.area_name == "静安寺" })
        val rows = waiting.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The bound row title proves the adapter rendered the clue, not only that it holds it.
        assertEquals("静安寺合租", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun withNoDistrictSetTheNoticeLeadsTheOtherDistrictsCustomers() {
        val (_, waiting) = openGrab("1613", "吴经纪")
        assertTrue(TestBackend.idleUntil { waiting.clues().isNotEmpty() })
        // Without districts, the raw first entry is the EmptyClueBean notice, and the clues follow
        // it.
        assertEquals("您还未设置抢客商圈，以下为其他商圈的客户", (waiting.customerAdapter.data[0] as EmptyClueBean).area_msg)
    }

    @Test
    fun aGrabbedCustomerLeavesTheWaitingListForTheGrabbedOne() {
        val app = RuntimeEnvironment.getApplication()
        // Grabbing opens a chat, so ChatManager has to be initialised before the click.
        ChatManager.init(app, false)
        var toast: CharSequence? = null
        val (grab, waiting) = openGrab("1612", "郑经纪", "1101")
        // The callback is set after openGrab, because ToastUtil.init runs inside it. It stores the
        // text of each toast's message view.
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }
        assertTrue(TestBackend.idleUntil { waiting.clues().isNotEmpty() })
        val clue = waiting.clues()[0]
        assertEquals("南京西路", clue.area_name)

        val rows = waiting.requireView().findViewById<RecyclerView>(R.id.rv_list)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_grob).performClick()
        assertTrue(TestBackend.idleUntil { toast == "抢客成功" })
        // The chat with the renter opens, and the list offers the customer no more.
        assertEquals(clue.renter_user_id, shadowOf(grab.requireActivity()).nextStartedActivity.data!!.getQueryParameter("targetId"))
        // Non-empty is required too. This way the check passes only on a reloaded list without the
        // grabbed customer, and not on a list that was merely cleared.
        assertTrue(TestBackend.idleUntil { waiting.clues().none { it.renter_order_id == clue.renter_order_id } && waiting.clues().isNotEmpty() })

        // Checking the radio button switches the host to its grabbed tab, whose child fragment is
        // tagged "grobedCustomer".
        grab.requireView().findViewById<RadioButton>(R.id.rb_grabed).isChecked = true
        ShadowLooper.idleMainLooper()
        val grabbed = grab.childFragmentManager.findFragmentByTag("grobedCustomer") as GrobedFragment
        assertTrue(TestBackend.idleUntil { grabbed.adapter.data.any { it.renter_order_id == clue.renter_order_id } })
        assertEquals("南京西路", grabbed.adapter.data.first { it.renter_order_id == clue.renter_order_id }.area_name)

        // Another agent is told of the grab, and is not offered the customer.
        val (other, otherWaiting) = openGrab("1614", "冯经纪", "1101")
        assertTrue(TestBackend.idleUntil { other.requireView().findViewById<LinearLayout>(R.id.ll_tip).visibility == View.VISIBLE })
        // tips is searched with `in`, so the notice only has to be one of the scrolling tips.
        assertTrue("郑经纪抢到了南京西路的客户" in other.requireView().findViewById<SlideTextView>(R.id.stv_notice).tips)
        assertTrue(TestBackend.idleUntil { otherWaiting.clues().isNotEmpty() })
        // The second agent's list is checked once it is non-empty, so an empty list cannot pass
        // vacuously.
        assertTrue(otherWaiting.clues().none { it.renter_order_id == clue.renter_order_id })
    }

    @Test
    fun theSecondPageAddsEachCustomerOnce() {
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        // Eleven customers in the agent's own district, older than everyone else's: a full first page and one more.
        for (i in 1..11) server.array("square_customers").add(JsonObject().apply {
            addProperty("bhc_id", "page-sq$i"); addProperty("user_id", "9199"); addProperty("area_id", "1999")
            addProperty("area_name", "虹桥"); addProperty("bhc_title", "虹桥$i"); addProperty("mobile", "1380000919$i")
            // Minutes 01 to 11 make i = 11 the newest. Newest first, page 1 holds page-sq11 down
            // to page-sq2, and page 2 adds page-sq1.
            addProperty("create_time", "2020-01-01 10:%02d".format(i))
        })
        val (_, waiting) = openGrab("1617", "蒋经纪", "1999")
        // Ten is a full first page; the eleventh customer only arrives with page 2.
        assertTrue(TestBackend.idleUntil { waiting.clues().size == 10 })
        // Scrolled to the end: the footer asks for page 2.
        val rows = waiting.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // measure(0, 0) is unspecified. The 20000-pixel-tall layout makes every row bind,
        // including the load-more footer, which requests the next page.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 20000)
        assertTrue(TestBackend.idleUntil { waiting.clues().size >= 11 })
        val ids = waiting.clues().map { it.renter_order_id }
        // Equality with the distinct list means page 2 added no customer twice.
        assertEquals(ids.distinct(), ids)
        // Only the first eleven are fixed. Customers from other districts may follow, which is why
        // the wait above used >= 11.
        assertEquals((11 downTo 1).map { "page-sq$it" }, ids.take(11))
    }
}
