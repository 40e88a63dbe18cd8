package app.router2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import app.action.ObjectCache
import app.action.RouteNavigator
import java.lang.ref.SoftReference

/**
 * 路由页面的抽象
 */
abstract class RouterPage {

    /**
     * Null when no activity is cached, when the soft reference has been cleared under memory
     * pressure, or when the cached object is not an Activity.
     */
    val currentActivity: Activity?
        get() {
            // 当前 Activity 以软引用的形式缓存
            val ref = ObjectCache.objectMap().get("therouter_object_current_activity") as SoftReference<*>?
            val obj = ref?.get()
            // A safe cast, so a wrong type yields null instead of throwing.
            return obj as? Activity
        }

    /**
     * 子类可根据需要设置优先级，默认为 5
     *
     * @return 优先级
     */
    open val priority: Int
        get() {
            // Subclasses override this to change the default of 5.
            return 5
        }

    /**
     * 页面参数
     */
    var arguments: Bundle = Bundle()

    /**
     * 空实现，子类可根据需要重写
     */
    open fun onPageReady() {
    }

    /**
     * 拦截跳转操作
     *
     * @param context   上下文
     * @param navigator 路由导航
     * @return 默认返回false
     */
    @CallSuper
    open fun interceptNavigation(context: Context, navigator: RouteNavigator): Boolean {
        // By default navigation is not intercepted. Because of @CallSuper, overrides must call
        // this method.
        return false
    }

}
