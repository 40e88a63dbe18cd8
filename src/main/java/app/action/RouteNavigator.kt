/*
 * Extends TheRouter's Navigator so that every navigation first makes sure the route table is
 * registered and marked ready, then calls the matching navigation overload. init is synchronized
 * and guarded by a volatile flag, so even concurrent first calls register the routes only once.
 */
package app.action

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.router.registerRoutes
import com.therouter.router.Navigator
import com.therouter.setContext

/**
 * 路由导航：TheRouter 的 Navigator。路由表在第一次导航时登记（app.router.registerRoutes），
 * 之后按路径找到页面类并打开。
 */
open class RouteNavigator(url: String?) : Navigator(url ?: "") {

    /** 路由的键：不带参数的路径 */
    val key: String get() = simpleUrl

    companion object {

        @Volatile
        private var routesRegistered = false

        /** 登记路由表（只做一次） */
        @JvmStatic
        @Synchronized
        fun init(context: Context?) {
            // The flag is set only after registration and the ready mark both finish. If either
            // throws, a later call runs the whole setup again.
            if (routesRegistered) return
            // A null context skips setContext, but registration still goes ahead.
            context?.applicationContext?.let { setContext(it) }
            registerRoutes()
            markRouteMapReady()
            routesRegistered = true
        }

        /** 告诉 TheRouter 路由表已就绪，导航不再排队等待（其 setter 对 Kotlin 不可见） */
        private fun markRouteMapReady() {
            // This setter is found by reflection, so a renamed class or method in the library
            // fails at run time rather than at compile time.
            Class.forName("com.therouter.router.RouteMapKt")
                .getMethod("setInitedRouteMap", Boolean::class.javaPrimitiveType)
                .invoke(null, true)
        }

        @JvmStatic
        fun navigate(navigator: Navigator, context: Context?) {
            // Each entry point calls init first, so navigation from any of the three works even
            // before anything else has registered the routes.
            init(context)
            navigator.navigation(context)
        }

        @JvmStatic
        fun navigateForResult(navigator: Navigator, activity: Activity?, requestCode: Int) {
            init(activity)
            navigator.navigation(activity, requestCode)
        }

        @JvmStatic
        fun navigateFromFragment(navigator: Navigator, fragment: Fragment, requestCode: Int) {
            init(fragment.context)
            navigator.navigation(fragment, requestCode)
        }
    }
}
