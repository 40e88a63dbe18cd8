package com.gardevik.hire.main.ui

import android.content.Intent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import backend.BackendServer
import backend.TestBackend
import com.gardevik.hire.R
import com.gardevik.user.ui.LoginActivity
import network.api.ApiConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebActivityTest {

    /** Taps the service agreement on the login screen; gives what that starts. */
    private fun serviceAgreementTapped(server: BackendServer): Intent {
        // The web pages' site, which the app derives from the API address, is the stand-in too.
        ApiConfig.resolvedBaseUrl = server.baseUrl
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_login_protocol).performClick()
        return shadowOf(login).nextStartedActivity
    }

    @Test
    fun theServiceAgreementOpensThroughItsRouteAndLoadsFromTheServer() {
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        val intent = serviceAgreementTapped(server)
        assertEquals(CommonWebActivity::class.java.name, intent.component?.className)

        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        val url = shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals(server.baseUrl + "m/realtorwell/service", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        assertTrue(page.body!!.string().contains("<h1>服务协议</h1>"))
    }

    @Test
    fun aPageAcceptingOneFileExtensionOpensAPickerForThatFilesType() {
        val intent = serviceAgreementTapped(TestBackend.pointApp(RuntimeEnvironment.getApplication()))
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        val webView = web.findViewById<WebView>(R.id.webview)
        // The page's <input type="file" accept=".pdf">.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(".pdf")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        assertTrue(shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, ValueCallback {}, params))
        val chooser = shadowOf(web).nextStartedActivityForResult.intent
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }
}
