package devtools

import android.app.Application
import android.os.StrictMode
import android.webkit.WebView

/**
 * 非正式环境的调试工具：网页可用 Chrome 调试，主线程上的磁盘与网络访问记入日志。
 */
object DevToolsInitializer {

    @JvmStatic
    fun init(application: Application) {
        runCatching { WebView.setWebContentsDebuggingEnabled(true) }
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build(),
        )
    }
}
