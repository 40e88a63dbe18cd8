/*
 * Tests the button and choice behaviour of BltMessageDialog and BltChoiceDialog. Each dialog is
 * shown on a fresh activity and the main looper is idled, so that its fragment views exist before
 * they are touched. Button clicks go to the select listener when one is set; without a listener
 * they close the dialog. The choice adapter supports single and multiple selection, and disabled
 * rows are left alone.
 */
package com.elvalio.baseui.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.dialog.base.BltBaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photo.group.model.ChoiceItem

@RunWith(RobolectricTestRunner::class)
class BltDialogButtonsTest {

    /**
     * Idling runs the fragment transaction that showDialog queues; without it the views are not
     * yet created.
     */
    private fun <D : BltBaseDialog> show(dialog: D): D {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.showDialog(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun messageDialogReportsEachButtonToItsListener() {
        val picked = mutableListOf<Int>()
        val dialog = BltMessageDialog().apply {
            // Style 2 selects the two-button layout; the dialog's default shows the single middle
            // button.
            setStyle(2)
            setSelectListener { _, position -> picked += position }
        }
        show(dialog)
        dialog.confirmView.performClick()
        dialog.cancelView.performClick()
        dialog.natureView.performClick()
        // Each click reports its own constant, in the order of the clicks.
        assertEquals(listOf(BltMessageDialog.CLICK_CONFIRM, BltMessageDialog.CLICK_CANCEL, BltMessageDialog.CLICK_NATURE), picked)
        // With a listener, closing is left to it.
        assertTrue(dialog.isAdded)
    }

    @Test
    fun messageDialogStyleChoosesOneOrTwoButtons() {
        val dialog = show(BltMessageDialog())
        assertEquals(View.GONE, dialog.buttonsLayout.visibility)
        assertEquals(View.VISIBLE, dialog.natureView.visibility)
        // Changing the style on a dialog that is already showing updates the visibility right
        // away.
        dialog.setStyle(2)
        assertEquals(View.VISIBLE, dialog.buttonsLayout.visibility)
        assertEquals(View.GONE, dialog.natureView.visibility)
    }

    @Test
    fun buttonWithoutListenerClosesTheDialog() {
        val dialog = show(BltChoiceDialog())
        dialog.confirmButton.performClick()
        // Idling commits the dismiss, after which the fragment is no longer added.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun singleChoiceKeepsOneCheckedAndSkipsDisabledRows() {
        // "a" starts checked and "c" is disabled.
        val items = listOf(ChoiceItem("a", isChecked = true), ChoiceItem("b"), ChoiceItem("c", isDisabled = true))
        val dialog = show(BltChoiceDialog())
        dialog.setChoices(items)
        // Mode 0 is single choice; mode 1 is multiple choice.
        dialog.setChoiceMode(0)
        dialog.adapter.selectSingleItem(1)
        // Trace: selecting 1 moves the check from a to b; selecting 2 is ignored because c is
        // disabled, which gives false, true, false.
        dialog.adapter.selectSingleItem(2)
        assertEquals(listOf(false, true, false), items.map { it.isChecked })
        // selectedItems is keyed by row position, so b is found under 1.
        assertEquals(items[1], dialog.selectedItems[1])

        dialog.setChoiceMode(1)
        dialog.adapter.toggleItem(0)
        // Toggling 0 checks a again, and 2 stays unchecked as a disabled row, so a and b give a
        // size of 2.
        dialog.adapter.toggleItem(2)
        assertEquals(2, dialog.selectedItems.size())
    }
}
