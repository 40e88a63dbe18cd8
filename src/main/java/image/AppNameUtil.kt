package image

import android.content.Context
import android.content.pm.PackageManager
import kotlin.jvm.JvmStatic

object AppNameUtil {

    /**
     * 获取应用程序名称
     */
    @JvmStatic
    fun getAppName(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getApplicationInfo(
                context.applicationInfo.packageName, 0
            )
            return packageManager.getApplicationLabel(packageInfo).toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        // Falls back to an empty string when the package lookup throws NameNotFoundException, so
        // callers never receive null.
        return ""
    }
}
