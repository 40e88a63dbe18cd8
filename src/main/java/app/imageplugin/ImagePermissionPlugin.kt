package app.imageplugin

import android.Manifest
import androidx.fragment.app.Fragment
import com.elvalio.baseui.dialog.BltMessageDialog
import io.rong.imkit.RongExtension
import io.rong.imkit.plugin.ImagePlugin
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 增加存储权限的Plugin
 */
class ImagePermissionPlugin : ImagePlugin() {
    /**
     * The image picker opens only after storage read access is granted or the dialog is confirmed.
     */
    override fun onClick(currentFragment: Fragment, extension: RongExtension) {
        val permissionRequester = RxPermissions(currentFragment.requireActivity())
        if (permissionRequester.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            super.onClick(currentFragment, extension)
        } else {
            val dialog = BltMessageDialog()
            dialog.title = "权限提醒"
            dialog.message = "“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能"
            dialog.style = 2
            dialog.confirmText = "同意"
            // Cancelling only dismisses the dialog and never opens the picker; confirming opens it
            // without requesting the permission.
            dialog.setSelectListener { v, whichButton ->
                // button 0 confirms
                if (whichButton == 0) {
                    super.onClick(currentFragment, extension)
                }
                dialog.dismissSafely()
            }
            // The child fragment manager ties the dialog to the current fragment's lifecycle.
            dialog.showDialog(currentFragment.childFragmentManager)
        }
    }
}
