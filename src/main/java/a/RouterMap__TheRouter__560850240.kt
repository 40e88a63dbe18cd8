/*
 * Registers four TheRouter paths under one module prefix: one fragment and three activities. Each
 * path is bound to a class name string that must match the real class exactly, because nothing
 * checks it at build time.
 */
package a

import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * TheRouter 路由表：com.gardevik.trace 模块的页面，路径 -> 页面类（addRouteItem(RouteItem(路径, 类名, "", ""))）。
 * 页面进入构建后在此登记。
 */
object RouterMap__TheRouter__560850240 {
    @JvmStatic
    fun addRoute() {
        addRouteItem(RouteItem("/OARTraceModule/traceFragment", "com.gardevik.trace.TraceFragment", "", ""))
        addRouteItem(RouteItem("/OARTraceModule/addCarePositionPage", "com.gardevik.trace.ui.FocusLocationEditActivity", "", ""))
        addRouteItem(RouteItem("/OARTraceModule/carePositionListPage", "com.gardevik.trace.ui.FocusLocationDetailActivity", "", ""))
        addRouteItem(RouteItem("/OARTraceModule/carePositionHouseListPage", "com.gardevik.trace.ui.FocusLocationHouseListActivity", "", ""))
    }
}
