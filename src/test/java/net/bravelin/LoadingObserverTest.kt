/*
 * Subscribes LoadingObserver instances, tied to an RxAppCompatActivity host, to one-answer
 * streams. The main looper is then idled so the UI work they post runs. An error code must close
 * the loading dialog the observer opened and add no "black" fragment. Code 90004 must add a
 * BlackListDialog under tag "black". Code 90003 must clear the session token.
 */
package net.bravelin

import android.content.Context
import android.os.Looper
import app.MainApplication
import app.util2.AppPrefs
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.ui.base.BlackListDialog
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class LoadingObserverTest {

    class Host : RxAppCompatActivity()

    /**
     * Built at field initialisation; JUnit creates a new test instance per test, so each test gets
     * a fresh host.
     */
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()

    @Before
    fun agreed() {
        // The toasts the observer shows are set up with the consent-gated SDKs.
        AppPrefs.putBoolean("is_show_private_policy_v1", true)
        MainApplication.get().initPrivacyGatedSdks()
    }

    private fun answer(code: Int, msg: String): LoadingObserver<String> {
        // An empty anonymous subclass; only LoadingObserver's own handling is exercised.
        val observer = object : LoadingObserver<String>(activity) {}
        Observable.just(CommonResp<String>(code, msg)).subscribe(observer)
        // Runs the posted main-looper work so opening and closing the dialog have both happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return observer
    }

    @Test
    fun anErrorCodedAnswerClosesTheLoadingDialogItOpened() {
        val observer = answer(500, "余额不足")
        // assertSame ties the latest dialog shown to this observer's own loadingDialog.
        assertSame(observer.loadingDialog, ShadowDialog.getLatestDialog())
        assertFalse(observer.loadingDialog!!.isShowing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("black") == null)
    }

    @Test
    fun aBannedAccountSeesTheBlackListAndRefusedPrivacyEndsTheSession() {
        answer(90004, "账号已被封禁")
        assertTrue(activity.supportFragmentManager.findFragmentByTag("black") is BlackListDialog)

        // The token is written first, so the empty token afterwards shows that code 90003 cleared
        // it.
        activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("ut", "token-1").commit()
        answer(90003, "请先同意隐私协议")
        assertEquals("", UserSession.getToken(activity))
    }
}
