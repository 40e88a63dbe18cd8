package com.gardevik.user.ui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util2.StringUtil

/**
 * 关注公众号
 *
 */
class FocusOfficeAccountActivity : AppCompatActivity() {
    @SuppressLint("CheckResult")
    fun requestStoragePermission(rxPermissions: RxPermissions) {
        // Both read and write are requested. The ivCode image is saved only when all of them are
        // granted.
        rxPermissions.request(
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    // 都获得了权限,执行保存动作
                    val drawable =
                        findViewById<ImageView>(R.id.ivCode).drawable as BitmapDrawable
                    val bitmap = drawable.bitmap
                    // Named by current milliseconds, e.g. "1234567890123.jpg". Two saves in the
                    // same millisecond share a name.
                    val fileName =
                        System.currentTimeMillis().toString() + ".jpg"
                    StringUtil.saveImageToGallery(
                        this,
                        bitmap,
                        fileName, true
                    )
                    // 刷新媒体库
                    StringUtil.notifyGalleryUpdate(this)
                } else {
                    ToastUtil.showWarning("请开启读写权限")
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_focus_office_account)
        // White toolbar matches the light status bar set below.
        findViewById<BltToolbar>(R.id.tool_bar).setBackgroundColor(resources.getColor(R.color.white))
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        findViewById<ImageView>(R.id.ivCode).setOnClickListener {
            val rxPermissions = RxPermissions(this)
            // Only WRITE is checked here. If it is granted the dialog is skipped, but both
            // permissions are still requested.
            if (!rxPermissions.isGranted(WRITE_EXTERNAL_STORAGE)) {
                val dialog = BltMessageDialog()
                dialog.setTitle("权限提醒")
                dialog.setMessage("“安家宝”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
                dialog.setStyle(2)
                dialog.setConfirmText("同意")
                // Index 0 is the confirm button. Any other choice just closes the dialog without
                // requesting permissions.
                dialog.setSelectListener { _, index ->
                    if (index == 0) {
                        // 确认
                        requestStoragePermission(rxPermissions)
                    }
                    dialog.dismissSafely()
                }
                dialog.showDialog(supportFragmentManager)
                return@setOnClickListener
            }
            requestStoragePermission(rxPermissions)
        }
    }
}
