package app.route

import android.app.Activity
import app.action.RouteNavigator

/**
 * 路由导航生命周期观察者
 *
 * 可以通过继承此类并重写方法来监听路由导航的各个阶段，默认实现均为空。
 */
open class NavigationObserver {

    /**
     * 路由即将发生跳转前调用
     *
     * @param navigator 路由信息
     * @param activity  来源 Activity
     */
    open fun onBeforeNavigate(navigator: RouteNavigator, activity: Activity) {}

    /**
     * 路由即将发生跳转
     *
     * @param navigator 路由信息
     */
    open fun onNavigate(navigator: RouteNavigator) {}

    /**
     * 路由跳转到达后调用
     *
     * @param navigator 到达的新路由信息
     */
    open fun onArrive(navigator: RouteNavigator) {}

    /**
     * 导航结果回调
     *
     * @param navigator 路由信息
     */
    open fun onNavigateResult(navigator: RouteNavigator, i: Int) {}
}
