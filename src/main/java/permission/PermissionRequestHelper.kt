package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 网页（getAppPermissionStatus）按类型号查询、申请系统权限。类型号同时作为申请的 requestCode，
 * 结果回到页面的 onRequestPermissionsResult：24 与 100 在那里按相机权限处理。其他类型号没有对应的权限，
 * 查询得 0，申请时略过。
 */
class PermissionRequestHelper {

    /** 1: every permission of the type is granted; 0: not granted, or a type with no permission. */
    fun checkPermission(type: Int, context: Context, activity: Activity): Int {
        val permissions = PERMISSIONS_BY_TYPE[type] ?: return 0
        val granted = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        return if (granted) 1 else 0
    }

    fun requestPermissions(types: List<Int>, activity: Activity) {
        for (type in types) {
            val permissions = PERMISSIONS_BY_TYPE[type] ?: continue
            ActivityCompat.requestPermissions(activity, permissions, type)
        }
    }

    companion object {
        private val PERMISSIONS_BY_TYPE = mapOf(
            24 to arrayOf(Manifest.permission.CAMERA),
            100 to arrayOf(Manifest.permission.CAMERA)
        )
    }
}
