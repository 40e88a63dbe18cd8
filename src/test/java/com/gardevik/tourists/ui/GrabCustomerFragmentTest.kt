/*
 * Robolectric tests of the grab-customer tab and the business-district setting screen, run against
 * TestBackend. GrabCustomerFragment is added to a plain host, and its radio buttons swap the child
 * fragments tagged "waitGrobCustomer" and "grobedCustomer". The waiting list's float button opens
 * SetGrobClueBusinessDistricActivity, which loads the user's saved area ids from the backend's
 * "rob_areas" object, keyed by user id, shows them as labels and saves them on confirm. The other
 * tests check the refusal with no district, a whole district folded into one label, and a whole
 * district unpicked by a second tap.
 */
package com.gardevik.tourists.ui

import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GrabCustomerFragmentTest {

    @Test
    fun theGrabTabsSwapTheirListsAndTheFloatButtonSetsTheDistricts() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-grab", "1001")
        ToastUtil.init(app)
        var toast: CharSequence? = null
        // Captures the message text of each toast so the success text can be compared after the
        // save.
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val grab = GrabCustomerFragment()
        // commitNow adds the fragment synchronously, and idling the main looper then runs the work
        // it posts, such as adding its child fragments.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, grab).commitNow()
        ShadowLooper.idleMainLooper()

        val waiting = grab.childFragmentManager.findFragmentByTag("waitGrobCustomer") as GrobFragment
        assertTrue(waiting.isVisible)
        // Checking rb_grabed adds the grabbed list and only hides the waiting one, so the same
        // waiting instance is expected to be visible again below.
        grab.requireView().findViewById<RadioButton>(R.id.rb_grabed).isChecked = true
        ShadowLooper.idleMainLooper()
        assertTrue(grab.childFragmentManager.findFragmentByTag("grobedCustomer") is GrobedFragment)
        assertTrue(waiting.isHidden)
        grab.requireView().findViewById<RadioButton>(R.id.rb_grab).isChecked = true
        ShadowLooper.idleMainLooper()
        assertTrue(waiting.isVisible)

        // The float button of the waiting list opens the business districts; none saved yet, so
        // confirming sends nothing.
        waiting.requireView().findViewById<DragFloatActionButton>(R.id.dragView).performClick()
        // nextStartedActivity returns the intent the float button fired, and that intent is used
        // to build the district screen.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SetGrobClueBusinessDistricActivity::class.java.name, intent.component?.className)
        // The saved id is added after the intent is captured but before the screen is built, so
        // the screen's load already sees it.
        server.obj("rob_areas").add("1001", com.google.gson.JsonArray().also { it.add("1101") })
        val districts = Robolectric.buildActivity(SetGrobClueBusinessDistricActivity::class.java, intent).setup().get()
        val labels = districts.findViewById<RecyclerView>(R.id.rv_label_business_district)
        // One saved id gives one label; toString of that entry is compared with the district's
        // name.
        assertTrue(TestBackend.idleUntil { (labels.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        assertEquals("南京西路", (labels.adapter as BaseQuickAdapter<*, *>).data[0].toString())
        districts.findViewById<android.view.View>(R.id.tv_confirm_edit).performClick()
        // Confirming saves and then finishes the screen, so isFinishing marks the save as done.
        assertTrue(TestBackend.idleUntil { districts.isFinishing })
        assertEquals("修改成功", toast)
    }

    @Test
    fun noDistrictIsRefusedBeforeAnyRequest() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-grab2", "1002")
        ToastUtil.init(app)
        var toast: CharSequence? = null
        ToastUtil.setCallback { toast = it.view?.findViewById<TextView>(android.R.id.message)?.text }
        // Built without an intent for user 1002, who has no saved areas, so the empty tip shows.
        val districts = Robolectric.buildActivity(SetGrobClueBusinessDistricActivity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil { districts.findViewById<android.view.View>(R.id.tv_empty_tip).visibility == android.view.View.VISIBLE })
        districts.findViewById<android.view.View>(R.id.tv_confirm_edit).performClick()
        // The toast is read right after the click, with no idling, so the refusal happens before
        // any request is sent.
        assertEquals("您需要至少选中一个商圈", toast)
        assertTrue(!districts.isFinishing)
    }

    @Test
    fun aWholeDistrictComesBackAsOneLabelAndDeletingItDropsItsStreets() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-grab3", "1001")
        // 静安区 saved whole (its id and its streets'), and 陆家嘴.
        server.obj("rob_areas").add("1001", com.google.gson.JsonArray().also { a -> listOf("11", "1101", "1102", "1201").forEach { a.add(it) } })
        val districts = Robolectric.buildActivity(SetGrobClueBusinessDistricActivity::class.java).setup().get()
        val labels = { (districts.findViewById<RecyclerView>(R.id.rv_label_business_district).adapter as BaseQuickAdapter<*, *>) }
        // Before the sheet is confirmed, each of the four saved ids has its own label.
        assertTrue(TestBackend.idleUntil { labels().data.size == 4 })

        // The area sheet, once its areas are in, confirmed as it opens: the whole district and 陆家嘴.
        assertTrue(TestBackend.idleUntil {
            // The area sheet opens only once its areas are loaded, so the click is repeated on
            // each poll until a dialog is showing.
            districts.findViewById<android.view.View>(R.id.cl_choice_area).performClick()
            ShadowDialog.getLatestDialog()?.isShowing == true
        })
        // Confirming straight away folds 11, 1101 and 1102 into the single whole-district label,
        // leaving two labels.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertEquals(listOf("全静安区", "陆家嘴"), labels().data.map { it.toString() })

        // The whole district's label deleted, then saved: only 陆家嘴 is left.
        labels().onItemChildClickListener.onItemChildClick(labels(), android.view.View(app).apply { id = R.id.view_del }, 0)
        districts.findViewById<android.view.View>(R.id.tv_confirm_edit).performClick()
        assertTrue(TestBackend.idleUntil { districts.isFinishing })
        // Only 1201 is saved, so deleting the whole-district label also dropped 11, 1101 and 1102.
        assertEquals(listOf("1201"), server.obj("rob_areas").getAsJsonArray("1001").map { it.asString })
    }

    @Test
    fun aWholeDistrictTappedAgainIsNoLongerPicked() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-grab5", "1002")
        val districts = Robolectric.buildActivity(SetGrobClueBusinessDistricActivity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil {
            districts.findViewById<android.view.View>(R.id.cl_choice_area).performClick()
            ShadowDialog.getLatestDialog()?.isShowing == true
        })
        val sheet = ShadowDialog.getLatestDialog()
        // rv_middle holds the district groups and rv_right holds the areas of the chosen group.
        val groups = sheet.findViewById<RecyclerView>(R.id.rv_middle).adapter as BaseQuickAdapter<*, *>
        val areas = sheet.findViewById<RecyclerView>(R.id.rv_right).adapter as BaseQuickAdapter<*, *>
        // Group 0 is chosen first, so the areas list holds that group's entries.
        groups.onItemClickListener.onItemClick(groups, android.view.View(app), 0)
        // 全静安区 picked, then tapped again to unpick it, and the sheet confirmed.
        areas.onItemClickListener.onItemClick(areas, android.view.View(app), 0)
        // The second tap on area 0 must clear the check set by the first.
        areas.onItemClickListener.onItemClick(areas, android.view.View(app), 0)
        assertEquals(false, (areas.data[0] as com.gardevik.base.entity.AreaDataEntity).checked)
        sheet.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        val labels = districts.findViewById<RecyclerView>(R.id.rv_label_business_district).adapter as BaseQuickAdapter<*, *>
        // No label is left after confirm, and the empty tip shows again.
        assertEquals(emptyList<Any>(), labels.data.toList())
        assertEquals(android.view.View.VISIBLE, districts.findViewById<android.view.View>(R.id.tv_empty_tip).visibility)
    }
}
