/*
 * Tests the grab hall reached through its route. An admitted agent grabs an open push, and an
 * agent without admission applies for areas and is left with an unpaid deposit order. signIn
 * points the app at the backend, sets up toasts and signs the given user in, returning the server
 * so tests can seed and read its records. openHall opens the hall route from a plain activity and
 * builds the activity Robolectric captured as started. Later screens are built the same way from
 * the intents each step starts, and server records are read afterwards to confirm what each action
 * stored.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.BackendServer
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushClueBean
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrderGrabbingHallActivityTest {

    private fun signIn(userId: String): BackendServer {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        // The session name is built from the user id, so each agent gets its own.
        TestBackend.signIn(app, "t-hall-$userId", userId)
        return server
    }

    /** Opened as a scheme link opens it: the hall route. */
    private fun openHall(): OrderGrabbingHallActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/robTaskHallPage", Bundle())
        // The router only starts an activity; the test takes that intent from the host's shadow
        // and builds the hall from it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OrderGrabbingHallActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(OrderGrabbingHallActivity::class.java, intent).setup().get()
    }

    /**
     * Maps the adapter's data rows, not its headers, to their push ids, which may be null.
     */
    private fun pushIds(list: RecyclerView): List<String?> {
        @Suppress("UNCHECKED_CAST")
        return (list.adapter as BaseQuickAdapter<PushClueBean, *>).data.map { it.pushId }
    }

    @Test
    fun anAdmittedAgentSeesTheOpenPushesAndGrabsOne() {
        val server = signIn("1001")
        val hall = openHall()
        // Looked up again on each call, because the list may not exist yet when the wait starts.
        val list = { hall.findViewById<RecyclerView>(R.id.rvPush) }
        // Soonest trip first; the pushes already taken are not offered.
        assertTrue(TestBackend.idleUntil { list() != null && pushIds(list()) == listOf("7502", "7501") })

        // Adapter positions count the header views first, so the first push row sits at
        // headerLayoutCount; with one header that is position 1, holding 7502.
        val row = list().findViewHolderForAdapterPosition((list().adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView
        row.findViewById<TextView>(R.id.tvGrab).performClick()
        // The grab adds a NewPushCluesFragment to the hall under this tag.
        val fragment = hall.supportFragmentManager.findFragmentByTag("NewPushCluesFragment")!!
        // A condition that never holds makes idleUntil run its full 1000 ms, giving the grab's
        // request and dialog time to appear.
        TestBackend.idleUntil(1_000) { false }
        // The dialog is a child of that fragment, and exactly one is expected.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<TextView>(R.id.baseui_dialog_tv_operator1).performClick()

        // The push is the agent's now, and its detail opens.
        val push = server.array("rob_pushes").map { it.asJsonObject }.first { it.get("push_id").asString == "7502" }
        // The seeded server record changes in place, so the wait sees its status turn "grabbed"
        // and the hall start the detail screen.
        assertTrue(TestBackend.idleUntil { push.get("status").asString == "grabbed" && shadowOf(hall).peekNextStartedActivity() != null })
        assertEquals("1001", push.get("agent_id").asString)
        // The detail screen is started with the grabbed push's id as its push_id extra.
        assertEquals("7502", shadowOf(hall).nextStartedActivity.getStringExtra("push_id"))
    }

    @Test
    fun anAgentWhoNeverAppliedAppliesForAreasAndIsLeftWithAnUnpaidDeposit() {
        val server = signIn("1004")
        server.array("users").add(JsonObject().apply { addProperty("user_id", "1004"); addProperty("nickname", "周经纪") })
        // Seeds agent 1004's grab record with these admission fields; under them the hall is
        // expected to offer the deposit step.
        server.obj("grab_agents").add("1004", JsonObject().apply {
            addProperty("agency_idcard", "1"); addProperty("has_approve", "3"); addProperty("sign_status", "1")
            addProperty("is_test_pass", "0"); addProperty("is_on_work", "0")
        })
        val hall = openHall()
        // In this case the pushes are in rvOrders, not rvPush.
        val list = { hall.findViewById<RecyclerView>(R.id.rvOrders) }
        assertTrue(TestBackend.idleUntil { list() != null && "7501" in pushIds(list()) })
        val next = hall.findViewById<TextView>(R.id.tvGoNextStep)
        // The button text carries the deposit amount, 1000, which the pay order must match later.
        assertTrue(TestBackend.idleUntil { next.text == "1000元保证金 立即加入" })

        // The box is ticked first, and the click is then expected to start
        // SubmitAnApplicationActivity.
        hall.findViewById<CheckBox>(R.id.cbCheckBox).isChecked = true
        next.performClick()
        val applyIntent = shadowOf(hall).nextStartedActivity
        assertEquals(SubmitAnApplicationActivity::class.java.name, applyIntent.component?.className)
        // Built from the intent the hall started, as the hall itself would open it.
        val apply = Robolectric.buildActivity(SubmitAnApplicationActivity::class.java, applyIntent).setup().get()
        // The cities are in once the page shows its content again.
        assertTrue(TestBackend.idleUntil { apply.findViewById<View>(R.id.flContainer).visibility == View.VISIBLE })
        assertEquals("上海", apply.findViewById<TextView>(R.id.tvCity).text.toString())

        // Picks 静安寺 and 徐家汇 in the area sheet.
        apply.findViewById<View>(R.id.flAreas).performClick()
        // The area sheet is a dialog, so it is the latest dialog Robolectric tracked.
        val sheet = ShadowDialog.getLatestDialog()
        // Both lists are read again on each call, so every step uses the adapter in place at that
        // moment.
        val areas = { sheet.findViewById<RecyclerView>(R.id.rv_middle).adapter as BaseQuickAdapter<*, *> }
        val circles = { sheet.findViewById<RecyclerView>(R.id.rv_right).adapter as BaseQuickAdapter<*, *> }
        // Waits until the sheet has loaded its two areas.
        assertTrue(TestBackend.idleUntil { areas().data.size == 2 })
        // Area 0, then its circle 0, gives 静安寺; area 1, then its circle 0, gives 徐家汇; the
        // confirmed text joins them with 、 in the order they were picked.
        areas().onItemClickListener.onItemClick(areas(), sheet.window!!.decorView, 0)
        circles().onItemClickListener.onItemClick(circles(), sheet.window!!.decorView, 0)
        areas().onItemClickListener.onItemClick(areas(), sheet.window!!.decorView, 1)
        circles().onItemClickListener.onItemClick(circles(), sheet.window!!.decorView, 0)
        sheet.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals("静安寺、徐家汇", apply.findViewById<TextView>(R.id.tvAreas).text.toString())

        // Submitting opens the deposit order on the pay screen, and nothing pays it.
        apply.findViewById<TextView>(R.id.tvSubmit).performClick()
        // The submit request is asynchronous, so the wait is for the pay screen to be started.
        assertTrue(TestBackend.idleUntil { shadowOf(apply).peekNextStartedActivity() != null })
        val payIntent = shadowOf(apply).nextStartedActivity
        assertEquals(PayActivity::class.java.name, payIntent.component?.className)
        // The pay screen's orderId extra must match exactly one stored pay order.
        val order = server.array("pay_orders").map { it.asJsonObject }.single { it.get("order_id").asString == payIntent.getStringExtra("orderId") }
        assertEquals("1004", order.get("agent_id").asString)
        assertEquals("1000", order.get("amount").asString)
        // Nothing in the test pays, so the order keeps pay_status "0".
        assertEquals("0", order.get("pay_status").asString)
        // The application record is joined to the order by order_id, compared as JSON elements.
        val application = server.array("area_applications").map { it.asJsonObject }.single { it.get("order_id") == order.get("order_id") }
        // The two picked circles are stored as ids 1101 and 1201, comma-joined in the order they
        // were picked.
        assertEquals("1101,1201", application.get("ids").asString)
    }
}
