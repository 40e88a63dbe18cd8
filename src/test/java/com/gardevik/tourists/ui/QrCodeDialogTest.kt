/*
 * Opens the renter list screen as agent 1001, taps its WeChat QR code button and waits for the QR
 * code dialog to finish loading. It then checks that the downloaded picture was written to the
 * cache.
 */
package com.gardevik.tourists.ui

import android.content.Intent
import android.view.View
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QrCodeDialogTest {

    @Test
    fun theRenterListsQrCodeButtonShowsTheAgentsMiniProgramCode() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "t-qr", "1001")
        // The intent names the screen by its class name, as a launch from outside would.
        val intent = Intent().setClassName(app, "com.gardevik.tourists.ui.MyRenterListActivity")
        // Besides setup, visible() makes the activity's window visible.
        val page = Robolectric.buildActivity(MyRenterListActivity::class.java, intent).setup().visible().get()
        page.findViewById<View>(R.id.llDownloadWechatQrCode).performClick()
        // The dialog is looked up by tag on each call, because it is added only after the tap; the
        // nullable cast yields null until then.
        val dialog = { page.supportFragmentManager.findFragmentByTag("QrCodeDialog") as QrCodeDialog? }
        // The progress bar turns GONE once the code has loaded.
        assertTrue(TestBackend.idleUntil { dialog()?.view?.findViewById<View>(R.id.progressbar)?.visibility == View.GONE })
        // The picture the server sent is kept for saving, and the dialog stays up.
        assertTrue(File(app.cacheDir, "qrCode.jpg").length() > 0)
    }
}
