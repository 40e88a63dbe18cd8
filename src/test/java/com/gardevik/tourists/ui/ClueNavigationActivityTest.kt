/*
 * A single test of the viewing-code step of ClueNavigationActivity. It signs an agent in, adds
 * that user and a checked-in, not yet verified demand push to the backend's collections, and
 * stores the trip's verify code under the push's id. The screen, opened with only the push_id
 * extra, shows the code panel. Typing the stored code and confirming moves it to the closing
 * panel, and the backend marks the push as verified.
 */
package com.gardevik.tourists.ui

import android.content.Intent
import android.view.View
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.widget.verification.VerificationCodeView
import com.gardevik.tourists.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClueNavigationActivityTest {

    @Test
    fun theRentersViewingCodeVerifiesACheckedInTrip() {
        val app = RuntimeEnvironment.getApplication()
        // pointApp returns the server whose collections are edited below.
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "t-code", "code-1")
        // The user entry matches the signed-in id, so the push's agent_id resolves to a known
        // user.
        server.array("users").add(JsonObject().apply { addProperty("user_id", "code-1"); addProperty("nickname", "钱经纪") })
        val push = JsonObject().apply {
            // check_in_status "1" with verify_code_status "0" is the state in which the screen
            // asks for the code.
            for ((key, value) in listOf("push_id" to "code-7101", "agent_id" to "code-1", "status" to "grabbed", "check_in_status" to "1",
                "verify_code_status" to "0", "trip_time" to "2026-12-16 10:00", "clock_time" to "2026-12-16 09:30", "order_place" to "人民广场",
                "order_place_lat" to "31.2304", "order_place_lon" to "121.4737", "push_user_mobile" to "13700007101", "user_mobile" to "13900007101")) addProperty(key, value)
        }
        server.array("demand_pushes").add(push)
        // The code is stored under the push's id, and the value typed later must equal it.
        server.obj("trip_verify_codes").addProperty("code-7101", "305917")
        // Opened as the trip lists open it (HistoryCluesFragment.startNavigation).
        val intent = Intent(app, ClueNavigationActivity::class.java).putExtra("push_id", "code-7101")
        val screen = Robolectric.buildActivity(ClueNavigationActivity::class.java, intent).setup().get()
        // The code panel appears only after the push has loaded.
        assertTrue(TestBackend.idleUntil { screen.findViewById<View>(R.id.llCode).visibility == View.VISIBLE })

        val codeView = screen.findViewById<VerificationCodeView>(R.id.codeView)
        // The digits go into the code view's inner EditText, the same way typing would.
        codeView.editText.setText("305917")
        // The typed code reads back whole, straight away.
        assertEquals("305917", codeView.verificationContent)
        screen.findViewById<View>(R.id.tvCodeConfirm).performClick()
        // The code checks out: the trip is verified and the screen moves on to closing it.
        assertTrue(TestBackend.idleUntil { screen.findViewById<View>(R.id.llEnd).visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llCode).visibility)
        // push is the same JsonObject the server holds, so the server's change to it is read here
        // directly.
        assertEquals("1", push.get("verify_code_status").asString)
    }
}
