/*
 * Shows a web clue home page in a WebView and lets that page call into the app through a
 * JavaScript bridge. initViews sets up settings and both clients, then loads the start URL. Each
 * page start records its URL in currentPageUrl, which the bridge reads to decide whether to hand
 * out user data or open native pages. EventBus events keyed web_url load further pages into the
 * same WebView.
 */
package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.tourists.R

import app.tourists.presenter.ClueReportPresenter
import app.tourists.presenter.ContractActions

import org.greenrobot.eventbus.Subscribe

import tourists.views3.TouristsDialogView

import network.api.ApiConfig

import app.navigation.Router
import app.navigation.SchemeRouter

import app.util2.CityUtils
import app.util2.StringUtil
import app.util2.UserPrefs

class GetTouristsFragmen : BaseFragment<ContractActions>(),
    TouristsDialogView {

    /**
     * Written on the UI thread in onPageStarted but read by bridge methods, which the WebView
     * calls on its own background thread, so the field is volatile.
     */
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * True only when the last started page's host equals the host of ApiConfig.baseUrl, ignoring
     * case. It is false before any page has started or when the URL has no host.
     */
    private fun isAppPage(): Boolean {
        val host = currentPageUrl?.let { Uri.parse(it).host } ?: return false
        return host.equals(Uri.parse(ApiConfig.baseUrl).host, ignoreCase = true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_get_tourists
    }

    override fun initViews() {
        // Clients are set before loadUrl so that the first page start is recorded; otherwise
        // currentPageUrl stays null and the bridge refuses data.
        initWebSettings()
        initWebViewClient()
        initWebChromeClient()
        var url = ApiConfig.baseUrl + "m/realtorwell/cluehome"
        // A missing argument or key counts as false; true requests the same page with
        // needShowSelect=1 appended.
        val chooseBusinessDistrict = arguments?.getBoolean("choice_business_district_tag", false) ?: false
        if (chooseBusinessDistrict) {
            url = "${ApiConfig.baseUrl}m/realtorwell/cluehome?needShowSelect=1"
        }
        requireView().findViewById<LollipopFixedWebView>(R.id.webview).loadUrl(url)
        requireView().findViewById<BltTextView>(R.id.bltTvGetTourists).setOnClickListener {
            // A javascript: URL runs the page's getTourists function in the current document
            // instead of navigating.
            requireView().findViewById<LollipopFixedWebView>(R.id.webview)?.loadUrl("JavaScript:getTourists()")

        }
    }

    fun initWebViewClient() {
        requireView().findViewById<LollipopFixedWebView>(R.id.webview)?.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The fragment's view may already be gone when a load ends, so the lookup is
                    // null-safe.
                    this@GetTouristsFragmen.view?.findViewById<ProgressBar>(R.id.pb_web)?.visibility =
                        View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Recorded for isAppPage, so bridge checks follow the page now loading.
                    currentPageUrl = url
                    this@GetTouristsFragmen.view?.findViewById<ProgressBar>(R.id.pb_web)?.visibility =
                        View.VISIBLE
                }

                // Every link is reloaded in this same WebView, and returning true stops the
                // WebView from handling it itself; a null URL is passed on as an empty string.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    this@GetTouristsFragmen.view?.findViewById<LollipopFixedWebView>(R.id.webview)
                        ?.loadUrl(url ?: "")
                    return true
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Pages with certificate errors are not loaded
                    handler?.cancel()
                }
            }
    }


    /**
     * Exposed to page scripts as myObj. The user-data and native-routing methods first check
     * isAppPage and return null or do nothing for pages on other hosts.
     */
    inner class WebBridge(val activity: Activity){
        @JavascriptInterface
        fun pushNativePage(json: String) {
            if (isAppPage() && StringUtil.isNotEmpty(json)) {
                SchemeRouter.getInstance().openUrl(activity, json)
            }
        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        fun finishPage() {
            // Closing goes through the activity's normal back handling.
            activity.onBackPressed()
        }

        /**
         * 获取客户端用户id
         */
        @JavascriptInterface
        fun getAppUserId(): String? {
            if (!isAppPage()) {
                return null
            }
            return UserPrefs.getUserId(activity)
        }

        /**
         * 获取客户端用户手机号
         */
        @JavascriptInterface
        fun getAppUserMobile(): String? {
            if (!isAppPage()) {
                return null
            }
            return UserPrefs.getPhone(activity)
        }

        /**
         * 获取当前选择的城市id
         */
        @JavascriptInterface
        fun getCurrentCityID(): String? {
            return CityUtils.getCurrentCityId()
        }

        /**
         * 打开APP登录页面
         */
        @JavascriptInterface
        fun openLoginPage() {
            Router.open(activity, "/OARUserInfoModule/presentLoginPage")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSettings() {
        // JavaScript and DOM storage are on so the page scripts and the myObj bridge can run; the
        // wide viewport with overview mode fits pages to the screen width.
        val wSet = requireView().findViewById<LollipopFixedWebView>(R.id.webview).settings
        wSet.javaScriptEnabled = true
        wSet.savePassword = false
        wSet.setRenderPriority(WebSettings.RenderPriority.HIGH)
        wSet.useWideViewPort = true
        wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wSet.loadWithOverviewMode = true
        wSet.javaScriptCanOpenWindowsAutomatically = true
        wSet.domStorageEnabled = true
        wSet.builtInZoomControls = true
        wSet.displayZoomControls = false
        wSet.defaultFontSize = 50
        wSet.defaultFixedFontSize = 30
        wSet.allowFileAccess = true
        wSet.setSupportZoom(true)
        wSet.setNeedInitialFocus(false)
        wSet.setSupportMultipleWindows(true)
        wSet.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Added before initViews loads the first URL, since an injected object only appears in
        // pages loaded after it is added.
        requireView().findViewById<LollipopFixedWebView>(R.id.webview).addJavascriptInterface(WebBridge(hostActivity), "myObj")
        requireView().findViewById<LollipopFixedWebView>(R.id.webview).run {
            SensorsDataAPI.sharedInstance().showUpWebView(this, true, true)
        }
    }

    /**
     * Delivered on the main thread, as WebView calls require; only a web_url key with a non-empty
     * value loads, and nothing happens once the view is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebUrlEvent(event: CommonBean) {
        if ("web_url".equals(event.key) && StringUtil.isNotEmpty(event.value)) {
            view?.findViewById<LollipopFixedWebView>(R.id.webview)?.loadUrl(event.value)
        }
    }

    override fun refresh() {
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Registration starts at first visibility, so web_url events posted earlier are not
        // received; onDestroy removes it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    fun initWebChromeClient() {
        requireView().findViewById<LollipopFixedWebView>(R.id.webview)?.webChromeClient =
            object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                }

                // Feeds the 0–100 load progress into the bar that onPageStarted shows and
                // onPageFinished hides.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    this@GetTouristsFragmen.view?.findViewById<ProgressBar>(R.id.pb_web)?.run {
                        setProgress(newProgress)
                    }
                }
            }
    }

    override fun createPresenter(): ContractActions {
        return ClueReportPresenter(this)
    }

}
