package com.gardevik.homemodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.home.api.HomeApiService
import app.ui.common.LoadingStatusController
import app.util2.AppPrefs
import app.util2.saveBitmapToGallery
import app.util2.StringUtil
import app.util2.WeChatShare
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.ShareHouseDataEntity
import com.gardevik.homemodule.bean.ShareHouseListEntity
import com.gardevik.homemodule.dialog.DailiaoAgreeDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.LoadingObserver
import network.api.ApiConfig

class ShareHousePreviewActivity : AppCompatActivity() {

    var shareListEntity: ShareHouseListEntity? = null
    private val scrollHelper = LoadingStatusController()

    @Suppress("UNUSED_PARAMETER")
    private fun shareBannerImage(view: View, position: Int) {
        // Returns without sharing when the banner has no current page, for example before any
        // images are set. Only the visible page is captured.
        if (findViewById<Banner>(R.id.banner).currentView == null) return
        val bitmap = StringUtil.captureViewBitmap(findViewById<Banner>(R.id.banner).currentView)
        bitmap?.let {
            WeChatShare.shareImage(this, it)
        }
    }

    private fun saveBannerImage(view: View) {
        if (findViewById<Banner>(R.id.banner).currentView == null) return
        val bitmap = StringUtil.captureViewBitmap(findViewById<Banner>(R.id.banner).currentView)
        // captureViewBitmap may return null here, and it is passed on as is. The result of
        // saveBitmap alone decides which toast is shown.
        val isSaved = bitmap != null && saveBitmapToGallery(bitmap)
        if (isSaved) {
            ToastUtil.showSuccess("已存至相册app支持将选择的海报直接分享到微信朋友圈")
        } else {
            ToastUtil.showError("图片保存失败")
        }
    }

    /**
     *  复制文本到剪贴板
     */
    private fun copyText(content: String, view: View) {
        StringUtil.copyToClipboard(this, content)
    }

    private fun requestShareData(houseId: String, isAll: Boolean?) {
        val params = mutableMapOf<String, Any>()
        if (houseId.isNotEmpty()) {
            params["house_ids"] = houseId
        }
        if (isAll == true) {
            // The flag is sent as the string "1", and only when isAll is true.
            params["is_all"] = "1"
        }
        ApiConfig.getApiRetrofit()
            .create(HomeApiService::class.java)
            .shareHouse(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<ShareHouseDataEntity>(this@ShareHousePreviewActivity) {
                override fun onData(data: ShareHouseDataEntity?) {
                    super.onData(data)
                    // A missing or empty record_id means no share data is fetched, so the page
                    // keeps its initial content.
                    if (data?.record_id?.isNotEmpty() == true) {
                        intent.putExtra("record_id", data?.record_id)
                        loadData()
                    }
                }
            })
    }

    private fun bindShareInfo(data: ShareHouseListEntity?) {
        shareListEntity = data
        findViewById<Banner>(R.id.banner).setQrImage(data?.data?.qr_code_url)
        findViewById<Banner>(R.id.banner).setImages(data?.data?.img)
        // Rows are appended to llTextContainer without clearing it, so binding twice would show
        // the messages twice. Each copy button copies the text of its own row.
        data?.data?.msg?.forEach {
            val item = LayoutInflater.from(this)
                .inflate(R.layout.item_wechat_circle_text, findViewById<LinearLayout>(R.id.llTextContainer), false)
            val tvContent = item.findViewById<TextView>(R.id.tvContent)
            val tvCopyText = item.findViewById<TextView>(R.id.tvCopyText)
            tvContent.text = it
            tvCopyText.setOnClickListener { view ->
                copyText(it, view)
            }
            findViewById<LinearLayout>(R.id.llTextContainer).addView(item)
        }
    }

