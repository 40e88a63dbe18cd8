/*
 * Tests of CommuteFilterDialog hosted in a bare FragmentActivity: initParams prefills the fields,
 * and onConfirmListener receives the map that confirm builds. Each test shows the dialog and idles
 * the main looper before touching its view, because show commits the fragment asynchronously. The
 * cases cover ordering the rent range, clearing, the values that feature tags send, and the
 * dialog's behaviour when it is recreated.
 */
package com.gardevik.homemodule.ui

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommuteFilterDialogTest {

    @Test
    fun confirmSendsTheRentRangeLowToHighAndTheChosenFeatureTags() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var sent: Map<String, Any>? = null
        val dialog = CommuteFilterDialog()
        // ind_bathroom is passed as the Int 1, and the map sent back must keep it as an Int.
        dialog.initParams = mapOf("start_price" to "1500", "end_price" to "2000", "ind_bathroom" to 1)
        dialog.onConfirmListener = { sent = it }
        dialog.show(activity.supportFragmentManager, "CommuteFilterDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("1500", view.findViewById<EditText>(R.id.etRentMin).text.toString())

        // The minimum is entered above the maximum (3000 against 2000), and confirm sends them
        // swapped as start 2000 and end 3000.
        view.findViewById<EditText>(R.id.etRentMin).setText("3000")
        view.findViewById<EditText>(R.id.etRentMax).setText("2000")
        view.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertEquals(mapOf("start_price" to "2000", "end_price" to "3000", "ind_bathroom" to 1), sent)

        // Clearing resets the rent to start "0" and an empty end and drops every tag, so
        // ind_bathroom is absent from the map sent after it.
        view.findViewById<android.view.View>(R.id.tvClear).performClick()
        view.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertEquals(mapOf("start_price" to "0", "end_price" to ""), sent)
    }

    @Test
    fun aFeatureTagIsSentWithTheValueTheHousesHold() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var sent: Map<String, Any>? = null
        val dialog = CommuteFilterDialog()
        dialog.initParams = emptyMap()
        dialog.onConfirmListener = { sent = it }
        dialog.show(activity.supportFragmentManager, "CommuteFilterDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        // 业主房源 is lan_co_type 5 and 朝南 is room_direction 2, not 1.
        val tags = view.findViewById<RecyclerView>(R.id.rvSpecialTags)
        // Adapter positions 11 and 8 of rvSpecialTags are tapped; the sent map must then hold Int
        // values 5 and 2 under their keys.
        tags.findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        tags.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        view.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertEquals(5, sent!!["lan_co_type"])
        assertEquals(2, sent!!["room_direction"])
    }

    @Test
    fun aDialogTheSystemRecreatesClosesInsteadOfCrashing() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = CommuteFilterDialog()
        dialog.initParams = emptyMap()
        dialog.onConfirmListener = { }
        dialog.show(controller.get().supportFragmentManager, "CommuteFilterDialog")
        shadowOf(Looper.getMainLooper()).idle()

        // Rotation: the system makes the dialog again, without its params and listener.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("CommuteFilterDialog"))
    }
}
