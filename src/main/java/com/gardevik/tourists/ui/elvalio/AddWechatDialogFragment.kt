package com.gardevik.tourists.ui.elvalio

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.download.CachedDownloader
import app.ui.binding.ConversationAddWechatBinding
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import image.FileUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 添加微信
 */
class AddWechatDialogFragment : DialogFragment(), ViewLookup by CachedViewLookup() {

    /**
     * Kept in a field so onSaveInstanceState can write it back under QR_CODE.
     */
    var qrCode: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved state comes first, so a recreated dialog reuses the link it was last given rather
        // than the arguments; a missing key yields an empty string, which saveQrCode rejects with
        // a toast.
        val qrCode = (savedInstanceState ?: arguments)?.getString(QR_CODE) ?: ""
        this.qrCode = qrCode

        val ui = ConversationAddWechatBinding.inflate(layoutInflater)
        val dialog = AppCompatDialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ui.root)
        // An empty ColorDrawable replaces the window's default background, so only the inflated
        // layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable())
        // Not cancelable, so back and outside touches are ignored and the close icon is the only
        // way to dismiss.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.show()
        Glide.with(this).load(qrCode).into(ui.ivWechatQrCode)

        ui.iconClose.setOnClickListener { dialog.dismiss() }
        ui.btnAddWechat.setOnClickListener { saveQrCode(qrCode) }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(QR_CODE, qrCode)
    }

    private fun downloadQrCode(url: String) {
        val dialog = LoadingDialogs.createLoadingDialog(requireActivity())
        val downloader = CachedDownloader(requireActivity().application)
        dialog.show()
        downloader.download(url, object : CachedDownloader.DownloadCallback {
            override fun onSuccess(url: String, file: File) {
                // The loading dialog is dismissed before the gallery insert starts, on both
                // success and failure.
                dialog.dismiss()
                // Inserting into the gallery runs on the IO dispatcher, and the saved tip is shown
                // back on the main thread once the insert returns.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        FileUtils.scanFile(requireActivity(), file)
                    }
                    StringUtil.showSavedTip(requireActivity())
                }
            }

            override fun onFailure(url: String, e: IOException) {
                dialog.dismiss()
                ToastUtil.showNormal("下载微信图片失败")
            }
        })
    }

    /**
     * 申请存储权限并下载微信二维码
     */
    @SuppressLint("CheckResult")
    fun saveQrCode(qrCode: String) {
        if (qrCode.isEmpty()) {
            ToastUtil.showNormal("二维码链接未能成功获取")
        } else {
            val requester = RxPermissions(requireActivity())
            // 缺失权限
            if (!requester.isGranted(permission.WRITE_EXTERNAL_STORAGE)) {
                val dialog = BltMessageDialog()
                dialog.setTitle("权限提醒")
                dialog.setMessage("“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
                dialog.setStyle(2)
                dialog.setConfirmText("同意")
                // The request runs only when the selection index is 0; every other choice just
                // closes the prompt without asking for permission.
                dialog.setSelectListener { _, which ->
                    if (which == BltMessageDialog.CLICK_CONFIRM) {
                        val observable = requester.request(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)
                        // Both storage permissions must be granted for the download to start; a
                        // denial only shows the hint to open app settings.
                        observable.subscribe { if (it) downloadQrCode(qrCode) else ToastUtil.showNormal("请手动去App设置页面开启“存储”权限") }
                    }
                    dialog.dismissSafely()
                }
                dialog.showDialog(childFragmentManager)
            } else {
                downloadQrCode(qrCode)
            }
        }
    }

    companion object {
        private const val QR_CODE = "qrCode"
    }

}
