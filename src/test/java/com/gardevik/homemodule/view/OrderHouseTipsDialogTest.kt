/*
 * Covers the viewing-reminder dialog for appointment 15003. It is built with a popup entity under
 * the shared prefs key and shown on a plain FragmentActivity, and each result it reports is added
 * to a list. The test walks through four steps: the online-service chat with the agency, a
 * check-in refused for lack of location permission, a check-in with a location fix that sets the
 * appointment to status "3" and closes the dialog, and a second answer that the server refuses.
 * The appointment is reset in finally, because it is a record held in the shared server data.
 */
package com.gardevik.homemodule.view

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.common.keys.PrefKeys
import backend.TestBackend
import com.amap.api.location.AMapLocation
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HomePopupItemEntity
import com.gardevik.homemodule.bean.HouseResBean
import com.tbruyelle.rxpermissions2.RxPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderHouseTipsDialogTest {

    /**
     * Lazy, so the record is looked up only after pointApp has run in the test. The returned
     * JsonObject is the server's own element, which the assertions read after each step and
     * finally restores.
     */
    private val appointment by lazy {
        TestBackend.server.array("appointments").map { it.asJsonObject }.first { it.get("appointment_id").asString == "15003" }
    }

    /** Nothing in the program shows the dialog; it is shown from an activity with the popup of agent 1002's booked viewing 15003. */
    private fun show(activity: FragmentActivity, results: MutableList<Boolean>): OrderHouseTipsDialog {
        val info = HomePopupItemEntity().apply {
            title = "带看提醒"
            appointment_id = "15003"
            house_info = HouseResBean().apply { house_id = "9003"; house_title = "张江 合租主卧" }
        }
        val dialog = OrderHouseTipsDialog().apply { arguments = bundleOf(PrefKeys.orderHouseDialogInfoKey to info) }
        dialog.setOnResultListener(object : OrderHouseTipsDialog.ResultListener {
            override fun onResult(fresh: Boolean) { results += fresh }
        })
        dialog.show(activity.supportFragmentManager, "tips")
        // Runs the show transaction at once, so dialog.dialog and its views exist when the caller
        // gets the dialog back.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    @Test
    fun theAgentChatsWithTheHousesAgencyAndChecksInOnce() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-h15tips", "1002")
        ToastUtil.init(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val dialog = show(activity, results)
        val window = dialog.dialog!!
        assertEquals("张江 合租主卧", window.findViewById<TextView>(R.id.tv_title).text.toString())
        try {
            // Online service: the private chat with the agency that keeps house 9003.
            window.findViewById<View>(R.id.tv_service).performClick()
            assertTrue(TestBackend.idleUntil {
                shadowOf(activity).nextStartedActivity?.data?.getQueryParameter("targetId") == "agency_8001"
            })

            // Arrived, but the location permission is refused: nothing is sent.
            window.findViewById<View>(R.id.tv_arrive).performClick()
            // The permission library's request fragment is answered directly with a denial, using
            // request code 42.
            activity.supportFragmentManager.fragments.filterIsInstance<RxPermissions.RequestFragment>().forEach {
                it.onRequestPermissionsResult(42, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
            }
            assertTrue(TestBackend.idleUntil { "请先开启定位权限" in toastTexts(ShadowToast.getLatestToast()?.view) })
            // The status stays at "1", the same value finally restores.
            assertEquals("1", appointment.get("appointment_status").asString)

            // Allowed, with a fix: the viewing is done where the agent stands and the dialog closes.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            // The fix is handed to the dialog as a location callback before the tap, and its
            // latitude 31.2 is what reaches sign_lat.
            dialog.onLocationChanged(AMapLocation("gps").apply { latitude = 31.2; longitude = 121.59 })
            window.findViewById<View>(R.id.tv_arrive).performClick()
            assertTrue(TestBackend.idleUntil { !window.isShowing })
            assertEquals("3", appointment.get("appointment_status").asString)
            assertEquals("31.2", appointment.get("sign_lat").asString)

            // A second answer on the same viewing is refused with code 2: the dialog closes, reporting no call.
            val again = show(activity, results)
            again.dialog!!.findViewById<View>(R.id.tv_no_see).performClick()
            // results holds only false. The first dialog's check-in added nothing, and the refused
            // second answer reports false and removes the dialog.
            assertTrue(TestBackend.idleUntil { results == listOf(false) && !again.isAdded })
            assertEquals("3", appointment.get("appointment_status").asString)
        } finally {
            // Status, sign_lat and sign_lon are restored on the shared record even when an
            // assertion fails, so later tests see appointment 15003 at status "1" with no sign
            // location.
            appointment.addProperty("appointment_status", "1")
            appointment.remove("sign_lat")
            appointment.remove("sign_lon")
        }
    }

    /** The texts of a toast's own view (the app's toasts have a layout of their own). */
    private fun toastTexts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { toastTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
