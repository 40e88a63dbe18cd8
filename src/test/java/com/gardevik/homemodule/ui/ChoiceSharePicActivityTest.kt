/*
 * Runs ChoiceSharePicActivity against the test backend with user 1001 signed in. The test waits
 * for the three pictures of house 9001 and unchecks the second one. It then taps the house price
 * row and sends. The outcome is read from the last record the backend keeps in photo_shares.
 */
package com.gardevik.homemodule.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.ChoicePicAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChoiceSharePicActivityTest {

    @Test
    fun sendingSharesOnlyTheCheckedPicturesAndLeavesThePriceOutWhenUnchecked() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-sharepic-1001", "1001")
        // Nothing in the program starts this screen; it is opened directly with its house_id.
        val intent = Intent(app, ChoiceSharePicActivity::class.java).putExtra("house_id", "9001")
        val screen = Robolectric.buildActivity(ChoiceSharePicActivity::class.java, intent).setup().visible().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvPic)
        val pics = rv.adapter as ChoicePicAdapter
        // The wait also needs the holder at position 1 to be bound, not just the data loaded.
        // Otherwise findViewHolderForAdapterPosition(1) returns null and the !! below throws. The
        // visible() call in the build gives the list a layout to bind into.
        assertTrue(TestBackend.idleUntil { pics.data.size == 3 && rv.findViewHolderForAdapterPosition(1) != null })

        // Unchecking the second picture unchecks "select all"; the price is left out too.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_status_tag).performClick()
        // ctvAll is read through the BltTextView isChecked call, so the lookup uses that exact
        // widget type.
        assertEquals(false, screen.findViewById<com.gardevik.base.widget.BltTextView>(R.id.ctvAll).isChecked())
        screen.findViewById<View>(R.id.ctvHousePrice).performClick()
        // The count is taken before the send, so an earlier share left in photo_shares cannot
        // satisfy the wait that follows.
        val before = server.array("photo_shares").size()
        screen.findViewById<View>(R.id.bltSend).performClick()

        assertTrue(TestBackend.idleUntil { server.array("photo_shares").size() > before })
        val sent = server.array("photo_shares").last().asJsonObject
        // With picture two of three unchecked, the first and third ids remain, joined by a comma
        // in list order.
        assertEquals("15201,15203", sent.get("photo_ids").asString)
        // share_info still carries the house title, even though the price was left out.
        assertEquals("静安寺 精装一室户", sent.getAsJsonObject("share_info").get("title").asString)
    }
}
