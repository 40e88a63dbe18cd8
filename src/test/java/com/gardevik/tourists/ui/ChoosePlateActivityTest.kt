/*
 * Opens ChoosePlateActivity through the router with freeCount 1 and freeDays 7 passed as strings,
 * then waits for three plates. It taps rows to check the selection cap: the first tap checks row
 * 0, and the second is refused with a toast and leaves row 1 unchecked. Confirming then finishes
 * the screen and stores the chosen plate ids for agent 1001 on the server.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.DDCallItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChoosePlateActivityTest {

    @Test
    fun theAgentChoosesAsManyFreePlatesAsOffered() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-plate", "1001")
        ToastUtil.init(app)
        var toast: CharSequence? = null
        // Only the message text of the most recent toast is kept, read from the toast view's
        // android.R.id.message.
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/choosePlate", Bundle().apply {
            putString("freeCount", "1"); putString("freeDays", "7")
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChoosePlateActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(ChoosePlateActivity::class.java, intent).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(TestBackend.idleUntil { adapter.data.size == 3 })
        // A RecyclerView creates view holders only after measure and layout, so
        // findViewHolderForAdapterPosition would return null without this 1080 by 1920 layout
        // pass.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // One plate is offered: a second one is refused and stays unchecked.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Since only the latest toast is kept, this checks that the refusal was the last message
        // shown.
        assertEquals("最多选择1个", toast)
        assertEquals(listOf(true, false, false), adapter.data.map { (it as DDCallItem).isChecked })

        screen.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        // The stored value is a JSON array of ids, and 501 is the single plate left checked, row
        // 0.
        assertEquals("[\"501\"]", server.obj("dd_call_chosen").get("1001").toString())
    }
}
