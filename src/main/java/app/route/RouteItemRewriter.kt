package app.route

import com.therouter.router.RouteItem

abstract class RouteItemRewriter {

    /**
     * By default every route item matches, null included.
     */
    open fun matches(routeItem: RouteItem?): Boolean = true

    abstract fun rewriteRoute(routeItem: RouteItem?): RouteItem?

    open fun getPriority(): Int = 5
}
