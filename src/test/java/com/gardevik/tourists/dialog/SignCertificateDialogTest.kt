/*
 * Checks the certificate dialog's submit flow against TestBackend. The dialog is shown with pushId
 * and deliverAccount arguments and the three amount fields are filled; submitting is then refused
 * because there is no screenshot. Next, a file is passed through TakePhotoChoiceDialog, the test
 * waits for the upload's loading dialog to close, and it submits again. The record stored in the
 * server's sign_certificates array is checked and then removed in finally, so the array holds no
 * 7504 record afterwards.
 */
package com.gardevik.tourists.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.MainApplication
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.widget.TakePhotoChoiceDialog
import com.gardevik.tourists.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignCertificateDialogTest {

    @Test
    fun aSignedPushsCertificateIsSentOnceItsScreenshotIsUploaded() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-sign", "1001")
        ToastUtil.init(app)
        // What the start sets up once the privacy terms are agreed: uploads take their keys from the server.
        MainApplication.get().initUploadConfig()
        // Nothing in the program creates the dialog; it is shown from an activity with its arguments.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = SignCertificateDialog().apply { arguments = bundleOf("pushId" to "7504", "deliverAccount" to "pay@housing.example") }
        dialog.show(activity.supportFragmentManager, "sign")
        activity.supportFragmentManager.executePendingTransactions()
        val window = dialog.dialog!!
        // The hint joins a fixed prefix with the deliverAccount argument, which shows the
        // arguments reached the view.
        assertEquals("请把款项打到支付宝账号pay@housing.example", window.findViewById<TextView>(R.id.tv_account_hint).text.toString())

        window.findViewById<EditText>(R.id.et_month_rent).setText("2500")
        window.findViewById<EditText>(R.id.et_land_commission).setText("300")
        window.findViewById<EditText>(R.id.et_renter_commission).setText("500")
        // For these inputs the expected 400.0 equals the two commissions averaged, (300 + 500) /
        // 2.
        assertEquals("400.0 元", window.findViewById<TextView>(R.id.tv_average).text.toString())
        // No screenshot yet: the dialog says so, stays open and sends nothing.
        window.findViewById<TextView>(R.id.btn_submit).performClick()
        // getLatestToast can be null until a toast is shown, so the lookup inside the idle loop
        // stays null-aware.
        assertTrue(TestBackend.idleUntil { "请上传打款截图" in toastTexts(ShadowToast.getLatestToast()?.view) })
        assertTrue(window.isShowing)
        val certificates = server.array("sign_certificates")
        // No record with push_id 7504 may exist yet, which is why the finally block removes the
        // one this test creates.
        assertFalse(certificates.any { it.asJsonObject.str("push_id") == "7504" })

        try {
            // Tapping the photo view adds a TakePhotoChoiceDialog under its class-name tag, and
            // calling its resultCallback directly with a small cache file hands the dialog a
            // picked image without any camera or gallery.
            window.findViewById<View>(R.id.iv_photo).performClick()
            activity.supportFragmentManager.executePendingTransactions()
            val pick = activity.supportFragmentManager.findFragmentByTag("TakePhotoChoiceDialog") as TakePhotoChoiceDialog
            pick.resultCallback(listOf(File(app.cacheDir, "transfer.jpg").apply { writeText("jpeg bytes") }))
            // The latest dialog right after the callback is taken to be the upload's loading
            // dialog; once it hides, the upload is done and submit can succeed.
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(TestBackend.idleUntil { !loading.isShowing })

            window.findViewById<TextView>(R.id.btn_submit).performClick()
            // The dialog closing marks a successful send, after which exactly one 7504 record must
            // exist.
            assertTrue(TestBackend.idleUntil { !window.isShowing })
            val sent = certificates.map { it.asJsonObject }.single { it.str("push_id") == "7504" }
            assertEquals("1001", sent.str("agent_id"))
            assertEquals("2500", sent.str("month_rent"))
            // Only the suffix of pic_name is checked, since the rest of the uploaded name is not
            // fixed by this test.
            assertTrue(sent.str("pic_name").endsWith(".jpg"))
        } finally {
            certificates.removeAll { it.asJsonObject.str("push_id") == "7504" }
        }
    }

    /** The texts of a toast's own view (the app's toasts have a layout of their own). */
    private fun toastTexts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { toastTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns empty text when the field is missing or JSON null instead of throwing, so the
     * push_id comparisons work on any record.
     */
    private fun com.google.gson.JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
}
