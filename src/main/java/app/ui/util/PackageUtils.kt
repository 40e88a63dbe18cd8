package app.ui.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageUtils {
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            // A null name is looked up as an empty string, which no installed package has, so the
            // result is false instead of an exception.
            packageInfo = context.packageManager.getPackageInfo(packageName ?: "", 0)
        } catch (ignore: PackageManager.NameNotFoundException) {
        }
        return packageInfo != null
    }
}
