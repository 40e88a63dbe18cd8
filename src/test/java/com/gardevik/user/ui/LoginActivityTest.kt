/*
 * Robolectric tests drive LoginActivity against TestBackend, after setting the privacy-policy flag
 * and starting the SDKs that are gated on it. The first test requests an SMS code and reads the
 * issued code from the server's sms_codes object. It then tries a code that cannot match and
 * checks that nobody is signed in, and finally signs in with the right code and checks the stored
 * user. The second test puts a verify_url on the server so that the code request shows
 * LoginVerifyDialog. It checks that the captcha WebView comes back after the activity is
 * recreated, and clears the URL in finally.
 */
package com.gardevik.user.ui

import android.widget.CheckBox
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.MainApplication
import app.util2.AppPrefs
import app.util2.StringUtil
import app.util2.UserPrefs
import backend.TestBackend
import com.gardevik.user.R
import com.gardevik.user.widget.LoginVerifyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Typed into the phone field in both tests; the server's sms_codes object is keyed by it.
     */
    private val phone = "13800000001"

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneStoresTheUser() {
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        // The user agreed to the privacy policy on the splash, as before any sign-in.
        AppPrefs.putBoolean("is_show_private_policy_v1", true)
        MainApplication.get().initPrivacyGatedSdks()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        login.findViewById<View>(R.id.tv_login_sms_code).performClick()
        // The server holds a code for this phone once the request has gone through.
        assertTrue(TestBackend.idleUntil { server.obj("sms_codes").has(phone) })
        // The code is sent: the button counts down at once and takes no second tap.
        assertTrue(TestBackend.idleUntil { !login.findViewById<View>(R.id.tv_login_sms_code).isEnabled })
        val code = server.obj("sms_codes").getAsJsonObject(phone).get("code").asString
        // The agreement box is ticked before any login attempt.
        login.findViewById<CheckBox>(R.id.cbAgree).isChecked = true

        // Picks a code that cannot equal the real one: "111111" when the server issued "000000",
        // otherwise "000000".
        login.findViewById<EditText>(R.id.et_verify_code).setText(if (code == "000000") "111111" else "000000")
        login.findViewById<View>(R.id.btn_login).performClick()
        // The condition is never true, so this only idles for the whole 1_500 budget, giving the
        // refused login time to come back before the checks.
        TestBackend.idleUntil(1_500) { false }
        assertFalse(StringUtil.isLogin(login))
        assertFalse(login.isFinishing)

        login.findViewById<EditText>(R.id.et_verify_code).setText(code)
        login.findViewById<View>(R.id.btn_login).performClick()
        // Finishing the activity is the sign that the login went through; the stored user id and
        // phone are then checked.
        assertTrue(TestBackend.idleUntil { login.isFinishing })
        assertEquals("1001", UserPrefs.getUserId(login))
        assertEquals(phone, UserPrefs.getPhone(login))
    }

    @Test
    fun theCaptchaPageStaysUpWhenTheScreenIsTurned() {
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        AppPrefs.putBoolean("is_show_private_policy_v1", true)
        MainApplication.get().initPrivacyGatedSdks()
        val verifyUrl = server.baseUrl + "captcha"
        // With verify_url set on the server's login object, the code request leads to the
        // LoginVerifyDialogFragment looked up below.
        server.obj("login").addProperty("verify_url", verifyUrl)
        try {
            val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
            controller.get().findViewById<EditText>(R.id.et_phone).setText(phone)
            controller.get().findViewById<View>(R.id.tv_login_sms_code).performClick()
            assertTrue(TestBackend.idleUntil { controller.get().supportFragmentManager.findFragmentByTag("LoginVerifyDialogFragment") != null })

            // Turned while the captcha shows: the fragment manager builds the dialog anew from the saved state.
            controller.recreate()
            val again = controller.get().supportFragmentManager.findFragmentByTag("LoginVerifyDialogFragment") as LoginVerifyDialog
            // The dialog's content view holds the WebView as its first child; the shadow's
            // lastLoadedUrl shows that the new dialog loaded the captcha URL again.
            val page = again.requireDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertEquals(verifyUrl, shadowOf(page).lastLoadedUrl)
        } finally {
            // Set back in finally, so later tests get the login object without this captcha URL.
            server.obj("login").addProperty("verify_url", "")
        }
    }
}
