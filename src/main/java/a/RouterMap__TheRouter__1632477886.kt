/*
 * Adds twenty-one entries to TheRouter's route table in one call, mapping paths to fragment and
 * activity class names. The classes are named only by string, so the compiler does not check them.
 * A renamed or moved class is noticed only when its path is navigated to.
 */
package a

import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * TheRouter 路由表：com.gardevik.homemodule 模块的页面，路径 -> 页面类（addRouteItem(RouteItem(路径, 类名, "", ""))）。
 * 页面进入构建后在此登记。
 */
object RouterMap__TheRouter__1632477886 {
    @JvmStatic
    fun addRoute() {
        // This entry points at a Fragment class, unlike the activity entries below it, yet it uses
        // the same RouteItem form.
        addRouteItem(RouteItem("/OARHouseModule/homeFragment", "com.gardevik.homemodule.HomeFragment", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/houseSearch", "com.gardevik.homemodule.ui.HouseSearchActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/goToHouseList", "com.gardevik.homemodule.ui.HouseResActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/subdistrictSearch", "com.gardevik.homemodule.ui.SubdistrictSearchActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/houseQuestionPage", "com.gardevik.homemodule.ui.HouseQuestionActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/houseQuestionDetailPage", "com.gardevik.homemodule.ui.HouseQuestionDetailActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/goToHouseDetail", "com.gardevik.homemodule.ui.HouseDetailActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/remindUpdatePage", "com.gardevik.homemodule.ui.RemindUpdateActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/shareHouseDetailPage", "com.gardevik.homemodule.ui.ShareHousePreviewActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/signContractVerifiedPage", "com.gardevik.homemodule.ui.SignContractVerifiedActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/freeMembershipCollection", "com.gardevik.homemodule.ui.FreeMembershipCollectionActivity", "", ""))
        // The class name is written out in full in the string. Any change to the package or class
        // must be copied here by hand, because nothing links the two at build time.
        addRouteItem(RouteItem("/OARHouseModule/goToRob58PortPage", "com.gardevik.homemodule.ui.Grab58PortsActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/signContractPage", "com.gardevik.homemodule.ui.SignContractActivity", "", ""))
        // This path uses a different module prefix from the rest, yet it goes into the same table.
        // The whole path string is the lookup key, so callers must match it exactly, prefix
        // included.
        addRouteItem(RouteItem("/OARTemporaryModule/newYearActivityIndexPage", "com.gardevik.homemodule.ui.YearEndActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/shareHouseListPage", "com.gardevik.homemodule.ui.ShareHouseListActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/searchHouseMapPage", "com.gardevik.homemodule.ui.HouseMapSearchActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/sellHouseDetailPage", "com.gardevik.homemodule.ui.HouseForSaleDetailActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/ExchangeRecordPage", "com.gardevik.homemodule.ui.ExchangeRecordActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/sellHouseListPage", "com.gardevik.homemodule.ui.HouseForSaleListingActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/commuteFindHouseListPage", "com.gardevik.homemodule.ui.CommuteActivity", "", ""))
        addRouteItem(RouteItem("/OARHouseModule/appointmentHouseListPage", "com.gardevik.homemodule.ui.OrderHouseListActivity", "", ""))
    }
}
