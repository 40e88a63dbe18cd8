package com.gardevik.tourists.ui.elvalio

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.JoinUsBinding
import app.download.CachedDownloader
import app.density.DisplayUnits
import app.tourists.api.TouristsService
import app.ui.NicknameFilter
import app.util2.CityUtils
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.util2.UserPrefs
import app.util2.awaitCommonResp
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.greendao.Area
import com.gardevik.base.widget.TakePhotoChoiceDialog
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ShowWorkWxQrCodeResp
import com.gardevik.tourists.ui.clues.AreaSelectorDialog
import image.FileUtils
import image.applyRoundOutline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.api.ApiConfig
import uploader.UploadFileBean
import uploader.UploadListener
import uploader.CloudUploader
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt

class JoinElvalioActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener {

    private lateinit var binding: JoinUsBinding
    private val windowInsetsController by lazy { WindowInsetsControllerCompat(window, window.decorView) }
    private val areaSelectorDialog by lazy {
        AreaSelectorDialog(this, CityUtils.getCurrentCityId(), 3)
    }
    private val loadingDialog by lazy {
        LoadingDialogs.createLoadingDialog(this)
    }
    private var avatarFile: File? = null
    private var selectedAreas: List<Area>? = null
    private var keyboardHeight = 0
    private var qrCodeUrl: String? = null//二维码图片链接
    private val visibleRect = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so content is laid out edge to edge; the insets listener below
        // then pads the toolbar and rules text itself instead of relying on system fitting.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = JoinUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        window.navigationBarColor = Color.TRANSPARENT
        window.statusBarColor = Color.TRANSPARENT
        // Resize mode is what makes the ime insets reach the root listener with a non-zero bottom.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        //昵称输入过滤
        binding.etNickname.filters += NicknameFilter()

        //手机号码
        binding.etPhoneNumber.setText(UserPrefs.getPhone(this))
        // Puts the cursor after the prefilled phone number instead of at the start.
        binding.etPhoneNumber.setSelection(binding.etPhoneNumber.length())

        //配置一些监听和操作
        binding.etNickname.onFocusChangeListener = this
        binding.etPhoneNumber.onFocusChangeListener = this

