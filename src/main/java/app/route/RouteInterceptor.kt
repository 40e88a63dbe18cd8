package app.route

import com.therouter.router.RouteItem

/**
 * 路由拦截器
 */
interface RouteInterceptor {
    /**
     * 拦截路由跳转
     */
    fun intercept(routeItem: RouteItem, callback: RouteCallback)
}
