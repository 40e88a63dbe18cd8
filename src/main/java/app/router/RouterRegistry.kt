package app.router

import a.RouterMap__TheRouter__1258403028
import a.RouterMap__TheRouter__1632477886
import a.RouterMap__TheRouter__221421342
import a.RouterMap__TheRouter__487905188
import a.RouterMap__TheRouter__560850240
import a.RouterMap__TheRouter__593534890
import a.RouterMap__TheRouter__648336684
import android.content.Context
import com.therouter.flow.Digraph

/**
 * 用于注册路由，每个路由表单独捕获异常
 */
fun registerRoutes() {
    // Each route table gets its own try so that a Throwable from one table is only printed and the
    // tables after it still register. Errors are never rethrown, so callers cannot detect a failed
    // table.
    try {
        DefaultRouterMap.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        // Tables register in the order written. Any conflict between routes is settled by whatever
        // addRoute does, not by this function.
        RouterMap__TheRouter__1258403028.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        DefaultRouterMap.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        RouterMap__TheRouter__1632477886.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        DefaultRouterMap.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        RouterMap__TheRouter__221421342.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        RouterMap__TheRouter__487905188.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        DefaultRouterMap.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        DefaultRouterMap.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        RouterMap__TheRouter__560850240.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        DefaultRouterMap.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        RouterMap__TheRouter__593534890.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        DefaultRouterMap.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        RouterMap__TheRouter__648336684.addRoute()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun setupRouter(context: Context?, proxy: Digraph) {

}


fun handleObject(obj: Any?) {

}

fun reset() {
}
