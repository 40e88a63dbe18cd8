/*
 * Registers sixteen TheRouter paths, each tied to a class name string. The paths use four
 * different module prefixes, yet every class lives under the same user package. The prefix in a
 * path therefore says nothing about where its class is, and only the full class name string
 * locates it.
 */
package a

import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * TheRouter 路由表：com.gardevik.user 模块的页面，路径 -> 页面类（addRouteItem(RouteItem(路径, 类名, "", ""))）。
 * 页面进入构建后在此登记。
 */
object RouterMap__TheRouter__487905188 {
    /**
     * Static so Java callers can invoke addRoute directly on the object's class.
     */
    @JvmStatic
    fun addRoute() {
        addRouteItem(RouteItem("/OARUserInfoModule/presentLoginPage", "com.gardevik.user.ui.LoginActivity", "", ""))
        // The mineFragment path points at a Fragment class, while the other entries name classes
        // ending in Activity.
        addRouteItem(RouteItem("/OARMineModule/mineFragment", "com.gardevik.user.MineFragment", "", ""))
        addRouteItem(RouteItem("/OARMineModule/setting", "com.gardevik.user.ui.SettingActivity", "", ""))
        addRouteItem(RouteItem("/OARUserInfoModule/areaRankingPage", "com.gardevik.user.ui.AreaRankingActivity", "", ""))
        addRouteItem(RouteItem("/OARUserInfoModule/evalPage", "com.gardevik.user.ui.EvalActivity", "", ""))
        addRouteItem(RouteItem("/OARUserInfoModule/vipSafeHouseListPage", "com.gardevik.user.ui.HousesUnderProtectionActivity", "", ""))
        addRouteItem(RouteItem("/OARUserInfoModule/vipUsageRecordPage", "com.gardevik.user.ui.VipUseActivity", "", ""))
        addRouteItem(RouteItem("/OARMineModule/privateSetting", "com.gardevik.user.ui.PrivateSettingActivity", "", ""))
        addRouteItem(RouteItem("/OARUserInfoModule/integralDetailPage", "com.gardevik.user.ui.IntegralDetailActivity", "", ""))
        addRouteItem(RouteItem("/OARTaskModule/invitateFriendHistoryPage", "com.gardevik.user.ui.InviteFriendHistoryActivity", "", ""))
        addRouteItem(RouteItem("/OARTaskModule/taskCenterListPage", "com.gardevik.user.ui.TaskCenterActivity", "", ""))
        addRouteItem(RouteItem("/OARUserInfoModule/withdrawPage", "com.gardevik.user.ui.WithdrawActivity", "", ""))
        addRouteItem(RouteItem("/OARUserInfoModule/vipCenterPage", "com.gardevik.user.ui.VipActivity", "", ""))
        // A second path, under a different module prefix, opens the same VipActivity as the line
        // above. Both strings stay valid ways to reach that page.
        addRouteItem(RouteItem("/OARHouseModule/taskVipCenterHomePage", "com.gardevik.user.ui.VipActivity", "", ""))
        addRouteItem(RouteItem("/OARTaskModule/taskShareWxMomentPage", "com.gardevik.user.ui.ShareWxMomentTaskActivity", "", ""))
        addRouteItem(RouteItem("/OARUserInfoModule/goToFollowPublicAccountPage", "com.gardevik.user.ui.FocusOfficeAccountActivity", "", ""))
    }
}
