package app.route

import com.therouter.router.RouteItem

/**
 * 路由回调接口
 */
interface RouteCallback {
    /**
     * 路由处理
     */
    fun onRoute(routeItem: RouteItem)
}
