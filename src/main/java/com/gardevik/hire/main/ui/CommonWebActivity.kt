/*
 * Hosts a web page in a WebView and exposes a JavaScript object named myObj, through which page
 * script reads session data, asks for permissions and location, captures or picks media for
 * upload, opens native screens and starts bill payment. Results go back to the page by calling
 * global JavaScript functions such as uploadPictureSuccess, paySuccess or uploadPermissionStatus
 * through loadUrl or evaluateJavascript. The URL of the page on screen is copied into a shared
 * CurrentUrlHolder on every progress event, and the bridge methods that hand out user data check
 * that URL's host first. Media picking and capture run through startActivityForResult and
 * onRequestPermissionsResult, while pending WebView file-chooser callbacks wait in fields until a
 * result, a denial or the Cancel item answers them. Payment runs through the presenter: channels
 * are loaded, the user picks one in a bottom sheet, a sign is requested, and onSignSuccess hands
 * it to the matching payment SDK.
 */
package com.gardevik.hire.main.ui

import session.UserSession
import alipay.AliPayClient
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.pay.alipay.AlipayAuthManager
import cn.jpush.android.api.JPushInterface
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.google.gson.reflect.TypeToken
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sobot.chat.activity.SobotCameraActivity
import com.sobot.chat.utils.CommonUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gardevik.base.adapter.PayChannelAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.base.entity.WxPayEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.hire.R
import com.gardevik.tourists.entity.PayBillInfoEntity
import com.gardevik.tourists.entity.PayStatusEntity
import host.BaseUrlProvider
import app.common.keys.GlobalConfig
import tourists.presenter.PayView
import image.FileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.activity_common_web.*
import network.api.ApiConfig
import net.bravelin.BaseObserver
import net.bravelin.LoadingObserver
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import permission.PermissionRequestHelper
import app.pay.PayBillContract
import app.pay.PayBillPresenter
import app.navigation.Router
import app.navigation.SchemeRouter
import app.tourists.api.TouristsService
import upload.Uploader
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.GsonUtils
import app.analytics.SensorsTracker
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import app.util2.WeChatShare
import web.WebViewHelper

class CommonWebActivity : BaseMvpActivity<PayBillContract>(), PayView {
    /**
     * These request codes also serve as permission request codes, because openGallery and
     * openCamera pass their own code to hasOrRequestPermission; onRequestPermissionsResult uses
     * that code to decide which action to retry or which toast to show.
     */
    private val pickImageRequestCode = 128
    private val cameraCaptureRequestCode = 129
    private val videoResultRequestCode = 130
    private val sobotCameraRequestCode = 131
    /**
     * Serves as both an activity request code and a permission request code for the bridge's photo
     * option; its result is uploaded and reported to the page rather than handed to a chooser
     * callback.
     */
    private val cameraCaptureResultCode = 132
    private val pickFileRequestCode = 133
    private val storagePermissionRequestCode = 134

    /**
     * Bound to the "title" argument key by the Arg annotation; initData shows it in the toolbar
     * only when it is not empty.
     */
    @Arg("title")
    var pageTitle: String = ""

    /**
     * Bound to the "web_url" argument key; initData treats a value that does not start with "http"
     * as a path and prefixes the resolved base URL, so "h5/page" becomes the base URL followed by
     * "h5/page".
     */
    @Arg("web_url")
    var webUrl: String = ""

    /**
     * Set from the chosen bill when the pay button is tapped; queryPayStatus sends nothing while
     * it is empty.
     */
    private var billId: String = ""
    /**
     * Set to true only for pay mode "12", so that coming back to this screen in onResume polls the
     * order status; modes "3" and "4" set it to false.
     */
    private var needQueryPay: Boolean = false

    /**
     * Absolute path of the cache file that the camera app is asked to write to; onActivityResult
     * uses it as a fallback Uri and deletes the file when the capture is cancelled.
     */
    private var cameraImagePath: String? = null
    /**
     * Single-Uri callback answered by the camera and gallery results when no multi-Uri callback is
     * pending, and by clearUploadCallbacks with null.
     */
    private var uploadCallback: ValueCallback<Uri>? = null

    /**
     * Created lazily on the first upload and reused afterwards, so one dialog stays up while a
     * video and its thumbnail upload together.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Callback stored by the openFileChooser overloads; it is answered only in the 1008 branch of
     * onActivityResult.
     */
    private var fileUploadCallback: ValueCallback<Uri>? = null
    /**
     * Callback stored by onShowFileChooser; once that method returns true the WebView waits for
     * onReceiveValue, and it cannot open another chooser until the callback is answered, with null
     * on cancel.
     */
    private var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Collects results across several uploadFile calls: a video adds videoUrl and videoDuration, a
     * thumbnail or image adds imageList, and the object is sent to the page only once the keys it
     * needs are present.
     */
    private var callBackData: JSONObject? = null
    /**
     * Shared with JsBridge: onProgressChanged writes it on the UI thread, and bridge methods read
     * it on the WebView's JavaScript thread.
     */
    private val currentUrl = CurrentUrlHolder(null)

    override fun getLayoutId(): Int {
        return R.layout.activity_common_web
    }

    override fun createPresenter(): PayBillContract {
        return PayBillPresenter(this)
    }

