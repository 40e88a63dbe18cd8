package startup

import android.app.Application

/**
 * attachBaseContext 时的安装步骤：分包（multidex）。API 21 起系统自己加载 APK 里的全部 dex，
 * 所以这里没有要装的东西。
 */
object AttachHelper {

    @JvmStatic
    fun install(application: Application) {
    }
}