    private fun initView() {
        val statusBarManager = BltStatusBarManager(this)
        // Pads the toolbar below the status bar; the next line makes the status bar icons dark for
        // the light background.
        statusBarManager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        findViewById<BltToolbar>(R.id.toolBar).setMenuClickListener { view, menuId ->
            shareBannerImage(view, menuId)
        }
        findViewById<TextView>(R.id.tvTips).also {
            // Each appended segment is coloured red by the setForegroundColorRes call that follows
            // it.
            val segmentBuilder = RichTextHelper.createFromText(this, "Tips：坚持每天发3次朋友圈，平均每周挖掘5位租客线索")
                .appendText("每天发3次")
                .setForegroundColorRes(R.color.red_ff3e33)
                .appendText("挖掘5位")
                .setForegroundColorRes(R.color.red_ff3e33)
                segmentBuilder.applyTo(it)
        }
        findViewById<Banner>(R.id.banner).setPageMargins(StringUtil.dpToPx(this,0f),StringUtil.dpToPx(this,0f))
        findViewById<Banner>(R.id.banner).clipChildren = false
        // Autoplay is turned off right after start(), so pages only change by swiping.
        findViewById<Banner>(R.id.banner).start()
        findViewById<Banner>(R.id.banner).setAutoPlay(false)
        findViewById<Banner>(R.id.banner).setRoundCornerEnable(true)
        findViewById<BltTextView>(R.id.tvDownload).setOnClickListener {
            saveBannerImage(it)
        }
    }

    /**
     * Loads the share data (banner images, QR code and copy texts) for the record_id extra; with
     * no extra the request goes out with no params. It also runs again after requestShareData gets
     * back a non-empty record_id.
     */
    private fun loadData() {
        // A missing or non-String extra falls back to "", and then record_id is left out of the
        // params.
        val recordId = intent?.extras?.get(
            "record_id") as String? ?: ""
        val params = mutableMapOf<String, Any>()
        if (recordId.isNotEmpty()) {
            params["record_id"] = recordId
        }
        ApiConfig.getApiRetrofit()
            .create(HomeApiService::class.java)
            .getShareMomentData(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<ShareHouseListEntity>(this@ShareHousePreviewActivity) {
                override fun onFailure(resp: CommonResp<ShareHouseListEntity>?) {
                    super.onFailure(resp)
                    // A failure response shows the error state with the server message. A thrown
                    // error shows the empty state instead.
                    scrollHelper.showError()
                }

                override fun onData(data: ShareHouseListEntity?) {
                    super.onData(data)
                    bindShareInfo(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    scrollHelper.onCancel()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_house_preview)
        initView()
        // A missing or non-String extra counts as no house selection.
        val houseId = intent?.extras?.get("houseId") as String? ?: ""
        // Null only when the intent has no extras. The checks below treat null like false.
        val isAll = intent?.extras?.getBoolean("isAll", false)
        val targetView = findViewById<ScrollView>(R.id.sv)
        // The retry action only resends requestShareData when there is a house selection. With no
        // selection it does nothing, so a failed loadData is not retried from here.
        scrollHelper.bindTargetView(targetView) {
            if (houseId.isNotEmpty() || isAll == true) {
                requestShareData(houseId, isAll)
            }
        }
        // Only a house selection (houseId or isAll) creates a new share record first; otherwise
        // the existing data is loaded straight away and the share menu is removed.
        if (houseId.isNotEmpty() || isAll == true) {
            requestShareData(houseId, isAll)
            ToastUtil.showNormal("分享的二维码内包含您刚刚选择的房源")
        } else {
            // 隐藏分享按钮
            findViewById<BltToolbar>(R.id.toolBar).removeMenuViews()
            findViewById<TextView>(R.id.tvTipsDownload).text = "会根据您的所属商圈为您的租客推荐房源"
            loadData()
            ToastUtil.showNormal("扫码会根据您所属的商圈为您的推荐房源")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Shown at most once a day and only while the preference allows it. The dialog cannot be
        // dismissed by back press or an outside tap.
        if (AppPrefs.isShowDailiaoDialog() && !AppPrefs.isDailiaoDialogShownToday()) {
            val dailiaoAgreeDialog = DailiaoAgreeDialog()
            dailiaoAgreeDialog.isCancelable = false
            dailiaoAgreeDialog.show(supportFragmentManager)
        }
    }
}