    /**
     * Settings, clients and the JavaScript interface are all set here, and onCreate calls this
     * before initData, so everything is in place before the first loadUrl.
     */
    fun initView() {
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(tool_bar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        initWebSettings()
        initWebViewClient()
        initWebChromeClient()
    }

    private fun initWebChromeClient() {
        webview.webChromeClient = ChromeClient()
    }

    private fun initWebViewClient() {
        webview.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pb_web.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    pb_web.visibility = View.VISIBLE
                }

                // Every branch returns true, so the WebView never loads a URL on its own: "tel:"
                // links open the dialer, http or https URLs whose host fails isTrustedHost open in
                // an external app, and everything else reloads in this WebView after WebViewHelper
                // is initialised again.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // The non-null assertion throws if the WebView passes a null URL.
                    if (url!!.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    } else if (url.startsWith("http") && !isTrustedPageUrl(url)) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    } else {
                        WebViewHelper.getInstance()
                            .init(webview, applicationContext)
                        webview.loadUrl(url)
                        return true
                    }
                }

                // Cancelling stops the load of any page with a certificate error; the user sees no
                // prompt and the page stays unloaded.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    handler?.cancel()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        webview.apply {
            settings.apply {
                // JavaScript must be on for the myObj bridge and for every callback this activity
                // pushes into the page.
                javaScriptEnabled = true
                setSavePassword(false)
                // 设置 WebView 渲染优先级的框架代码
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                setUseWideViewPort(true)
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                //设置支持缩放
                builtInZoomControls = true
                //不显示webview缩放按钮
                displayZoomControls = false
                allowFileAccess = true
                //support zoom  支持双击放大缩小
                setSupportZoom(true)
                setNeedInitialFocus(false)
                setSupportMultipleWindows(true)
                // 混合模式下的应用程序的安全性和兼容性
                setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            }
            // Page script reaches this object as window.myObj; it receives the same holder
            // instance that onProgressChanged updates, so its host checks see the page currently
            // shown.
            addJavascriptInterface(JsBridge(this@CommonWebActivity, currentUrl), "myObj")
        }
        // Registers this WebView with the analytics SDK so that page script inside it can report
        // events.
        SensorsDataAPI.sharedInstance().showUpWebView(webview, true, true)
    }

    /**
     * A mutable box that lets the activity and the bridge share one URL; Volatile makes a write on
     * the UI thread visible to the JavaScript thread that reads it.
     */
    class CurrentUrlHolder(@Volatile var url: String?)

    /**
     * Builds a throwaway JsBridge only to reuse its host check; the check reads the argument it is
     * given, not the holder.
     */
    private fun isTrustedPageUrl(url: String?): Boolean = JsBridge(this, currentUrl).isTrustedHost(url)

    /**
     * Must run after initView, because it loads the page and depends on the settings and clients
     * set there.
     */
    fun initData() {
        if (StringUtil.isNotEmpty(pageTitle)) {
            tool_bar.setCustomTitle(pageTitle)
        }
        /**
         * For a URL containing "realtorwell/verified" there is no close button, and onBackPressed
         * finishes the screen at once instead of going back through page history.
         */
        if (!webUrl.contains("realtorwell/verified")) {
            tool_bar.showCloseButton()
        }
        if (!webUrl.startsWith("http")) {
            webUrl = ApiConfig.getResolvedBaseUrl() + webUrl
        }
        WebViewHelper.getInstance().init(webview, this)
        webview.loadUrl(webUrl)
    }

    /**
     * Handles page-level requests from the WebView: camera permission, progress and title updates,
     * and file choosers, which it offers to WebViewHelper first before falling back to
     * showPickSourceDialog.
     */
    private inner class ChromeClient : WebChromeClient() {
        @SuppressLint("CheckResult")
        override fun onPermissionRequest(request: PermissionRequest?) {
            request ?: return
            com.tbruyelle.rxpermissions2.RxPermissions(this@CommonWebActivity).request(
                Manifest.permission.CAMERA
            ).subscribe { granted ->
                if (granted) {
                    grantOrDenyPermission(request)
                } else {
                    runOnUiThread {
                        ToastUtil.showNormal("请授予相机权限后再试")
                    }
                    request.deny()
                }
            }
        }

        /**
         * On API levels above LOLLIPOP, grants every requested resource when the request's origin
         * passes isTrustedPageUrl; otherwise it denies and moves the WebView back one history
         * entry if it can.
         */
        private fun grantOrDenyPermission(request: PermissionRequest) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (request.origin != null && isTrustedPageUrl(request.origin.toString())) {
                    request.grant(request.resources)
                    request.origin
                } else {
                    request.deny()
                    if (webview != null) {
                        if (webview.canGoBack()) {
                            webview.goBack()
                        }
                    }
                }
            }
        }

        /**
         * Besides the progress bar, this is the only place currentUrl is refreshed, so after a
         * redirect the bridge's host checks use the new URL from the next progress event onward.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            pb_web.progress = newProgress
            currentUrl.url = view?.url
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (StringUtil.isNotEmpty(title)) {
                tool_bar.setCustomTitle(title)
            }
        }

        private fun openImageChooser() {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1008)
        }

        /**
         * Stores the callback in fileUploadCallback and lets the user pick the gallery or the
         * camera.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
            fileUploadCallback = uploadMsg
            showPickSourceDialog()
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
            WebViewHelper.getInstance()
                .openFileChooser(uploadMsg, acceptType, this@CommonWebActivity)
        }

        /**
         * WebViewHelper gets the first chance; a true return means it took over the callback, and
         * only otherwise is the callback kept here.
         */
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
            if (WebViewHelper.getInstance()
                    .openFileChooser(uploadMsg, acceptType, this@CommonWebActivity)
            ) return
            fileUploadCallback = uploadMsg
            showPickSourceDialog()
        }

        /**
         * Always returns true, which tells the WebView the chooser is handled; filePathCallback
         * must then be answered later by onActivityResult, a permission denial or the Cancel item.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallBack: ValueCallback<Array<Uri?>?>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            if (WebViewHelper.getInstance()
                    .onShowFileChooser(webView, filePathCallBack, this@CommonWebActivity, fileChooserParams)
            ) return true
            filePathCallback = filePathCallBack
            showPickSourceDialog()
            return true
        }
    }

    /**
     * Results are handled in a fixed order: WebViewHelper, the legacy 1008 chooser, the
     * SobotCameraActivity result, cancellations, the success cases for each request code, then the
     * local video page; each branch that returns also skips the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (WebViewHelper.getInstance()
                .onActivityResult(requestCode, resultCode, data)
        ) return
        // This branch does not return, so a non-OK 1008 result also reaches the cancellation
        // branch below, which clears any callback still pending.
        if (requestCode == 1008) {
            if (fileUploadCallback == null && filePathCallback == null) return

            var result: Uri? = null
            if (data != null && resultCode == Activity.RESULT_OK) result = data.data

            if (filePathCallback != null) {
                handleUploadResult(requestCode, resultCode, data)
            } else if (fileUploadCallback != null) {
                fileUploadCallback!!.onReceiveValue(result)
                fileUploadCallback = null
            }
        }

        // Only result code 103 with action type 1 is handled; it carries a video and its
        // thumbnail, and both are uploaded so that uploadFile can merge them into one callBackData
        // before calling the page.
        if (requestCode == sobotCameraRequestCode && resultCode == 103) {
            if (SobotCameraActivity.getActionType(data) == 1) {
                val selectedVideo = SobotCameraActivity.getSelectedVideo(data)
                if (File(selectedVideo).exists()) {
                    val selectedImage = SobotCameraActivity.getSelectedImage(data)
                    uploadFile(selectedVideo, "video")
                    uploadFile(selectedImage, "thumbnail")
                } else {
                    ToastUtil.showNormal("请重新选择或拍摄")
                }
            } else {
                return
            }
            return
        }

        // A cancelled or failed result answers the pending chooser callbacks with null; for a
        // camera capture it also deletes the file at cameraImagePath if one exists.
        if (resultCode != Activity.RESULT_OK) {
            clearUploadCallbacks()
            if (requestCode == cameraCaptureRequestCode) {
                val path = cameraImagePath
                if (isFileExists(path)) File(path!!).delete()
            }
            return
        }

        if (requestCode == cameraCaptureRequestCode) {
            var result: Uri? = null
            if (data != null && data.data != null) result =
                data.data
            if (result == null && isFileExists(cameraImagePath)) result =
                Uri.fromFile(File(cameraImagePath))

            // The multi-Uri callback takes precedence when a result exists; otherwise the
            // single-Uri callback receives the result, which may be null.
            if (filePathCallback != null && result != null) {
                filePathCallback!!.onReceiveValue(arrayOf<Uri?>(result))
                filePathCallback = null
            } else if (uploadCallback != null) {
                uploadCallback!!.onReceiveValue(result)
                uploadCallback = null
            }
        } else if (requestCode == pickImageRequestCode) {
            var result: Uri? = null
            if (data != null) result = data.data

            // A pending multi-Uri callback gets every picked Uri through deliverUploadUris;
            // otherwise the single-Uri callback gets data.data, which may be null.
            if (filePathCallback != null) {
                deliverUploadUris(data)
            } else if (uploadCallback != null) {
                uploadCallback!!.onReceiveValue(result)
                uploadCallback = null
            }
        } else if (requestCode == cameraCaptureResultCode) {
            // Result of the bridge's option "3": the photo is uploaded and reported to the page,
            // not returned to a chooser callback.
            if (isFileExists(cameraImagePath)) uploadFile(cameraImagePath, "image")
        } else if (requestCode == pickFileRequestCode) {
            // Result of the bridge's option "4": FileUtils copies the picked content Uri into a
            // File, and that file's path is uploaded as an image.
            if (data?.data != null) {
                val file = FileUtils.uriToFile(this, data.data!!)
                uploadFile(file?.absolutePath.orEmpty(), "image")
            }
        }

        // Result of the route opened for option "1": the extras "video_path" and
        // "video_image_path" are uploaded as video and thumbnail, and the page is called back only
        // after both succeed.
        if (requestCode == videoResultRequestCode && resultCode == Activity.RESULT_OK) {
            val videoPath = data?.getStringExtra("video_path")
            val videoImagePath = data?.getStringExtra("video_image_path")
            if (videoPath != null) {
                uploadFile(videoPath, "video")
                uploadFile(videoImagePath, "thumbnail")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns false for a null path, because the exception from the non-null assertion is caught,
     * so callers can pass cameraImagePath before any capture has happened.
     */
    private fun isFileExists(path: String?): Boolean {
        return try {
            File(path!!).exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Answers each pending chooser callback with null and drops it, which lets the WebView open a
     * chooser again; fileUploadCallback is not touched here.
     */
    private fun clearUploadCallbacks() {
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(null)
            filePathCallback = null
        }
        if (uploadCallback != null) {
            uploadCallback!!.onReceiveValue(null)
            uploadCallback = null
        }
    }

    /**
     * The dialog cannot be cancelled; any dismissal, including the one from tapping its button,
     * finishes the activity through the dismiss listener.
     */
    private fun showExamPassedDialog() {
        val dialog = BltMessageDialog()
        dialog.isCancelable = false
        dialog.setDismissListener {
            finish()
        }
        dialog.setTitle("提示")
        dialog.setMessage("完美通过考试，签署居间协议后就可以抢单啦～")
        dialog.setStyle(1)
        dialog.setNatureText("去签署")
        dialog.setSelectListener { _, _ ->
            dialog.dismissSafely()
        }
        dialog.showDialog(this@CommonWebActivity.supportFragmentManager)
    }

    /**
     * Acts only for request code 1008 with a pending multi-Uri callback; a non-OK result passes
     * null data, so the callback receives null.
     */
    private fun handleUploadResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 1008 || filePathCallback == null) return

        val responseIntent = if (resultCode == Activity.RESULT_OK) data else null

        deliverUploadUris(responseIntent)
    }

    /**
     * Builds the Uri array from clipData items, but a non-null dataString then replaces them with
     * a single Uri: two clip items plus a dataString give one Uri. Without data the callback gets
     * null, which the WebView treats as a cancel, and the callback is always cleared.
     */
    private fun deliverUploadUris(data: Intent?) {
        var results: Array<Uri?>? = null
        if (data != null) {
            val dataString = data.dataString
            val clipData = data.clipData
            if (clipData != null) {
                results = arrayOfNulls(clipData.itemCount)
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    results[i] = item.uri
                }
            }

            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }

        if (filePathCallback != null) filePathCallback!!.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * Calls pageCloseLoad on the page every time the screen resumes, and onPause calls pageOnLoad,
     * so the page learns of each visibility change.
     */
    override fun onResume() {
        webview?.evaluateJavascript("javascript:pageCloseLoad()", null)
        webview?.onResume()
        super.onResume()
        // needQueryPay stays true after the query, so every later resume queries again until a
        // payment in mode "3" or "4" clears it.
        if (needQueryPay) {
            queryPayStatus()
        }
    }

    override fun onPause() {
        webview?.evaluateJavascript("javascript:pageOnLoad()", null)
        webview?.onPause()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        // Registered once per creation and unregistered in onDestroy, so the subscribers below
        // receive events only while this screen exists.
        EventBus.getDefault().register(this)
    }

    /**
     * Both subscribers take CommonBean, so every CommonBean posted reaches both of them, and each
     * one filters on its key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: CommonBean) {
        if (event.key == "pay_succ") {
            webview?.loadUrl("JavaScript:paySuccess()")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: CommonBean) {
        // The token is sent only when the URL the WebView reports passes isTrustedPageUrl; it is
        // placed inside a single-quoted JavaScript string literal.
        if (event.key == "login_in" && isTrustedPageUrl(webview.url)) {
            val callback =
                "javascript:loginAppSuccess('" + UserSession.getToken(this@CommonWebActivity) + "')"
            webview.evaluateJavascript(callback, null)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * For the verified page the screen closes at once; otherwise back moves through page history
     * first and finishes only when no history is left.
     */
    override fun onBackPressed() {
        if (webUrl.contains("realtorwell/verified")) {
            finish()
            return
        }
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }

    /**
     * Page script can call the methods marked JavascriptInterface as myObj.name(...); they run on
     * a WebView background thread, so UI work goes through runOnUiThread. isTrustedHost has no
     * annotation, so pages cannot call it.
     */
    inner class JsBridge(
        private val activity: Activity,
        private val currentUrl: CurrentUrlHolder
    ) {
        /**
         * The payload is a JSON string: type "1000" saves the test result; otherwise is_auth "1"
         * and is_upload "1" each post a CommonBean event, and malformed JSON throws JSONException
         * out of the call.
         */
        @JavascriptInterface
        fun refreshValue(res: String) {
            val dataObject = JSONObject(res)
            if ("1000" == dataObject.optString("type")) {
                saveTestResult()
                return
            } else {
                var isAuth = ""
                if (dataObject.has("is_auth")) {
                    isAuth = dataObject.getString("is_auth").toString()
                }
                if ("1" == isAuth) {
                    EventBus.getDefault().post(CommonBean("refresh_auth_status", "1"))
                }
                var isUpload = ""
                if (dataObject.has("is_upload")) {
                    isUpload = dataObject.getString("is_upload").toString()
                }
                if ("1" == isUpload) {
                    EventBus.getDefault().post(CommonBean("observer_photo_task", "1"))
                    return
                }
            }
        }

        /**
         * The download starts only when MediaFileUtils accepts the text and the storage permission
         * is already held; otherwise the permission is requested and the page has to call again.
         */
        @JavascriptInterface
        fun savePhoto(url: String?) {
            if (MediaFileUtils.isValidText(url)) {
                downloadAndSaveImage(url!!)
            }
        }

        /**
         * This getter and the three after it return null unless the holder's URL passes
         * isTrustedHost; getCurrentCityID has no such check.
         */
        @JavascriptInterface
        fun getAppUserInfo(): String? {
            if (!isTrustedHost(currentUrl.url)) {
                return null
            }
            return AppPrefs.getString2("user_info")
        }

        @JavascriptInterface
        fun getAppUserToken(): String? {
            if (!isTrustedHost(currentUrl.url)) {
                return null
            }
            return UserSession.getToken(this@CommonWebActivity)
        }

        @JavascriptInterface
        fun getAppUserId(): String? {
            if (!isTrustedHost(currentUrl.url)) {
                return null
            }
            return UserPrefs.getUserId(activity)
        }

        @JavascriptInterface
        fun getAppUserMobile(): String? {
            if (!isTrustedHost(currentUrl.url)) {
                return null
            }
            return UserPrefs.getPhone(activity)
        }

        @JavascriptInterface
        fun getCurrentCityID(): String? {
            return CityUtils.getCurrentCityId()
        }

        /**
         * Removes the push alias, clears the stored session and the analytics login, then posts a
         * login_out event for other screens; the page itself gets no callback.
         */
        @JavascriptInterface
        fun logout() {
            JPushInterface.deleteAlias(activity, 273)
            UserSession.clearSession(activity)
            SensorsTracker.logout2()
            EventBus.getDefault().post(CommonBean("login_out", "1"))
        }

        /**
         * OkHttp parses the URL, and a null, empty or non-http URL yields null and false. A host
         * matches exactly or as a subdomain: with "b.com" listed, "a.b.com" passes but "ab.com"
         * fails, because the dot is required. A null or empty list lets every parseable URL pass.
         */
        fun isTrustedHost(currentUrl: String?): Boolean {
            val httpUrl = currentUrl.orEmpty().toHttpUrlOrNull() ?: return false
            val host = httpUrl.host
            val trustedHosts = BaseUrlProvider(activity).getTrustedHosts()
            if (trustedHosts.isNullOrEmpty()) {
                return true
            }

            return trustedHosts.any { trustedHost ->
                host == trustedHost || host.endsWith(".$trustedHost")
            }
        }

        /**
         * Expects JSON with "type" as a numeric string and "needRequestPermission"; getString
         * throws when either key is missing, and toInt throws for a non-numeric type. Only a check
         * result of 1 is reported to the page here; anything else reaches the page, if at all,
         * through onRequestPermissionsResult.
         */
        @JavascriptInterface
        fun getAppPermissionStatus(data: String) {
            val dataObject = JSONObject(data)
            val type = dataObject.getString("type")
            val needRequestPermission = dataObject.getString("needRequestPermission")
            if (type != null && type != "") {
                val status = PermissionRequestHelper().checkPermission(
                    type.toInt(),
                    this@CommonWebActivity,
                    this@CommonWebActivity
                )
                if (status != 1 && needRequestPermission == "1") {
                    PermissionRequestHelper().requestPermissions(listOf(type.toInt()), this@CommonWebActivity)
                }
                if (status == 1) {
                    val statusJson = JSONObject(
                        mapOf("status" to "1", "needRequestPermission" to needRequestPermission)
                    ).toString()
                    runOnUiThread {
                        webview?.loadUrl("JavaScript:uploadPermissionStatus($statusJson)")
                    }
                }
            }
        }

        @JavascriptInterface
        fun finishPage() {
            activity.finish()
        }

        @JavascriptInterface
        fun updateNaviTitle(title: String?) {
            runOnUiThread {
                tool_bar.setCustomTitle(title)
            }
        }

        /**
         * Parses the payload into PayBillInfoEntity with Gson and starts loading pay channels on
         * the main thread; empty data is ignored.
         */
        @JavascriptInterface
        fun billPay(data: String) {
            if (StringUtil.isNotEmpty(data)) {
                val entity =
                    GsonUtils.getGson().fromJson<PayBillInfoEntity>(
                        data,
                        object : TypeToken<PayBillInfoEntity>() {}.type
                    )
                activity.runOnUiThread {
                    requestPayBill(entity)
                }
            }
        }

        /**
         * On success with an auth code, binds the code on the server and then calls
         * getAuthAlipayStatus on the page; a failure or a null code ends without telling the page.
         */
        @JavascriptInterface
        fun authAlipay() {
            AlipayAuthManager.startAlipayAuth(activity, object : AlipayAuthManager.AuthCallback {
                override fun onAuthSuccess(userId: String, openId: String, authCode: String?) {
                    if (authCode != null) {
                        ApiConfig.getApiRetrofit()
                            .create(ApiService::class.java)
                            .bindAlipay(authCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(object : LoadingObserver<String>(this@CommonWebActivity) {
                                override fun onData(data: String?) {
                                    super.onData(data)
                                    webview?.loadUrl("JavaScript:getAuthAlipayStatus()")
                                }

                                override fun onFailure(resp: CommonResp<String>?) {
                                    super.onFailure(resp)
                                }
                            })
                    }
                }

                override fun onAuthFailed(errorMsg: String?) {
                }
            })
        }

        /**
         * Hands RESULT_OK back to the caller with extras "tab_postion" set to 1 and "web_url" set
         * to url, then closes this screen.
         */
        @JavascriptInterface
        fun switchRenterSourcePage(url: String) {
            val intent = Intent()
            intent.putExtra("tab_postion", 1)
            intent.putExtra("web_url", url)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        /**
         * Answers through uploadUserLocation rather than a return value, and does nothing when the
         * host check fails; coordinates stay 0.0 and 0.0 when either location permission is
         * missing or no provider has a fix.
         */
        @JavascriptInterface
        fun getUserLocation() {
            if (!isTrustedHost(currentUrl.url)) {
                return
            }
            var lat = 0.0
            var lon = 0.0
            if (ContextCompat.checkSelfPermission(
                    this@CommonWebActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (ContextCompat.checkSelfPermission(
                        this@CommonWebActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Only cached last-known fixes are read and no fresh location is requested, so
                    // a device without one reports zeros.
                    val lm: LocationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val best = getBestLastLocation(lm)
                    if (best != null) {
                        lat = best.latitude
                        lon = best.longitude
                    }
                }
            }
            val jsonObject = JSONObject(mapOf("lat" to lat, "lon" to lon))
            runOnUiThread {
                webview?.loadUrl("JavaScript:uploadUserLocation(" + jsonObject.toString() + ")")
            }
        }

        /**
         * Only sets RESULT_OK for the caller; params is not read and the screen stays open.
         */
        @JavascriptInterface
        fun completeSign(params: String) {
            activity.runOnUiThread { activity.setResult(Activity.RESULT_OK) }
        }

        /**
         * Passes the URL to SchemeRouter only when the current page passes isTrustedHost.
         */
        @JavascriptInterface
        fun pushNativePage(url: String) {
            if (!isTrustedHost(currentUrl.url)) {
                return
            }
            SchemeRouter.getInstance()
                .openUrl(activity, url)
        }

        @JavascriptInterface
        fun openLoginPage() {
            Router.open(activity, "/OARUserInfoModule/presentLoginPage")
        }

        /**
         * Opens the system details page for this app's package; params is not read.
         */
        @JavascriptInterface
        fun openAppSettingsPage(params: String) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }

        @JavascriptInterface
        fun openVideoPreview(videoUrl: String?) {
            runOnUiThread {
                val bundle = Bundle()
                bundle.putString("videoUrl", videoUrl)
                Router.openWithBundle(
                    activity,
                    "/PlayerModule/commonWebPlayer",
                    bundle
                )
            }
        }

        /**
         * Value "1" opens the local video route, "2" records up to 30 seconds with
         * SobotCameraActivity once media permissions are held, "3" takes a photo for upload and
         * "4" picks one for upload; any other value does nothing. callBackData is reset first so
         * an earlier upload does not leak into this one.
         */
        @JavascriptInterface
        fun getPictureFromNative(selectType: String) {
            callBackData = null
            when (selectType) {
                "1" -> {
                    Router.openForResult(
                        this@CommonWebActivity,
                        "/OARWebModule/localVideoPage",
                        videoResultRequestCode
                    )
                }

                "2" -> {
                    // When a permission is missing, checkMediaPermissions requests all three and
                    // returns false; the result arrives under code 193, where the camera opens
                    // through SobotCameraActivity.newIntent without the duration extras.
                    if (checkMediaPermissions()) {
                        //sobot录制30秒的视频
                        val intent = Intent(this@CommonWebActivity, SobotCameraActivity::class.java)
                        intent.putExtra("blt_is_change_video_duration", "1")
                        // 30 * 1000 gives 30000 milliseconds.
                        intent.putExtra("blt_change_video_duration", 30 * 1000)
                        startActivityForResult(intent, sobotCameraRequestCode)
                    }
                }

                "3" -> {
                    openCamera(cameraCaptureResultCode)
                }

                "4" -> {
                    openGallery(pickFileRequestCode)
                }
            }
        }
    }

    /**
     * Checks storage, camera and audio in that order, only on API 23 and above with a target SDK
     * of 23 or more; at the first missing one it requests all three together under code 193 and
     * returns false, and in any other case it returns true.
     */
    private fun checkMediaPermissions(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.M && CommonUtils.getTargetSdkVersion(getApplicationContext()) >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this@CommonWebActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@CommonWebActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    193
                )
                return false
            }
            if (ContextCompat.checkSelfPermission(
                    this@CommonWebActivity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@CommonWebActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    193
                )
                return false
            }
            if (ContextCompat.checkSelfPermission(
                    this@CommonWebActivity,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@CommonWebActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    193
                )
                return false
            }
        }
        return true
    }

    /**
     * A null path is ignored. The shared loading dialog is shown, and the type passed last comes
     * back as resourceType in onSuccess; an "image" upload resets callBackData so it carries only
     * that image.
     */
    private fun uploadFile(filepath: String?, type: String) {
        filepath?.let {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogs.createLoadingDialogWithText(
                    this@CommonWebActivity,
                    "加载中"
                )
            }
            if (!loadingDialog!!.isShowing) {
                LoadingDialogs.showSafely(loadingDialog, this@CommonWebActivity)
            }
            if (type == "image") {
                callBackData = null
            }
            Uploader.getInstance().upload(it,
                2, object : Uploader.ThrottledProgressListener() {
                override fun onProgressUpdate(
                    localPath: String?,
                    resourceType: String?,
                    versionId: String?,
                    progress: Int
                ) {
                }

                // Creates callBackData on the first success and adds ossConfig from saved prefs.
                // An image is sent at once; a video and its thumbnail are sent only once both
                // videoUrl and imageList exist, so completion order doesn't matter: the thumbnail
                // first adds imageList and sends nothing, then the video adds videoUrl and sends.
                override fun onSuccess(ossUrl: String?, resourceType: String?, versionId: String?) {
                    if (callBackData == null) {
                        callBackData = JSONObject()
                        val ossData = AppPrefs.getString2("oss_config_data")
                        if (ossData != null) {
                            val jsonObject = JSONObject(ossData)
                            callBackData?.put("ossConfig", jsonObject)
                        }
                    }
                    if (resourceType == "video") {
                        callBackData?.put("videoUrl", ossUrl)
                        callBackData?.put(
                            "videoDuration",
                            getVideoDuration(it)
                        )
                    }
                    if (resourceType == "thumbnail" || resourceType == "image") {
                        val list = arrayListOf<String?>()
                        list.add(ossUrl)
                        // imageList always holds exactly one URL, so a later image or thumbnail
                        // replaces the earlier one.
                        val imageList = JSONArray(list)
                        callBackData?.put("imageList", imageList)
                    }
                    if (resourceType == "image") {
                        dismissLoadingDialog()
                        webview?.loadUrl("JavaScript:uploadPictureSuccess(" + callBackData + ")")
                    } else if (null != callBackData && callBackData!!.has("videoUrl") && callBackData!!.has(
                            "imageList"
                        )
                    ) {
                        dismissLoadingDialog()
                        webview?.loadUrl("JavaScript:uploadPictureSuccess(" + callBackData + ")")
                    }
                }

                // On error only the loading dialog is hidden; the page is not notified, and
                // callBackData keeps whatever it held.
                override fun onError(errorMsg: String) {
                    dismissLoadingDialog()
                }
            }, type)
        }
    }

    /**
     * Skipped once the activity is destroyed, so the dialog is not touched after that.
     */
    private fun dismissLoadingDialog() {
        if (!isDestroyed && null != loadingDialog) {
            LoadingDialogs.dismissSafely(loadingDialog, this)
        }
    }

    /**
     * Duration metadata is in milliseconds and integer division truncates, so "65432" gives 65
     * seconds; missing metadata gives 0.
     */
    private fun getVideoDuration(path: String): Int {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(path)
        // 获取视频播放时长
        val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val duration = durationStr?.toInt() ?: 0 // 时长，单位为毫秒
        return duration / 1000
    }

    /**
     * The chooser dialog uses the default code, whose result goes to the chooser callbacks; the
     * bridge passes pickFileRequestCode, whose result is uploaded instead.
     */
    private fun openGallery(intentType: Int = pickImageRequestCode) {
        if (!hasOrRequestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                intentType
            )
        ) return
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), intentType)
    }

    /**
     * The request code is reused as the permission request code so onRequestPermissionsResult
     * knows the action; false means a request is now pending, and the caller stops.
     */
    private fun hasOrRequestPermission(permission: String, intentType: Int): Boolean {
        val result = ContextCompat.checkSelfPermission(this, permission)
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), intentType)
            return false
        }
        return true
    }

    /**
     * The output file is named from cacheDir, a slash, the current time in milliseconds and
     * "upload.jpg", and the grant flags let the camera app write through the FileProvider Uri.
     */
    private fun openCamera(intentType: Int = cameraCaptureRequestCode) {
        if (!hasOrRequestPermission(Manifest.permission.CAMERA, intentType)) return
        val it = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cameraImagePath = cacheDir.toString() + "/" + System.currentTimeMillis() + "upload.jpg"
        val uri = getFileUri(this, File(cameraImagePath))
        it.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(it, intentType)
    }

    /**
     * The dialog can't be cancelled, so the user must choose; Cancel answers pending callbacks
     * with null, while gallery and camera use their default codes so their results go back to the
     * chooser callbacks.
     */
    private fun showPickSourceDialog() {
        val items = arrayOf<CharSequence?>("相册", "拍照", "取消")
        val dialog =
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setItems(items) { di: DialogInterface, index: Int ->
                    when (index) {
                        0 -> openGallery()
                        1 -> openCamera()
                        2 -> {
                            clearUploadCallbacks()
                            di.dismiss()
                        }
                    }
                }
                .create()
        dialog.show()
    }

    /**
     * On API 24 and above it returns a content Uri from FileProvider, whose authority is the
     * package name plus ".FileProvider" and must match a declared provider; below that it returns
     * a plain file Uri.
     */
    fun getFileUri(context: Context, file: File?): Uri? {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val authority = context.applicationInfo.packageName + ".FileProvider"
            FileProvider.getUriForFile(context.applicationContext, authority, file!!)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Presenter callback after loadPayChannels; no dialog appears when the channel list is empty.
     */
    override fun showPayInfo(
        paramsData: PayBillInfoEntity,
        payChannel: PayChannelEntity
    ) {
        if (StringUtil.isListNotEmpty(payChannel.channel_list)) {
            showPayChannelDialog(paramsData, payChannel)
        }
    }

    /**
     * Presenter callback after fetchOrderPayStatus; only pay_status "1" calls paySuccess on the
     * page.
     */
    override fun showPayStatus(data: PayStatusEntity) {
        if ("1" == data.pay_status) {
            webview?.loadUrl("JavaScript:paySuccess()")
        }
    }

    override fun refresh() {
    }

    /**
     * pay_mode is the process_mode that submitPayOrder passed to requestSign: "4" starts app pay
     * through startWxPay, "3" pays with the sign parsed from data.sign, and "12" launches a mini
     * program and sets needQueryPay.
     */
    override fun onSignSuccess(pay_mode: String, data: SignEntity) {
        when (pay_mode) {
            "4" -> {
                needQueryPay = false
                startWxPay(data)
            }

            "3" -> {
                needQueryPay = false
                AliPayClient.getInstance()
                    .pay(this@CommonWebActivity, GsonUtils.getGson().fromJson(data.sign, SignEntity.AlipaySign::class.java).sign
                    ) { status: Int ->
                        if (status == 1) {
                            webview?.loadUrl("JavaScript:paySuccess()")
                            EventBus.getDefault().post(CommonBean("ali_pay_status", "1"))

                            ToastUtil.showSuccess("支付成功")
                        }
                    }
            }

            "12" -> {
                needQueryPay = true
                launchWxMiniProgram(data.sign.orEmpty())
            }

        }
    }

    /**
     * data.sign must be JSON that Gson maps to WxPayEntity; the appid is saved under "wx_appId"
     * and registered with the API before the request is sent.
     */
    private fun startWxPay(payEntity: SignEntity) {
        val entity = GsonUtils.getGson().fromJson(
            payEntity.sign,
            WxPayEntity::class.java
        )
        AppPrefs.putString("wx_appId", entity.appid)
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this, entity.appid, true)
        val req = PayReq()
        req.appId = entity.appid
        req.partnerId = entity.mch_id
        req.prepayId = entity.prepay_id
        req.nonceStr = entity.nonce_str
        req.timeStamp = entity.time_stamp
        req.packageValue = entity.packageValue
        req.sign = entity.sign
        iwxapi.registerApp(entity.appid)
        iwxapi.sendReq(req)
    }

    /**
     * The sign JSON must hold "userName" and "path", or getString throws; getMiniProgramType
     * values 0 and 2 pass through and any other value becomes 1, so 5 gives 1.
     */
    private fun launchWxMiniProgram(sign: String) {
        val req =
            WXLaunchMiniProgram.Req()
        val jsonObject = JSONObject(sign)
        req.userName = jsonObject.getString("userName")
        req.path = jsonObject.getString("path")
        val currentServer: Int = BaseUrlProvider(this).getMiniProgramType()
        when (currentServer) {
            0 -> req.miniprogramType = 0
            2 -> req.miniprogramType = 2
            else -> req.miniprogramType = 1
        }
        WeChatShare.launchMiniProgram(this@CommonWebActivity, req)
    }

    private fun requestPayBill(paramsData: PayBillInfoEntity) {
        presenter.loadPayChannels(paramsData)
    }

    /**
     * Sends order_id set to billId with source 1; the presenter answers through showPayStatus.
     */
    private fun queryPayStatus() {
        if (StringUtil.isNotEmpty(billId)) {
            val params: MutableMap<String, Any?> = HashMap()
            params["order_id"] = billId
            params["source"] = 1
            presenter.fetchOrderPayStatus(params)
        }
    }

    /**
     * ext_info must be non-null, or the assertions throw. pay_method is "53" for process_mode "3",
     * "52" for "4" or "12", and absent otherwise; process_mode comes back as pay_mode in
     * onSignSuccess.
     */
    private fun submitPayOrder(
        paramsData: PayBillInfoEntity,
        itemData: PayChannelEntity.PayEntity
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["order_id"] = paramsData.bill_id
        params["coupon_id"] = paramsData.coupon_id
        params["clue_mean_type"] = paramsData.ext_info!!.clue_mean_type
        params["source"] = paramsData.ext_info!!.source
        if ("3" == itemData.process_mode) {
            params["pay_method"] = "53"
        } else if ("4" == itemData.process_mode || "12" == itemData.process_mode) {
            params["pay_method"] = "52"
        }
        presenter.requestSign(itemData.process_mode, params)
    }

    /**
     * Preselects the first channel whose is_default is "1", and is_check mirrors is_default.
     * Tapping an unchecked row clears every check and default and checks that row; the pay button
     * records billId for later status queries, submits, and closes the sheet.
     */
    private fun showPayChannelDialog(
        paramsData: PayBillInfoEntity,
        channel: PayChannelEntity
    ) {
        // Index 0 is used only when no channel is marked default; showPayInfo calls this only with
        // a non-empty list.
        var itemData: PayChannelEntity.PayEntity? = channel.channel_list.firstOrNull { "1" == it.is_default } ?: channel.channel_list[0]
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_channel, null)
        val fx = BottomSheetDialogFx(this)
        fx.setContentView(view)
        val rlPayChannel = view.findViewById<RecyclerView>(R.id.rl_pay_channel)
        val tvPay = view.findViewById<TextView>(R.id.tv_pay)
        tvPay.setOnClickListener {
            if (itemData != null) {
                billId = paramsData.bill_id
                submitPayOrder(paramsData, itemData!!)
                fx.dismiss()
            }
        }
        for (payEntity in channel.channel_list) {
            if (payEntity == null) continue
            payEntity.is_check = "1" == payEntity.is_default
        }
        val adapter = PayChannelAdapter()
        adapter.bindToRecyclerView(rlPayChannel)
        adapter.setNewData(channel.channel_list)
        adapter.setOnItemChildClickListener { adapter1, _, position ->
            val data = adapter1.data
            itemData = data[position] as PayChannelEntity.PayEntity
            if (!itemData!!.is_check) {
                for (datum in data) {
                    datum as PayChannelEntity.PayEntity
                    datum.is_check = false
                    datum.is_default = "0"
                }
                itemData!!.is_check = true
                adapter1.notifyDataSetChanged()
            }
        }
        fx.show()
    }

    /**
     * Called from the bridge thread, so it moves to the UI thread first. On success it sets
     * RESULT_OK and shows the exam dialog, whose dismissal finishes the screen; the isFinishing
     * checks keep callbacks off a closing screen.
     */
    fun saveTestResult() {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            val loadingDialog = LoadingDialogs.createLoadingDialog(this)
            LoadingDialogs.showSafely(loadingDialog, this)
            ApiConfig.getApiRetrofit().create(
                TouristsService::class.java
            )
                .saveTestResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onFailure(resp: CommonResp<String>?) {
                        if (!isFinishing) {
                            LoadingDialogs.dismissSafely(loadingDialog, this@CommonWebActivity)
                            ToastUtil.showNormal(resp?.msg)
                        }
                    }

                    override fun onData(data: String?) {
                        if (!isFinishing) {
                            LoadingDialogs.dismissSafely(loadingDialog, this@CommonWebActivity)
                            setResult(Activity.RESULT_OK)
                            showExamPassedDialog()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        if (!isFinishing) {
                            LoadingDialogs.dismissSafely(loadingDialog, this@CommonWebActivity)
                            ToastUtil.showNormal(getString(R.string.net_err_and_retry))
                        }
                    }
                })
        }
    }

    /**
     * Requires READ_EXTERNAL_STORAGE already granted, and otherwise requests it and returns. The
     * body is written to a file under cityName, decoded and saved to the gallery, and saveSuccess
     * is called; errors are ignored, and the DESTROY binding disposes the request when the screen
     * is destroyed.
     */
    fun downloadAndSaveImage(url: String) {
        if (!hasOrRequestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                storagePermissionRequestCode
            )
        ) return
        val call: Observable<ResponseBody> =
            ApiConfig.getApiRetrofit().create(ApiService::class.java)
                .downloadFile(url)
        call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
            .subscribe({ response: ResponseBody ->
                // 保存文件到指定目录
                val savedFile =
                    MediaFileUtils.writeBodyToFile(
                        GlobalConfig.cityName,
                        response,
                        System.currentTimeMillis().toString() + ".jpg"
                    )

                // 保存到相册
                MediaFileUtils.saveBitmapToGallery(
                    this,
                    GlobalConfig.cityName,
                    BitmapFactory.decodeFile(savedFile.toString()),
                    System.currentTimeMillis().toString() + ".jpg"
                )
                webview.loadUrl("javascript:saveSuccess()")
            }
            ) { t: Throwable? -> }
    }

    /**
     * Looks only at enabled providers and keeps the fix with the smallest accuracy radius: a 12 m
     * fix beats a 40 m one. The result is null when no provider has a cached fix.
     */
    @SuppressLint("MissingPermission")
    private fun getBestLastLocation(lm: LocationManager): Location? {
        val providers = lm.getProviders(true)
        var best: Location? = null
        for (provider in providers) {
            val lastKnownLocation = lm.getLastKnownLocation(provider) ?: continue
            // 选择精度最高的位置
            if (best == null || lastKnownLocation.accuracy < best.accuracy) best = lastKnownLocation
        }
        return best
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Camera codes retry openCamera with the same code when the first result is granted;
        // otherwise they answer pending callbacks with null and show a toast.
        if (requestCode == cameraCaptureRequestCode || requestCode == cameraCaptureResultCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera(requestCode)
            } else {
                clearUploadCallbacks()
                ToastUtil.showError("请开启相机权限后再试")
            }
            return
        }
        // Every other code answers pending chooser callbacks with null first, so a page waiting on
        // a chooser is released whatever the outcome.
        clearUploadCallbacks()
        if (requestCode == pickImageRequestCode
            || requestCode == pickFileRequestCode
            || requestCode == storagePermissionRequestCode
        ) {
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showError("请开启存储权限后再试")
            }
            return
        }
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showError("请开启相机权限后再试")
            }
        } else if (requestCode == 24) {
            if (isCameraPermissionGranted(permissions, grantResults)) {
                val statusJson = JSONObject(mapOf("status" to "0", "needRequestPermission" to "1")).toString()
                runOnUiThread {
                    webview?.loadUrl("JavaScript:uploadPermissionStatus($statusJson)")
                }
            }
        } else if (requestCode == 193) {
            // Checks again after the dialog; if a permission is still missing,
            // checkMediaPermissions requests all three again rather than opening the camera.
            if (checkMediaPermissions()) {
                startActivityForResult(
                    SobotCameraActivity.newIntent(this),
                    sobotCameraRequestCode
                )
            }
        }
    }

    private fun isCameraPermissionGranted(
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        return permissions[0].contains("CAMERA") &&
                grantResults.isNotEmpty() &&
                grantResults[0] != PackageManager.PERMISSION_GRANTED
    }

    companion object {
        //app标识
        val appName: String = "demoapp"
    }
}
