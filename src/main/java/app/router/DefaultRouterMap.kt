/*
 * A singleton whose one method, addRoute, is static for Java callers and takes nothing.
 */
package app.router

/**
 * 路由表：不属于各业务模块（com.gardevik.hire/homemodule/tourists/user/trace/topic/message）
 * 的页面，路径 -> 页面类。页面进入构建后在此登记。
 */
object DefaultRouterMap {
    @JvmStatic
    fun addRoute() {
    }
}