        //布局凹凸处理
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            binding.tvRules.setPadding(
                binding.tvRules.paddingLeft,
                binding.tvRules.paddingTop,
                binding.tvRules.paddingRight,
                insets.bottom + DisplayUnits.dpToPx(20).roundToInt()
            )
            val topInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.toolbar.setPadding(
                binding.toolbar.paddingLeft,
                topInsets.top,
                binding.toolbar.paddingRight,
                binding.toolbar.paddingBottom
            )
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            keyboardHeight = imeInsets.bottom//软键盘高度
            // Insets can arrive before focus changes, and focus can change while the keyboard is
            // up, so both this listener and onFocusChange re-measure the focused field and scroll.
            if (keyboardHeight > 0) {
                when {
                    binding.etNickname.isFocused -> {
                        binding.etNickname.getGlobalVisibleRect(visibleRect)
                        scrollFocusedFieldAboveKeyboard()
                    }

                    binding.etPhoneNumber.isFocused -> {
                        binding.etPhoneNumber.getGlobalVisibleRect(visibleRect)
                        scrollFocusedFieldAboveKeyboard()
                    }
                }
            }
            // Returned unconsumed so child views still receive the same insets.
            windowInsets
        }

        //配置上传图片圆角方形
        binding.ivAvatar.applyRoundOutline(DisplayUnits.dpToPx(6))

        //监听点击事件
        arrayOf(
            binding.tvAreas,
            binding.flAvatar,
            binding.btnSubmit,
            binding.llAddWechat,
        ).forEach { it.setOnClickListener(this) }

        loadData()
    }

    /**
     * 如果有软键盘，滚动ScrollView使当前输入框不会被键盘遮住
     */
    private fun scrollFocusedFieldAboveKeyboard() {
        if (keyboardHeight > 0) {
            val screenHeight = binding.root.height//屏幕高度
            val visibleHeight = visibleRect.bottom//输入框可见区域底部
            // Distance from the field's visible bottom to the root's bottom. Example: root 2000px,
            // field bottom at 1500px gives 500px; with a 800px keyboard the scroll view moves up
            // 300px.
            val outsideHeight = screenHeight - visibleHeight//输入框下方的高度
            // Scrolls only when the keyboard would cover the field; a field already high enough is
            // left in place.
            if (outsideHeight < keyboardHeight) {
                binding.nsv.scrollBy(0, keyboardHeight - outsideHeight)
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            v.getGlobalVisibleRect(visibleRect)
            scrollFocusedFieldAboveKeyboard()
        }
    }

    /**
     * 获取微信二维码链接，请求出错时1秒后重试
     */
    fun loadData() {
        lifecycleScope.launch {
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchShowWorkWxQrCode().awaitCommonResp()
            if (resp.code == 0) {
                // A null result leaves qrCodeUrl null, which the WeChat button treats as not
                // fetched.
                val data: ShowWorkWxQrCodeResp? = resp.result
                qrCodeUrl = data?.qr_code
            } else if (resp.throwable != null) {
                // Retries only on a transport failure (throwable set); a non-zero code without a
                // throwable ends the loop, leaving qrCodeUrl null so the WeChat button shows the
                // "link not fetched" toast.
                delay(1000L)
                // Re-checked after the delay so a finishing activity does not start another
                // request; each retry launches a fresh coroutine in lifecycleScope, which is
                // cancelled on destroy.
                if (!isFinishing) loadData()
            }
        }
    }

    /**
     * 下载微信图片
     */
    private fun downloadWeChatQrImage() {
        // A local dialog, separate from the shared loadingDialog used by submission, so the two
        // flows do not dismiss each other's spinner.
        val loadingDialog = LoadingDialogs.createLoadingDialog(this)
        CachedDownloader(this.application)
            .also { loadingDialog.show() }
            .download(
                qrCodeUrl!!,
                object : CachedDownloader.DownloadCallback {
                    override fun onSuccess(url: String, file: File) {
                        loadingDialog.dismiss()
                        // Writing to the album runs on IO; the success message is shown back on
                        // the main thread afterwards.
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                FileUtils.scanFile(this@JoinElvalioActivity, file)
                            }
                            StringUtil.showSavedTip(this@JoinElvalioActivity)
                        }
                    }

                    override fun onFailure(url: String, e: IOException) {
                        loadingDialog.dismiss()
                        ToastUtil.showNormal("下载微信图片失败")
                    }
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun onAddWechatClicked() {
        // The download below dereferences qrCodeUrl with !!, so this check must stay in front of
        // every path to it.
        if (qrCodeUrl.isNullOrEmpty()) {
            ToastUtil.showNormal("二维码链接未能成功获取")
            return
        }

        val permissionRequester = RxPermissions(this)
        if (!permissionRequester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val dialog = BltMessageDialog()
            dialog.setTitle("权限提醒")
            dialog.message = "“出个房儿”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能"
            dialog.setStyle(2)
            dialog.confirmText = "同意"
            dialog.setSelectListener { _, which ->
                if (which == BltMessageDialog.CLICK_CONFIRM) {
                    permissionRequester.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe {
                        // Both storage permissions must be granted; a denial only shows a toast
                        // asking for manual settings.
                        if (it) {
                            downloadWeChatQrImage()
                        } else {
                            ToastUtil.showNormal("请手动去App设置页面开启“存储”权限")
                        }
                    }
                }
                dialog.dismissSafely()
            }
            dialog.showDialog(supportFragmentManager)
        } else {
            downloadWeChatQrImage()
        }
    }

    private fun onSubmit() {
        val phoneNumber = binding.etPhoneNumber.text.toString()
        val nickname = binding.etNickname.text.toString().trim()

        if (phoneNumber.isEmpty()) {
            ToastUtil.showNormal("请输入手机号")
            return
        }

        //根据规则判断手机号码
        @Suppress("SpellCheckingInspection")
        if (!phoneNumber.startsWith("1") || phoneNumber.length != 11) {
            ToastUtil.showNormal("请检查手机号")
        } else if (selectedAreas.isNullOrEmpty()) {
            ToastUtil.showNormal("请选择商圈")
        } else {
            //上传头像然后提交
            uploadAvatarAndSubmit(phoneNumber, selectedAreas!!, nickname, avatarFile)
        }
    }

    /**
     * 准备上传用户的头像信息，图片上传成功之后通知服务器提交用户相关的信息
     */
    private fun uploadAvatarAndSubmit(mobile: String, areas: List<Area>, nickname: String, file: File?) {
        loadingDialog.show()
        // With no avatar, an empty string is sent as head_portrait.
        if (file == null) {
            submitJoinInfo(mobile, areas, nickname, "")
        } else {
            //上传头像
            CloudUploader.uploadFileToCos(file, null, object : UploadListener {
                override fun onFileUploaded(fileBean: UploadFileBean, passed: Boolean) {
                    // When the check does not pass, nothing is submitted and the loading dialog
                    // is closed.
                    if (passed) {
                        //图片上传通过，提交用户相关信息
                        submitJoinInfo(mobile, areas, nickname, fileBean.name)
                    } else {
                        loadingDialog.dismiss()
                        ToastUtil.showNormal("上传头像失败")
                    }
                }

                override fun onFileFailed(
                    fileBean: UploadFileBean,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    loadingDialog.dismiss()
                    ToastUtil.showNormal("上传头像失败")
                }
            })
        }
    }

    private fun submitJoinInfo(
        mobile: String,
        areas: List<Area>,
        nickname: String,
        avatarUrl: String,
    ) {
        val map = mapOf(
            "mobile" to mobile,
            "nickname" to nickname,
            "area_ids" to areas.joinToString(",") { it.id },
            "head_portrait" to avatarUrl
        )
        lifecycleScope.launch {
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java).joinHouseLook(map).awaitCommonResp()
            // Any non-zero code, including a transport failure, shows resp.msg and keeps the form
            // so the user can submit again.
            if (resp.code == 0) {
                ToastUtil.showNormal("提交入驻信息完毕！")
                startActivity(Intent(this@JoinElvalioActivity, GrabElvalioRentersActivity::class.java))
                finish()
            } else {
                ToastUtil.showNormal(resp.msg)
            }
            // Dismissed after either outcome; on success the activity is also finishing.
            loadingDialog.dismiss()
        }
    }

    /**
     * 用户选择头像
     */
    private fun chooseAvatar() {
        val dialog = TakePhotoChoiceDialog()
        dialog.resultCallback = {
            // An empty result keeps the current avatar; a new pick deletes the previous file
            // before replacing it, so only one picked file is kept.
            if (it.isNotEmpty()) {
                //上一次选择的要删除
                avatarFile?.delete()

                avatarFile = it.first()
                Glide.with(this@JoinElvalioActivity).load(it.first()).into(binding.ivAvatar)
            }
        }
        dialog.showDialog(this.supportFragmentManager)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_areas -> {
                //选择服务商圈
                areaSelectorDialog.setOnResultListener { areas, _ ->
                    selectedAreas = areas
                    binding.tvAreas.text = (areas ?: emptyList()).joinToString(",") { it.name }
                }
                areaSelectorDialog.show()
            }

            R.id.fl_avatar -> {
                //选择头像
                chooseAvatar()
            }

            R.id.btn_submit -> {
                onSubmit()
            }

            R.id.ll_add_wechat -> {
                onAddWechatClicked()
            }
        }
        // Every click is reported to analytics, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
