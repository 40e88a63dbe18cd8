package com.gardevik.tourists.ui.elvalio

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.download.CachedDownloader
import network.api.ApiConfig
import app.density.dp
import app.tourists.api.TouristsService
import app.ui.binding.GrabElvalioRentersBinding
import app.ui.binding.GrabRentersRuleBinding
import binding.NicknameDialogBinding
import app.util2.ImageLoader
import app.util2.awaitCommonResp
import app.util2.LoadingDialogs.createLoadingDialog
import app.util2.StringUtil
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.widget.TakePhotoChoiceDialog
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.JoinInfoResp
import app.util2.ImmersiveUtil
import image.FileUtils
import image.applyRoundOutline
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uploader.CloudUploader
import uploader.UploadFileBean
import uploader.UploadListener
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException

class GrabElvalioRentersActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: GrabElvalioRentersBinding
    private var qrCodeUrl: String? = null

    private val windowInsetsController by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    private val pagerAdapter by lazy { RenterPagerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the status bar mode is in place before the base activity
        // builds its window.
        ImmersiveUtil.setLightStatusBar(window, false)
        super.onCreate(savedInstanceState)
        binding = GrabElvalioRentersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * 设置状态栏和屏幕底部导航栏主题颜色
         */
        windowInsetsController.apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        window.navigationBarColor = Color.TRANSPARENT
        window.statusBarColor = Color.TRANSPARENT

        // Bottom margins add the navigation bar inset to a fixed gap (10dp for the scroll content,
        // 20dp for the WeChat button), because both bars are transparent and the content draws
        // behind them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root){ _, windowInsets ->
            val bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            binding.nestedScrollView.getChildAt(0).apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = bottomInset + 10.dp().roundToInt()
                layoutParams = lp
            }
            val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // The toolbar is padded by the status bar height so its content sits below the
            // transparent status bar.
            binding.toolbar.updatePadding(
                top = statusBarHeight
            )
            binding.btnAddWechat.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = bottomInset + 20.dp().roundToInt()
            }
            // Insets are returned unconsumed so child views still receive them.
            windowInsets
        }

        binding.llCard.applyRoundOutline(8.dp())
        // Swiping is disabled; pages change only through the tab clicks, which also restyle the
        // tab headers.
        binding.viewPager.isUserInputEnabled = false

        binding.btnRules.setOnClickListener(this)
        binding.llTab2.setOnClickListener(this)
        binding.btnCompleteInfo.setOnClickListener(this)
        binding.btnAddWechat.setOnClickListener(this)
        binding.btnItineraryList.setOnClickListener(this)
        binding.llTab1.setOnClickListener(this)

        // The retry action of the error view reruns the same join-info load.
        dataHelper.bindTargetView(binding.nestedScrollView) {
            loadJoinInfo()
        }

        loadJoinInfo()
        loadWechatQr()
    }

    /**
     * 加载二维码
     */
    private fun loadWechatQr() {
        lifecycleScope.launch {
            val response =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchShowWorkWxQrCode()
            val resp = response.awaitCommonResp()
            if (resp.code == 0) {
                qrCodeUrl = resp.result?.qr_code
                // The add-WeChat button stays hidden unless a non-empty QR link arrives, so
                // requestSaveQrCode is normally reached with a usable URL.
                if (!qrCodeUrl.isNullOrEmpty()) {
                    binding.btnAddWechat.visibility = View.VISIBLE
                }
                return@launch
            }
            // A response with no throwable is a server-side rejection and is not retried; only
            // transport failures retry, once per second, until the activity is finishing.
            if (resp.throwable == null) return@launch
            delay(1000)
            if (!isFinishing) {
                loadWechatQr()
            }
        }
    }

    /**
     * 加载用户信息
     */
    private fun loadJoinInfo() {
        lifecycleScope.launch {
            dataHelper.showLoading()
            val response =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchJoinInfo()
            val resp = response.awaitCommonResp()
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                dataHelper.showError()
            } else {
                // An account with no area_ids has not joined yet: it is sent to JoinElvalioActivity
                // and this screen finishes, so the pager and toolbar buttons are only shown to
                // joined users.
                if (resp.result?.area_ids.isNullOrEmpty()) {
                    startActivity(Intent(this@GrabElvalioRentersActivity, JoinElvalioActivity::class.java))
                    finish()
                } else {
                    dataHelper.showContent()
                    // The adapter is attached only after a successful load, so neither tab
                    // fragment is created while the error or loading state is showing.
                    binding.viewPager.adapter = pagerAdapter
                    binding.btnRules.visibility = View.VISIBLE
                    binding.btnCompleteInfo.visibility = View.VISIBLE
                    binding.btnItineraryList.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_tab1 -> {
                binding.llTags.setBackgroundResource(R.drawable.bg_grab_elvalio_renters_left)
                binding.tvTab1.setTextColor(Color.parseColor("#333333"))
                binding.vTab1.visibility = View.VISIBLE
                binding.tvTab2.setTextColor(Color.parseColor("#999999"))
                binding.vTab2.visibility = View.INVISIBLE
                binding.viewPager.setCurrentItem(0, false)
            }

            R.id.ll_tab2 -> {
                binding.llTags.setBackgroundResource(R.drawable.bg_grab_elvalio_renters_right)
                binding.tvTab2.setTextColor(Color.parseColor("#333333"))
                binding.vTab2.visibility = View.VISIBLE
                binding.tvTab1.setTextColor(Color.parseColor("#999999"))
                binding.vTab1.visibility = View.INVISIBLE
                binding.viewPager.setCurrentItem(1, false)
            }

            R.id.btn_complete_info -> fetchJoinInfo()
            R.id.btn_rules -> {
                val rlb = GrabRentersRuleBinding.inflate(layoutInflater)
                val dialog = AppCompatDialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(rlb.root)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()

                val ruleAdapter = RuleAdapter()
                rlb.rvRules.adapter = ruleAdapter
                ruleAdapter.setNewData(
                    listOf(
                        "入驻巴乐兔免费，无入驻费用",
                        "客户为巴乐兔实时找房咨询用户",
                        "中介入驻后，将通过抢客形式获得聊客机会，抢客、聊客均为免费",
                        "与客户对接仅能通过在线聊天，全程不提供客户手机号",
                        "给客户发房，约看等动作仅支持通过在线聊天窗口操作",
                        "与客户聊天过程中不能发送/索要手机号、加微信",
                        "入驻后，抢客聊客页面将展示在本页，或出个房app-我的页面-入驻巴乐兔"
                    )
                )
            }

            R.id.btn_itinerary_list -> startActivity(Intent(this, ItineraryListActivity::class.java))
            R.id.btn_add_wechat -> requestSaveQrCode()
        }
    }

    @SuppressLint("CheckResult")
    fun requestSaveQrCode() {
        if (qrCodeUrl.isNullOrEmpty()) {
            ToastUtil.showNormal("二维码链接未能成功获取")
            return
        }

        val rxPermissions =
            RxPermissions(this@GrabElvalioRentersActivity)
        // Only the write permission is checked, but both read and write are requested once the
        // explanation dialog is confirmed.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val dialog = BltMessageDialog()
            dialog.setTitle("权限提醒")
            dialog.setMessage("“出个房儿”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            dialog.setStyle(2)
            dialog.setConfirmText("同意")
            dialog.setSelectListener { baseDialog: BltBaseDialog, which: Int ->
                if (which == BltMessageDialog.CLICK_CONFIRM) {
                    rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { isGranted: Boolean ->
                        if (isGranted) {
                            saveQrCode()
                        } else {
                            ToastUtil.showNormal("请手动去App设置页面开启“存储”权限")
                        }
                    }
                }
                dialog.dismissSafely()
            }
            dialog.showDialog(supportFragmentManager)
        } else {
            saveQrCode()
        }
    }

    private fun saveQrCode() {
        val dialog = createLoadingDialog(this)
        val downloader = CachedDownloader(application)
        dialog.show()
        // The non-null assertion relies on the emptiness check at the start of requestSaveQrCode.
        downloader.download(qrCodeUrl!!, WechatImageDownloadCallback(dialog, this))
    }

    class RenterPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                GrabElvalioRentersFragment()
            } else {
                GrabbedElvalioRentersFragment()
            }
        }
    }

    /**
     * 重新加载已抢客列表
     */
    fun refreshGrabbedFragment() {
        // 刷新“已抢客”列表
        val grabbedFragment = supportFragmentManager.fragments.filterIsInstance<GrabbedElvalioRentersFragment>().firstOrNull()
        grabbedFragment?.retryLoadClues()
    }

    /**
     * 查看自己的完善信息
     */
    private fun fetchJoinInfo() {
        val dialog = createLoadingDialog(this)
        lifecycleScope.launch {
            dialog.show()
            val response =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchJoinInfo()
            val resp = response.awaitCommonResp()
            dialog.dismiss()
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
            } else {
                // A successful response without a result shows no dialog.
                val result = resp.result ?: return@launch
                showJoinInfoDialog(result)
            }
        }
    }

    /**
     * 显示信息编辑弹窗
     */
    private fun showJoinInfoDialog(resp: JoinInfoResp) {
        val dialogBinding = NicknameDialogBinding.inflate(layoutInflater)
        dialogBinding.ivAvatar.applyRoundOutline(circle = true)
        ImageLoader.loadUrl(this@GrabElvalioRentersActivity, resp.head_portrait, dialogBinding.ivAvatar)
        dialogBinding.etNickname.setText(resp.nickname)
        dialogBinding.etNickname.setSelection(dialogBinding.etNickname.length())

        // A mutable holder lets the avatar chooser set the picked file, which the save button
        // later reads inside its click listener.
        val avatarFile = Ref.ObjectRef<File>()
        val dialog = createLoadingDialog(this)
        val userInfoDialog = AppCompatDialog(this)
        dialogBinding.ivAvatar.setOnClickListener {
            openAvatarChooser(avatarFile, dialogBinding)
        }
        dialogBinding.ivWechatAvatar.setOnClickListener {
            openAvatarChooser(avatarFile, dialogBinding)
        }
        dialogBinding.btnSave.setOnClickListener {
            val nickname = dialogBinding.etNickname.text.toString().trim()
            if (nickname.isEmpty()) {
                ToastUtil.showNormal("请输入您的昵称")
                return@setOnClickListener
            }

            // Without a newly chosen avatar only the nickname is sent; otherwise the file is
            // uploaded first and the profile update continues from the upload callback with the
            // uploaded name.
            if (avatarFile.element == null) {
                updateProfile(dialog, this, userInfoDialog, null, nickname)
            } else {
                dialog.show()
                CloudUploader.uploadFileToCos(
                    avatarFile.element!!, null,
                    AvatarUploadCallback(dialog, nickname, this, userInfoDialog)
                )
            }
        }
        userInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        userInfoDialog.setContentView(dialogBinding.root)
        userInfoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        userInfoDialog.show()
    }

    /**
     * 显示头像选择弹窗
     */
    fun openAvatarChooser(avatarFile: Ref.ObjectRef<File>, dialogBinding: NicknameDialogBinding) {
        val dialog = TakePhotoChoiceDialog()
        dialog.resultCallback = {
            // An empty selection keeps any previously chosen avatar.
            if (it.isNotEmpty()) {
                avatarFile.element = it.first()
                Glide.with(this@GrabElvalioRentersActivity)
                    .load(avatarFile.element)
                    .into(dialogBinding.ivAvatar)
            }
        }
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * 更新头像、昵称
     */
    private fun updateProfile(
        dialog: Dialog,
        activity: GrabElvalioRentersActivity,
        userInfoDialog: AppCompatDialog,
        avatarUrl: String?,
        nickname: String
    ) {
        // The loading dialog may already be showing from the avatar upload, so it is only shown
        // when hidden.
        if (!dialog.isShowing) dialog.show()
        val params = mutableMapOf("nickname" to nickname)
        // head_portrait is sent only when an uploaded avatar exists, leaving the current avatar
        // unchanged otherwise.
        if (avatarUrl != null) {
            params["head_portrait"] = avatarUrl
        }
        activity.lifecycleScope.launch {
            val response =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .setUserInfo(params)
            val resp = response.awaitCommonResp()
            dialog.dismiss()
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                dialog.dismiss()
            } else {
                ToastUtil.showNormal("修改成功！")
                // The edit dialog closes only on success, so after a failure the user can correct
                // and save again.
                userInfoDialog.dismiss()
            }
        }
    }

    /**
     * 选择指定tab页
     */
    fun selectTab(position: Int) {
        // Tabs are selected by simulating a click, so the header styling and pager page stay in
        // step; indexes of 2 or more are ignored, while a negative index is not guarded.
        val tabs = listOf(binding.llTab1, binding.llTab2)
        if (position < tabs.size) {
            tabs[position].performClick()
        }
    }

    /**
     * 规则适配器
     */
    class RuleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_grab_elvalio_renters_rule) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            // Rule numbering is 1-based: the item at adapter position 0 is shown as "1".
            helper.setText(R.id.tv_index, (helper.getBindingAdapterPosition() + 1).toString())
                .setText(R.id.tv_text, item)
        }
    }

    class AvatarUploadCallback(
        private val dialog: Dialog,
        private val nickname: String,
        private val activity: GrabElvalioRentersActivity,
        private val userInfoDialog: AppCompatDialog
    ) : UploadListener {

        override fun onFileUploaded(source: UploadFileBean, isValid: Boolean) {
            // An invalid file closes the loading dialog and submits nothing.
            if (isValid) {
                activity.updateProfile(
                    dialog,
                    activity,
                    userInfoDialog,
                    source.name,
                    nickname
                )
            } else {
                dialog.dismiss()
                ToastUtil.showNormal("上传头像失败")
            }
        }

        override fun onFileFailed(
            source: UploadFileBean,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            dialog.dismiss()
            ToastUtil.showNormal("上传头像失败")
        }
    }

    class WechatImageDownloadCallback(
        private val dialog: Dialog,
        private val activity: GrabElvalioRentersActivity
    ) : CachedDownloader.DownloadCallback {
        override fun onSuccess(url: String, file: File) {
            dialog.dismiss()
            activity.lifecycleScope.launch {
                // The file URI lookup runs on the IO dispatcher; the album is notified afterwards
                // on the main thread.
                withContext(Dispatchers.IO) {
                    FileUtils.scanFile(activity, file)
                }
                StringUtil.showSavedTip(activity)
            }
        }

        override fun onFailure(url: String, e: IOException) {
            dialog.dismiss()
            ToastUtil.showNormal("下载微信图片失败")
        }
    }
}
