/*
 * Registers six paths with TheRouter's shared route table when addRoute is called. Each RouteItem
 * pairs a path with the fully qualified name of the class to open, and the two trailing empty
 * strings are passed through unchanged.
 */
package a

import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * TheRouter 路由表：com.gardevik.hire 模块的页面，路径 -> 页面类（addRouteItem(RouteItem(路径, 类名, "", ""))）。
 * 页面进入构建后在此登记。
 */
object RouterMap__TheRouter__1258403028 {
    @JvmStatic
    fun addRoute() {
        addRouteItem(RouteItem("/OARAPPModule/mainPage", "com.gardevik.hire.main.MainActivity", "", ""))
        // This path and the one above both lead to MainActivity, so either string opens that page.
        addRouteItem(RouteItem("/OARHomeModule/homePage", "com.gardevik.hire.main.MainActivity", "", ""))
        addRouteItem(RouteItem("/main/pick_city", "com.gardevik.hire.main.ui.PickCityActivity", "", ""))
        addRouteItem(RouteItem("/PlayerModule/commonWebPlayer", "com.gardevik.hire.main.ui.player.CommonVideoPlayerActivity", "", ""))
        addRouteItem(RouteItem("/OARWebModule/localVideoPage", "com.gardevik.hire.main.ui.player.LocalVideoActivity", "", ""))
        addRouteItem(RouteItem("/OARWebModule/generalWebViewPage", "com.gardevik.hire.main.ui.CommonWebActivity", "", ""))
    }
}
