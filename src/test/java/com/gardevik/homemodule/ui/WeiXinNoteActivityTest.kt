/*
 * Exercises the note screen for house 9001. After the backend answers, four note items and three
 * photos must be bound, and every item starts chosen. Unticking an item removes it from the chosen
 * list and from the clipboard text, which joins each chosen title and value with a colon, one per
 * line, and ends with the free note. Photos are toggled one by one by their mark or all together
 * by a single switch, and saving needs storage permissions before the completion dialog appears.
 */
package com.gardevik.homemodule.ui

import adapters.NoteItemAdapter
import android.Manifest
import adapters.SelectedNoteItemAdapter
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.elvalio.baseui.dialog.BltMessageDialog
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.WeixinPhotosAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeiXinNoteActivityTest {

    @Test
    fun untickedNotesAreLeftOutOfTheCopyAndPhotosAreChosenOneByOneOrAllAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        com.elvalio.baseui.toast.ToastUtil.init(app)
        TestBackend.signIn(app, "ut-wxnote-1001", "1001")
        // Nothing in the program starts this screen; it is opened directly with its house_id.
        val intent = Intent(app, WeiXinNoteActivity::class.java).putExtra("house_id", "9001")
        // visible() attaches the window so the RecyclerViews lay out and their view holders can be
        // found.
        val screen = Robolectric.buildActivity(WeiXinNoteActivity::class.java, intent).setup().visible().get()
        val items = screen.findViewById<RecyclerView>(R.id.glCheckItem)
        val photos = screen.findViewById<RecyclerView>(R.id.rvPhotos)
        val photosAdapter = photos.adapter as WeixinPhotosAdapter
        // The wait covers both adapters and two laid-out holders, because the clicks below go
        // through item views rather than adapter data.
        assertTrue(TestBackend.idleUntil {
            (items.adapter as NoteItemAdapter).data.size == 4 && photosAdapter.data.size == 3 &&
                items.findViewHolderForAdapterPosition(0) != null && photos.findViewHolderForAdapterPosition(1) != null
        })
        val selected = screen.findViewById<RecyclerView>(R.id.rvSelectedItem).adapter as SelectedNoteItemAdapter
        // All four note items start in the chosen list before any click.
        assertEquals(4, selected.data.size)
        assertEquals("静安花园", screen.findViewById<TextView>(R.id.tvVillage).text.toString())

        // Unticking the title leaves it out of the chosen items and of the copied text.
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llNoteItem).performClick()
        assertEquals(listOf("租金", "描述", "地址"), selected.data.map { it.title })
        screen.findViewById<EditText>(R.id.etSelfNote).setText("周末可看")
        screen.findViewById<View>(R.id.tvCopyContext).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // With the title gone, the copy holds three title:value lines joined by newlines, followed
        // by the extra note after its own label.
        assertEquals("租金:6800\n描述:近地铁 拎包入住\n地址:静安区南京西路\n补充内容：周末可看", clip)

        // One photo unticked by its mark; the house-photo toggle then unticks all of them.
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_status_tag).performClick()
        // Only photo 1's mark was clicked, so only it turns unselected.
        assertEquals(listOf(true, false, true), photosAdapter.data.map { it.isSelected })
        screen.findViewById<View>(R.id.llAllVideoPhoto).performClick()
        // Starting from one unticked photo, the toggle ends with all three unticked, so it clears
        // every photo rather than flipping each one.
        assertEquals(listOf(false, false, false), photosAdapter.data.map { it.isSelected })

        // Saving one ticked photo: the stand-in serves the picture, so all are saved.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        assertTrue(TestBackend.idleUntil { photos.findViewHolderForAdapterPosition(0) != null })
        // Only photo 0 is ticked again, so exactly one photo is saved. The dialog is found by its
        // tag and its message text is compared.
        photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_status_tag).performClick()
        screen.findViewById<View>(R.id.tvDownLoad).performClick()
        assertTrue(TestBackend.idleUntil {
            (screen.supportFragmentManager.findFragmentByTag("BltMessageDialog") as BltMessageDialog?)?.message?.toString() == "图片/视频已全部保存完毕"
        })
    }
}
