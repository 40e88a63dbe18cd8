/*
 * Checks the not-yet-contacted page of the contact lists: pinning a customer moves it to the top,
 * and deleting one removes it for good. The test seeds two customers for agent 1616 and signs in.
 * It then opens the lists through openLists and drives each row's options popup through choose.
 * Reopening the lists in a second host shows that the delete reached the backend and not only the
 * adapter.
 */
package com.gardevik.tourists.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ContactTouristsEntity.ClueEntity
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
class NotContactTouristFragmentTest {

    /**
     * Robolectric builds this by class, so it is declared as its own nested activity type.
     */
    class Host : RxAppCompatActivity()

    /** The contact lists opened in a new host; their first page, the customers not yet contacted. */
    private fun openLists(): Pair<RxAppCompatActivity, RecyclerView> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val lists = PaiedTouristsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lists).commitNow()
        /**
         * Idling the main looper lets the pager create its child pages before they are looked up.
         */
        ShadowLooper.idleMainLooper()
        /**
         * single() fails unless exactly one NotContactTouristFragment was created.
         */
        val page = lists.childFragmentManager.fragments.filterIsInstance<NotContactTouristFragment>().single()
        return host to page.requireView().findViewById(R.id.rv_list)
    }

    /**
     * Casts the adapter to the clue type and maps its current rows to their record ids, in display
     * order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.ids() = (adapter as BaseQuickAdapter<ClueEntity, *>).data.map { it.record_id }

    @Test
    fun aPinnedCustomerComesFirstAndADeletedOneLeavesTheListForGood() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        server.array("users").add(JsonObject().apply { addProperty("user_id", "1616"); addProperty("nickname", "褚经纪") })
        // 16162 is created a day after 16161, so it is listed first until the pin.
        for ((id, time) in listOf("16161" to "2026-12-12 09:00", "16162" to "2026-12-13 09:00")) {
            server.array("clues").add(JsonObject().apply {
                addProperty("agent_id", "1616"); addProperty("record_id", id); addProperty("is_connect", "0")
                addProperty("mobile", "1390$id"); addProperty("area_name", "静安"); addProperty("on_create", time)
            })
        }
        TestBackend.signIn(app, "t-not-contact", "1616")
        ToastUtil.init(app)
        var toast: CharSequence? = null
        // Keeps the text of the last toast shown, read from its message view.
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }
        val (host, rows) = openLists()
        assertTrue(TestBackend.idleUntil { rows.ids() == listOf("16162", "16161") })

        // The older customer pinned by its options' "客源置顶": it comes first.
        choose(app, rows, 1, 0)
        // Pinning the older row at position 1 swaps the order to 16161, then 16162.
        assertTrue(TestBackend.idleUntil { toast == "置顶成功" && rows.ids() == listOf("16161", "16162") })

        // The row's options, "删除客源", then the confirmation.
        choose(app, rows, 1, 2)
        // Row 1 is now 16162; the delete goes ahead through the confirm button of the only message
        // dialog.
        host.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single().confirmView.performClick()
        assertTrue(TestBackend.idleUntil { toast == "删除成功" })
        // Only the pinned customer remains.
        assertEquals(listOf("16161"), rows.ids())

        // Opened again, the list still lacks it.
        val (_, again) = openLists()
        // A fresh host loads the list from the server again, so the deleted customer must stay
        // absent there too.
        assertTrue(TestBackend.idleUntil { again.ids() == listOf("16161") })
    }

    /** Opens the options of the row at [row] and picks the option at [option]. */
    private fun choose(app: android.app.Application, rows: RecyclerView, row: Int, option: Int) {
        // The row's tv_backup view opens its options popup.
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tv_backup).performClick()
        ShadowLooper.idleMainLooper()
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        // Lets the popup's list lay out its rows before one is looked up.
        ShadowLooper.idleMainLooper()
        menu.findViewHolderForAdapterPosition(option)!!.itemView.findViewById<View>(R.id.tv_operate).performClick()
        ShadowLooper.idleMainLooper()
    }
}
