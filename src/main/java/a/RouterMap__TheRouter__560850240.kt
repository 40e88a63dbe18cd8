package a

/**
 * TheRouter 路由表：com.gardevik.trace 模块的页面，路径 -> 页面类（addRouteItem(RouteItem(路径, 类名, "", ""))）。
 * 页面进入构建后在此登记。
 */
object RouterMap__TheRouter__560850240 {
    @JvmStatic
    fun addRoute() {
    }
}
