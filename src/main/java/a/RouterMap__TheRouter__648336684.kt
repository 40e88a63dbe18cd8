/*
 * Registers three TheRouter paths. Two different paths name the same MessageFragment class, so
 * navigating by either path reaches that one fragment.
 */
package a

import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * TheRouter 路由表：com.gardevik.message 模块的页面，路径 -> 页面类（addRouteItem(RouteItem(路径, 类名, "", ""))）。
 * 页面进入构建后在此登记。
 */
object RouterMap__TheRouter__648336684 {
    @JvmStatic
    fun addRoute() {
        addRouteItem(RouteItem("/OARMessageModule/messgePage", "com.gardevik.message.MessageFragment", "", ""))
        addRouteItem(RouteItem("/OARMessageModule/shareMessgePage", "com.gardevik.message.MessageFragment", "", ""))
        // Unlike the two fragment routes above, this path targets an activity.
        addRouteItem(RouteItem("/OARMessageModule/conversationListPage", "com.gardevik.message.ConversationListActivity", "", ""))
    }
}
