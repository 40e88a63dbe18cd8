/*
 * Robolectric tests of HouseSurveyActivity's two-step form, opened without extras. The confirm
 * button moves from step one to step two, and after that it relabels to 提交 and does nothing more.
 * Each photo group's RecyclerView must be measured and laid out by hand so its placeholder child
 * exists; tapping the placeholder shows a TakePhotoChoiceMulDialog, whose onFilesSelected feeds
 * that group's adapter. A separate check covers showChoiceDialog writing the picked item into its
 * target TextView.
 */
package com.gardevik.homemodule.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.gardevik.base.widget.TakePhotoChoiceMulDialog
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.gardevik.homemodule.adapter.HouseSurveyAdapter
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HouseSurveyActivityTest {

    @Test
    fun stepTwoShowsFivePhotoGroupsWhosePlaceholderOpensTheMultiPickAndSubmitStaysPut() {
        // Nothing in the program starts the survey; it is opened as the manifest declares it.
        val survey = Robolectric.buildActivity(HouseSurveyActivity::class.java).setup().get()
        val confirm = survey.findViewById<TextView>(R.id.tvConfirm)
        // At start only step one is visible.
        assertEquals(View.VISIBLE, survey.findViewById<View>(R.id.viewSurveyOne).visibility)
        assertEquals(View.GONE, survey.findViewById<View>(R.id.viewSurveyTwo).visibility)

        // The first confirm shows step two and relabels both buttons.
        confirm.performClick()
        assertEquals(View.VISIBLE, survey.findViewById<View>(R.id.viewSurveyTwo).visibility)
        assertEquals("提交", confirm.text.toString())
        assertEquals("上一步", survey.findViewById<TextView>(R.id.tvCancel).text.toString())
        // Each group starts with the placeholder alone; tapping it offers camera or gallery, several at once.
        val houseImages = survey.findViewById<RecyclerView>(R.id.rvHouseImage)
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // below would return null.
        houseImages.measure(0, 0); houseImages.layout(0, 0, 1000, 200)
        // A count of 1 means the placeholder alone, with no photos yet.
        assertEquals(1, houseImages.adapter!!.itemCount)
        houseImages.getChildAt(0).findViewById<View>(R.id.photo_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = survey.supportFragmentManager.findFragmentByTag("TakePhotoChoiceDialog")
        assertTrue(pick is TakePhotoChoiceMulDialog)
        // Up to 5 photos can be picked at once.
        assertEquals(5, (pick as TakePhotoChoiceMulDialog).maxSelectNum)

        // The survey has no field it requires and sends nothing: 提交 on step two leaves the screen as it is.
        confirm.performClick()
        assertEquals(View.VISIBLE, survey.findViewById<View>(R.id.viewSurveyTwo).visibility)
        assertEquals("提交", confirm.text.toString())
    }

    @Test
    fun photosPickedFromTheRoomGroupGoIntoTheRoomList() {
        val survey = Robolectric.buildActivity(HouseSurveyActivity::class.java).setup().get()
        survey.findViewById<TextView>(R.id.tvConfirm).performClick()
        val rooms = survey.findViewById<RecyclerView>(R.id.rvRoomImage)
        rooms.measure(0, 0); rooms.layout(0, 0, 1000, 200)
        rooms.getChildAt(0).findViewById<View>(R.id.photo_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = survey.supportFragmentManager.findFragmentByTag("TakePhotoChoiceDialog") as TakePhotoChoiceMulDialog
        // The picker hands back the chosen photo.
        pick.onFilesSelected(listOf(File("/sdcard/room.jpg")))

        // The picked path goes in ahead of the placeholder, so the count becomes 2, and the house
        // image group stays at 1.
        assertEquals("/sdcard/room.jpg", (rooms.adapter as HouseSurveyAdapter).data.first())
        assertEquals(2, rooms.adapter!!.itemCount)
        assertEquals(1, survey.findViewById<RecyclerView>(R.id.rvHouseImage).adapter!!.itemCount)
    }

    @Test
    fun theItemPickedInTheChoiceDialogBecomesTheTargetsText() {
        val survey = Robolectric.buildActivity(HouseSurveyActivity::class.java).setup().get()
        val target = TextView(survey)
        // The target is a fresh TextView that is not in the layout, so only showChoiceDialog
        // writes its text.
        survey.showChoiceDialog(target, arrayOf("朝南", "朝北"))
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that exactly one such dialog was added.
        val dialog = survey.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().single()
        // Index 1 of the items passed, 朝北, must become the target's text.
        dialog.onItemClickListener.onItemClick(dialog, 1)
        assertEquals("朝北", target.text.toString())
    }
}
