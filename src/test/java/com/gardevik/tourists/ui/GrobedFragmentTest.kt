/*
 * One Robolectric test seeds two grabbed clues for an agent and opens the grabbed tab of
 * GrabCustomerFragment. It then works on the older clue through the row's popup menu. The menu is
 * opened by tapping the row's name and read from the latest PopupWindow. Renaming goes through a
 * BltInputDialog, which refuses an empty name with a toast. Pinning then moves the renamed clue
 * ahead of the newer one. Toast texts are captured through ToastUtil's callback so that each step
 * can be awaited.
 */
package com.gardevik.tourists.ui

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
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
class GrobedFragmentTest {

    /**
     * A concrete RxAppCompatActivity subclass that Robolectric can build as the fragment's host.
     */
    class Host : RxAppCompatActivity()

    @Test
    fun aGrabbedCustomerIsRenamedAndPinnedFirst() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        server.array("users").add(JsonObject().apply { addProperty("user_id", "1615"); addProperty("nickname", "陈经纪") })
        /**
         * Both clues are unpinned (top_level "0") and a day apart, so by default 16152, the newer
         * one, is listed first.
         */
        for ((id, time) in listOf("16151" to "2026-12-12 09:00", "16152" to "2026-12-13 09:00")) {
            server.array("clues").add(JsonObject().apply {
                addProperty("agent_id", "1615"); addProperty("record_id", id); addProperty("is_rob", "1")
                addProperty("mobile", "1390$id"); addProperty("area_name", "静安寺"); addProperty("on_create", time)
                // With an empty renter_name, the row and the rename dialog fall back to the mobile
                // number, "1390" followed by the record id.
                addProperty("renter_name", ""); addProperty("top_level", "0")
            })
        }
        TestBackend.signIn(app, "t-grobed", "1615")
        ToastUtil.init(app)
        var toast: CharSequence? = null
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val grab = GrabCustomerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, grab).commitNow()
        ShadowLooper.idleMainLooper()
        grab.requireView().findViewById<RadioButton>(R.id.rb_grabed).isChecked = true
        ShadowLooper.idleMainLooper()
        val grabbed = grab.childFragmentManager.findFragmentByTag("grobedCustomer") as GrobedFragment
        val rows = grabbed.requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(TestBackend.idleUntil { grabbed.adapter.data.map { it.record_id } == listOf("16152", "16151") })

        // The name opens the row's options; option [which] of row [row].
        fun option(row: Int, which: Int) {
            // Each idle lets the popup show and its menu RecyclerView bind before an option's view
            // holder is looked up.
            rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tv_phone_num).performClick()
            ShadowLooper.idleMainLooper()
            val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)
            ShadowLooper.idleMainLooper()
            menu.findViewHolderForAdapterPosition(which)!!.itemView.findViewById<View>(R.id.tv_operate).performClick()
            ShadowLooper.idleMainLooper()
        }

        // Rename the older customer: an empty name is refused in the dialog, a name is saved.
        option(1, 0)
        /**
         * single() fails if no input dialog or more than one is showing.
         */
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<BltInputDialog>().single()
        assertEquals("139016151", dialog.inputEdit.text.toString())
        dialog.inputEdit.setText("")
        dialog.confirmButton.performClick()
        /**
         * The refusal is only a toast. The dialog stays open, so the same dialog is reused for the
         * valid name.
         */
        assertEquals("请输入姓名", toast)
        dialog.inputEdit.setText("王先生")
        dialog.confirmButton.performClick()
        assertTrue(TestBackend.idleUntil { grabbed.adapter.data.any { it.clue_title == "王先生" } })
        /**
         * After the rename the clue is still at position 1, so renaming does not reorder the list.
         */
        assertEquals("王先生", rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_phone_num).text.toString())

        // Pin it: it comes first.
        option(1, 2)
        assertTrue(TestBackend.idleUntil { toast == "置顶成功" && grabbed.adapter.data[0].record_id == "16151" })
        assertEquals("1", grabbed.adapter.data[0].top_level)
        assertEquals("王先生", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_phone_num).text.toString())
    }
}
