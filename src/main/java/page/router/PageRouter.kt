package page.router

import android.content.Context
import android.util.Log
import app.navigation.SchemeRouter
import com.gardevik.base.entity.CommonBean
import org.greenrobot.eventbus.EventBus

/**
 * 模块间 page 的引用关系
 */
object PageRouter {
    /**
     * 保存页面路径
     */
    private val PAGE_ALIASES = mapOf<String, String>(
        "billListPage" to "billListPage",
        "billDetailPage" to "billDetailPage",
        "shareHouseDetailPage" to "shareHouseDetailPage",
        "photoTaskUploadPage" to "photoTaskUploadPage",
        "taskVipCenterHomePage" to "taskVipCenterHomePage",
        "photoTaskSearchPage" to "photoTaskSearchPage"
    )

    /**
     * 页面调用
     */
    const val NATIVE_SCHEME = "native"

    /**
     * Returns the alias table itself, whose keys are the paths that openPageByUrl treats as native
     * pages.
     */
    @JvmStatic
    fun getPageAliases(): Map<String, String> {
        return PAGE_ALIASES
    }

    /**
     * 通过URL跳转页面处理流程
     */
    @JvmStatic
    fun openPageByUrl(
        context: Context,
        url: String,
        params: Map<String, Any?> = mapOf(),
        requestCode: Int = 0,
        exts: Map<String, Any?> = mapOf()
    ): Boolean {
        // Only the part before the first "?" is matched against the aliases; an empty url yields
        // an empty key, which matches no alias.
        val rUrl = url.split(Regex("\\?"))[0]
        Log.i("openPageByUrl", rUrl)
        try {
            when {
                // Alias matches take priority over the native scheme check, and ext entries
                // overwrite params entries that share a key.
                PAGE_ALIASES.containsKey(rUrl) -> {
                    openNativePage(context, rUrl, mutableMapOf<String, Any?>().apply {
                        putAll(params)
                        putAll(exts)
                    }, requestCode)
                }
                // This test uses the full url, not the stripped one, though only the stripped path
                // is passed on.
                url.startsWith(NATIVE_SCHEME) -> {
                    openUrlScheme(context, rUrl, params, exts, requestCode)

                }
                else -> return false
            }
            // Any exception thrown while opening is reported as false, the same as an unknown url.
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    fun openUrlScheme(
        context: Context,
        page: String,
        params: Map<String, Any?>,
        exts: Map<String, Any?>,
        requestCode: Int = 0
    ) {
        // A missing "urlScheme" entry falls back to the requested page path, which then goes to
        // the scheme router.
        val scheme = exts.get("urlScheme")?.toString() ?: page
        // The home page is not opened as a new screen; the running main screen is told to switch
        // tabs instead.
        if (scheme.contains("/OARHomeModule/homePage")){
            EventBus.getDefault().post(CommonBean("switch_main_fragemnt", "1"))
            return
        }
        SchemeRouter.getInstance().openUrl(context, scheme)
    }

    /**
     * 重置路由
     */
    @JvmStatic
    fun reset() {
    }

    /**
     * 打开页面
     */
    fun openNativePage(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        requestCode: Int = 0
    ) {

    }
}
