/*
 * Robolectric tests publish a rental need from MyInquiryActivity's publish button through
 * InquiryHouseActivity. They check what lands in the backend's "inquiry_needs" array. The area
 * picker, LocationSelectorDialog, lists districts or subway lines on the left and their areas or
 * stations on the right. It reads them from greenDAO, filled either by direct inserts or by
 * MainActivity's home fetch. The publish form has a fixed order: the tips dialog must be closed
 * first, then area, rent, hire way and commission are set before confirming. The bottom-choice and
 * commission dialogs are fragment dialogs and only exist after the main looper is idled.
 */
package com.gardevik.tourists.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.hire.main.MainActivity
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.LocationSelectorDialog
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InquiryHouseActivityTest {

    /**
     * An exact 1080×1920 measure and layout make the RecyclerView bind its visible rows. Without
     * them the view holder lookup returns null and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun publishesANeedFromMyInquiries() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        // The city's districts and areas, stored as the home page stores them.
        val store = GreenDaoManager.getInstance().init(app)
        store.insert(Area(null, "11", "1", "1", "静安区", false, "0", "0"))
        store.insert(Area(null, "1101", "1", "11", "南京西路", false, "0", "0"))

        val inquiries = Robolectric.buildActivity(MyInquiryActivity::class.java).setup().get()
        inquiries.findViewById<View>(R.id.flPublish).performClick()
        val page = Robolectric.buildActivity(InquiryHouseActivity::class.java, shadowOf(inquiries).nextStartedActivity).setup().visible().get()
        // The safe cast returns null while a dialog is not yet added, so it can be polled inside
        // idleUntil.
        fun dialog(tag: String) = page.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
        // The server's publishing tips open first; the close button is their only way out.
        assertTrue(TestBackend.idleUntil { dialog("tips")?.view?.findViewById<TextView>(R.id.tvTitle)?.text == "一键询盘" })
        // The tips dialog is dismissed before the form is touched, since it sits over the page.
        dialog("tips")!!.requireView().findViewById<View>(R.id.tvClose).performClick()

        page.findViewById<View>(R.id.tvArea).performClick()
        val location = ShadowDialog.getLatestDialog() as LocationSelectorDialog
        val left = location.findViewById<RecyclerView>(R.id.rv_middle)
        val right = location.findViewById<RecyclerView>(R.id.rv_right)
        // The district and area are picked by tapping their rows.
        assertTrue(TestBackend.idleUntil { (left.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        // Tapping a district fills the right-hand list with that district's areas, which is why
        // the right side is awaited only after this tap.
        left.row(0).performClick()
        assertTrue(TestBackend.idleUntil { (right.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        right.row(0).performClick()
        location.findViewById<View>(R.id.tv_confirm).performClick()
        // The label joins district and area with a hyphen, and the same string is later sent as
        // area_info.
        assertTrue(TestBackend.idleUntil { page.findViewById<TextView>(R.id.tvArea).text.toString() == "静安区-南京西路" })

        page.findViewById<EditText>(R.id.etRent).setText("6000")
        page.findViewById<View>(R.id.tvHireWay).performClick()
        // Idling commits the bottom-choice dialog's fragment transaction, so the lookup below
        // finds exactly one.
        shadowOf(Looper.getMainLooper()).idle()
        val hireWay = page.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().single()
        // The item listener is called directly with position 0 instead of tapping a row in the
        // dialog.
        hireWay.onItemClickListener.onItemClick(hireWay, 0)
        assertEquals("整租", page.findViewById<TextView>(R.id.tvHireWay).text.toString())
        page.findViewById<View>(R.id.tvSetCommission).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val commission = dialog("commission_scale")!!.requireDialog()
        commission.findViewById<EditText>(R.id.etCommission).setText("30")
        commission.findViewById<View>(R.id.tvConfirm).performClick()
        // A confirmed commission marks the set-commission view as selected.
        assertTrue(page.findViewById<View>(R.id.tvSetCommission).isSelected)

        page.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(TestBackend.idleUntil { dialog("submit_success")?.dialog?.isShowing == true })
        // The newest need is the last one appended to the array.
        val need = server.array("inquiry_needs").map { it.asJsonObject }.last()
        assertEquals(listOf("1001", "6000", "整租", "1", "30", "静安区-南京西路"),
            listOf("agent_id", "month_rent", "hire_way", "rent_type", "rent_rebate", "area_info").map { need.get(it).asString })
    }

    @Test
    fun theAreaPickerOffersTheDistrictsTheHomeFetched() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001-areas", "1001")
        val store = GreenDaoManager.getInstance().init(app)
        // Clearing the city's stored areas means that only the home page's fetch can refill them.
        store.deleteAreaByCityId("1")
        // The home page (MainActivity's first tab) fetches and stores the city's areas.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The picker is opened only after the home fetch has stored areas, so it reads the fetched
        // set and not an empty table.
        assertTrue(TestBackend.idleUntil { store.obtainAreaSet("fid", "1").isNotEmpty() })

        val inquiries = Robolectric.buildActivity(MyInquiryActivity::class.java).setup().get()
        inquiries.findViewById<View>(R.id.flPublish).performClick()
        val page = Robolectric.buildActivity(InquiryHouseActivity::class.java, shadowOf(inquiries).nextStartedActivity).setup().visible().get()
        page.findViewById<View>(R.id.tvArea).performClick()
        // The last shown LocationSelectorDialog is taken, because MainActivity may have shown
        // other dialogs earlier in the test.
        val left = ShadowDialog.getShownDialogs().filterIsInstance<LocationSelectorDialog>().last().findViewById<RecyclerView>(R.id.rv_middle).adapter as BaseQuickAdapter<*, *>
        assertTrue(TestBackend.idleUntil { left.data.isNotEmpty() })
        // Both districts the backend serves for the city must be offered, in this order.
        assertEquals(listOf("静安区", "浦东新区"), left.data.map { (it as Area).name })
    }

    @Test
    fun publishesANeedNearASubwayStation() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        server.array("users").add(JsonObject().apply { addProperty("user_id", "30101"); addProperty("nickname", "韩经纪") })
        TestBackend.signIn(app, "t30101-subway", "30101")
        val store = GreenDaoManager.getInstance().init(app)
        // Subway data for the city is cleared, so station "2102" can only come from the home
        // fetch.
        store.deleteSubByCityId("1")
        // The home page fetches and stores the city's subway lines and stations.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(TestBackend.idleUntil { store.obtainSub("id", "2102") != null })

        val inquiries = Robolectric.buildActivity(MyInquiryActivity::class.java).setup().get()
        inquiries.findViewById<View>(R.id.flPublish).performClick()
        val page = Robolectric.buildActivity(InquiryHouseActivity::class.java, shadowOf(inquiries).nextStartedActivity).setup().visible().get()
        page.findViewById<View>(R.id.tvArea).performClick()
        val location = ShadowDialog.getShownDialogs().filterIsInstance<LocationSelectorDialog>().last()
        // The subway tab switches the picker to lines on the left and stations on the right.
        location.findViewById<View>(R.id.rb_sub).performClick()
        val left = location.findViewById<RecyclerView>(R.id.rv_middle)
        assertTrue(TestBackend.idleUntil { (left.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        left.row(0).performClick()
        val right = location.findViewById<RecyclerView>(R.id.rv_right)
        assertTrue(TestBackend.idleUntil { (right.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        right.row(0).performClick()
        location.findViewById<View>(R.id.tv_confirm).performClick()

        page.findViewById<EditText>(R.id.etRent).setText("6000")
        page.findViewById<View>(R.id.tvHireWay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().single().let { it.onItemClickListener.onItemClick(it, 0) }
        page.findViewById<View>(R.id.tvSetCommission).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val commission = (page.supportFragmentManager.findFragmentByTag("commission_scale") as DialogFragment).requireDialog()
        commission.findViewById<EditText>(R.id.etCommission).setText("30")
        commission.findViewById<View>(R.id.tvConfirm).performClick()
        page.findViewById<View>(R.id.tvConfirm).performClick()
        // No success dialog is awaited. The test polls the server until this agent's need arrives
        // with a line-then-station area_info.
        assertTrue(TestBackend.idleUntil { server.array("inquiry_needs").any { it.asJsonObject.get("agent_id").asString == "30101" && it.asJsonObject.get("area_info").asString == "2号线-南京西路站" } })
    }
}
