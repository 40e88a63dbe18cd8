/*
 * Runs GetGuestFragment for agent 1002 against the TestBackend server. The list must show the
 * customers of the agent's unlocked plate. A customer another agent has already taken must be
 * refused, and a successful grab must open the chat and reload the list. On the nearby tab, rows
 * in locked plates must send the agent to DoTaskActivity. Toast text is captured through
 * ToastUtil's callback, and the server is changed mid-test to add the other agent's grab, so the
 * steps depend on running in this order.
 */
package com.gardevik.tourists.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.MainApplication
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
class GetGuestFragmentTest {

    @Test
    fun theAgentGrabsACustomerOfItsPlateAndIsSentToUnlockTheNearbyOnes() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-guest", "1002")
        server.obj("dd_call_chosen").add("1002", com.google.gson.JsonArray().also { it.add("502") })
        // The user agreed at start: the toasts and the chat are set up.
        MainApplication.get().initPrivacyGatedSdks()
        var toast: CharSequence? = null
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guests = GetGuestFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, guests).commitNow()

        val list = guests.requireView().findViewById<RecyclerView>(R.id.rv_task)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Casts every adapter item to ClueItem, so any other item type in the list fails the cast.
        fun rows() = adapter.data.map { it as ClueListEntity.ClueItem }
        // Lays the list out so the row's holder exists, then clicks that row's tv_confirm button
        // rather than the row itself.
        fun confirm(position: Int) {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_confirm).performClick()
        }
        // The customers of 徐家汇, the plate 1002 unlocked, the latest first.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 3 })
        assertEquals(listOf("汇银小区", "徐家汇花园", "永新城"), rows().map { it.subdistrict_name })
        assertEquals(listOf("0", "0", "0"), rows().map { it.is_rob })

        // Another agent grabbed 徐家汇花园 meanwhile: the grab is refused and the list stays.
        server.array("clues").add(com.google.gson.JsonObject().apply {
            addProperty("agent_id", "1003"); addProperty("renter_order_id", "16602"); addProperty("is_rob", "1")
        })
        confirm(1)
        assertTrue(TestBackend.idleUntil { toast == "该客户已被抢" })
        assertEquals(3, adapter.data.size)

        // Grabbing 汇银小区 opens the chat with the renter, titled by the number, and reloads the list.
        confirm(0)
        assertTrue(TestBackend.idleUntil { toast == "抢客成功" })
        val chat = shadowOf(host).nextStartedActivity
        // The chat is started through a URI whose query parameters carry the target id and the
        // title.
        assertEquals("96601", chat.data?.getQueryParameter("targetId"))
        assertEquals("13900166001", chat.data?.getQueryParameter("title"))
        // After the reload the first two rows count as grabbed: 汇银小区 by this agent and 徐家汇花园 by
        // agent 1003.
        assertTrue(TestBackend.idleUntil { rows().map { it.is_rob } == listOf("1", "1", "0") })

        // The nearby customers lie in plates still locked: the button sends the agent to unlock its plate.
        guests.requireView().findViewById<View>(R.id.ll_right_btn).performClick()
        assertTrue(TestBackend.idleUntil { rows().map { it.subdistrict_name } == listOf("世纪公寓", "静安花苑") })
        confirm(1)
        val task = shadowOf(host).nextStartedActivity
        assertEquals(DoTaskActivity::class.java.name, task.component?.className)
        // The second nearby row, 静安花苑, lies in the plate 静安寺, which is passed on as areaName.
        assertEquals("静安寺", task.getStringExtra("areaName"))
    }
}
