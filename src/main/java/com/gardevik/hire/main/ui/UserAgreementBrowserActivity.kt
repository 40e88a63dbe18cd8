/*
 * Shows one web page in a WebView, taking its URL and title from the launching Intent or, after
 * recreation, from the saved state. onCreate calls initWebView before it loads anything, so both
 * clients and all settings are in place for the first page. The WebViewClient shows and hides the
 * progress bar as a page starts and finishes, and routes link clicks. The WebChromeClient passes
 * load progress to the bar and page titles to the toolbar. The url and title fields are shared by
 * onCreate and onSaveInstanceState, so a recreated activity reopens the same page.
 */
package com.gardevik.hire.main.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import app.util2.StringUtil
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.hire.R

/**
 * Views are looked up by id through the delegated ViewLookup each time they are needed, not kept
 * in fields.
 */
class UserAgreementBrowserActivity : AppCompatActivity(R.layout.activity_user_agreement_browser), ViewLookup by CachedViewLookup() {


    /**
     * WebView 配置
     */
    fun initWebView() {
        // These calls change the WebView's own WebSettings in place, so they hold for every later
        // load in this view.
        val web_settings: WebSettings = findView<LollipopFixedWebView>(this@UserAgreementBrowserActivity, R.id.webView)!!.getSettings()
        web_settings.javaScriptEnabled = true
        web_settings.savePassword = false
        web_settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        web_settings.useWideViewPort = true
        web_settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        web_settings.loadWithOverviewMode = true
        web_settings.javaScriptCanOpenWindowsAutomatically = true
        web_settings.domStorageEnabled = true
        // Built-in zoom is on while the on-screen zoom buttons are hidden, so pinch zoom works
        // without extra controls.
        web_settings.builtInZoomControls = true
        web_settings.displayZoomControls = false
        web_settings.defaultFontSize = 50
        web_settings.defaultFixedFontSize = 30
        web_settings.allowFileAccess = true
        web_settings.setSupportZoom(true)
        web_settings.setNeedInitialFocus(false)
        web_settings.setSupportMultipleWindows(true)
        web_settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        findView<LollipopFixedWebView>(this@UserAgreementBrowserActivity, R.id.webView)!!.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findView<ProgressBar>(this@UserAgreementBrowserActivity, R.id.progressbarWeb)!!.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                findView<ProgressBar>(this@UserAgreementBrowserActivity, R.id.progressbarWeb)!!.visibility = View.VISIBLE
            }

            // tel: links go to the system through ACTION_VIEW, and every other URL loads in this
            // same WebView, with JSHookAop told about it. Returning true in both cases stops the
            // WebView from handling the navigation itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    view.loadUrl(url)
                    JSHookAop.loadUrl(view, url)
                }
                return true
            }

            // Any certificate error cancels that load rather than letting it go on.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }
        })
        findView<LollipopFixedWebView>(this@UserAgreementBrowserActivity, R.id.webView)!!.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress arrives as 0 to 100 and is copied straight to the bar.
                findView<ProgressBar>(this@UserAgreementBrowserActivity, R.id.progressbarWeb)!!.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Only a non-empty page title replaces the toolbar text, so a page without one
                // keeps the Intent's title or the loading placeholder.
                if (StringUtil.hasText(title)) {
                    findView<BltToolbar>(this@UserAgreementBrowserActivity, R.id.toolbar)!!.setCustomTitle(title)
                }
            }
        })
    }

    /**
     * 显示的详情url
     */
    private var url: String? = null
    private var title: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).applyStatusBarPadding(findView(this, R.id.toolbar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        initWebView()
        // The keys "url" and "title" are the same in the Intent extras and in the bundle written
        // by onSaveInstanceState.
        url = if (savedInstanceState != null) savedInstanceState.getString("url") else intent.getStringExtra("url")
        title = if (savedInstanceState != null) savedInstanceState.getString("title") else intent.getStringExtra("title")
        // With no title, a loading placeholder shows until onReceivedTitle supplies the page's own
        // title.
        if (title.isNullOrEmpty()) {
            findView<BltToolbar>(this@UserAgreementBrowserActivity, R.id.toolbar)!!.setCustomTitle("加载中...")
        } else {
            findView<BltToolbar>(this@UserAgreementBrowserActivity, R.id.toolbar)!!.setCustomTitle(title)
        }
        // A missing url is passed as an empty string, and the same value is then handed to
        // JSHookAop.loadUrl.
        findView<LollipopFixedWebView>(this@UserAgreementBrowserActivity, R.id.webView)!!.loadUrl(url ?: "")
        JSHookAop.loadUrl(findView<LollipopFixedWebView>(this@UserAgreementBrowserActivity, R.id.webView)!!, url ?: "")
    }

    /**
     * This saves the field values, not the WebView's current address, so after recreation the
     * first page loads again even if the user had followed links.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("title", title)
    }
}
