/*
 * Shows BusinessCardDialog directly in a plain FragmentActivity and checks what it binds from a
 * CgfUserInfo. It then checks that confirming posts a BusinessCardClickEvent with confirm true and
 * removes the dialog. The test registers itself with the default EventBus only around the click,
 * and onCard records each event's flag.
 */
package com.gardevik.homemodule.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseMediaListResp
import event.BusinessCardClickEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BusinessCardDialogTest {
    /**
     * Collects the confirm flags in the order the events arrive.
     */
    private val events = ArrayList<Boolean>()

    /**
     * With the default thread mode, EventBus calls this on the posting thread, so the list is
     * filled during the click.
     */
    @Subscribe
    fun onCard(event: BusinessCardClickEvent) {
        events.add(event.confirm)
    }

    @Test
    fun theCardShowsTheAgentAndItsConfirmButtonPostsConfirm() {
        // Nothing in the program shows this dialog; it is shown directly.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fields are passed by position. The name view shows the last one, 王小明, not 小王, and
        // the score "4.8" is shown as "评分4.8".
        val info = HouseMediaListResp.CgfUserInfo("", "1001", "1001", "小王", "店长", "认真负责", "5年", "4.8", "12", "3", "王小明")
        val card = BusinessCardDialog(info)
        card.show(host.supportFragmentManager)
        // Idling the main looper lets the show transaction commit, which inflates and binds the
        // dialog's views before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("王小明", card.binding.tvName.text.toString())
        assertEquals("评分4.8", card.binding.tvScore.text.toString())
        assertEquals(3, card.binding.flTags.childCount)

        EventBus.getDefault().register(this)
        try {
            card.binding.tvConfirm.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Unregistering in finally keeps a failing click from leaving this object subscribed
            // to the shared default bus.
            EventBus.getDefault().unregister(this)
        }
        assertEquals(listOf(true), events)
        // isAdded is false once the confirm click has removed the dialog from the fragment
        // manager.
        assertFalse(card.isAdded)
    }
}
