/*
 * Registers thirty-nine paths with TheRouter, each mapped to the fully qualified name of a
 * fragment, dialog fragment or activity class. All paths share one module prefix, so the segment
 * after the last slash is what tells them apart. These entries reach the library's table only when
 * addRoute runs, so it must run before any of these paths is navigated to.
 */
package a

import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * TheRouter 路由表：com.gardevik.tourists 模块的页面，路径 -> 页面类（addRouteItem(RouteItem(路径, 类名, "", ""))）。
 * 页面进入构建后在此登记。
 */
object RouterMap__TheRouter__221421342 {
    /**
     * Static for Java callers, so addRoute can be called on the object's class without the
     * INSTANCE field.
     */
    @JvmStatic
    fun addRoute() {
        addRouteItem(RouteItem("/OARRenterSourceModule/renterSourceDetailPage", "com.gardevik.tourists.ui.TouristsDetailActivity", "", ""))
        // This path resolves to a Fragment class rather than an activity. The entry still has the
        // same shape as the activity routes.
        addRouteItem(RouteItem("/OARRenterSourceModule/touristsFragment", "com.gardevik.tourists.TouristsFragment", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/uploadContract", "com.gardevik.tourists.ui.UploadContractActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/entrustChatHomePage", "com.gardevik.tourists.ui.MyRenterListActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/entrustChatRenterSeeHousePlanPage", "com.gardevik.tourists.ui.RenterViewingPlanActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/entrustChatRenterLikeHouseListPage", "com.gardevik.tourists.ui.RenterViewPlanHouseListActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/renterDealRecord", "com.gardevik.tourists.ui.RenterDealRecordActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/commission", "com.gardevik.tourists.ui.CommissionActivity", "", ""))
        // The checkInBlt paths here and further down map to classes in the ui.elvalio subpackage.
        // Path names and package names are independent, so moving such a class means editing only
        // the string here.
        addRouteItem(RouteItem("/OARRenterSourceModule/checkInBltMatchHouseListPage", "com.gardevik.tourists.ui.elvalio.MessageHousesActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/checkInBltTripListPage", "com.gardevik.tourists.ui.elvalio.ItineraryListActivity", "", ""))
        // The target class name ends in DialogFragment. Like every entry it is stored only as a
        // string, so a typo surfaces at navigation time, not at build time.
        addRouteItem(RouteItem("/OARRenterSourceModule/addWechatDialog", "com.gardevik.tourists.ui.elvalio.AddWechatDialogFragment", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/checkInBltRecommendHouseListPage", "com.gardevik.tourists.ui.elvalio.OnlineHouseRecommendActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/renterSourceHomePage", "com.gardevik.tourists.ui.TouristsHomeActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/customerHistorySearch", "com.gardevik.tourists.ui.CustomerNumberSearchActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/robTaskDetailPage", "com.gardevik.tourists.ui.PushDetailActivity", "", ""))
        // Classes may sit in nested packages. The complete dotted name is required, since this
        // string is the only link between the path and the class.
        addRouteItem(RouteItem("/OARRenterSourceModule/viewHouseHistoryListPage", "com.gardevik.tourists.ui.source.house.ViewHouseHistoryListActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/pay", "com.gardevik.tourists.ui.PayActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/profitRate", "com.gardevik.tourists.ui.ProfitRateActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/tenantAgreementList", "com.gardevik.tourists.ui.TenantAgreementListActivity", "", ""))
        // These three paths resolve to classes under ui.clues and its trip_detail, houses and mine
        // subpackages. The path prefixes sellTrip and tripInfo do not mirror that package layout.
        addRouteItem(RouteItem("/OARRenterSourceModule/tripInfoPage", "com.gardevik.tourists.ui.clues.trip_detail.CluesTripDetailActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/sellTripMatchHouseListPage", "com.gardevik.tourists.ui.clues.houses.CluesHousesActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/sellTripMyTripPage", "com.gardevik.tourists.ui.clues.mine.MyCluesActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/entrustChatHistoryPage", "com.gardevik.tourists.ui.ChatRecordActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/guestRecord", "com.gardevik.tourists.ui.GuestRecordActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/myCouponAndTaskPage", "com.gardevik.tourists.ui.CouponsTaskActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/myDemand", "com.gardevik.tourists.ui.MyInquiryActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/myCoupon", "com.gardevik.tourists.ui.clues.MyCouponActivity", "", ""))
        // This path also resolves into ui.clues, even though it is listed apart from the other
        // clues entries. Table order has no effect on lookup by path.
        addRouteItem(RouteItem("/OARRenterSourceModule/sellTripHallListPage", "com.gardevik.tourists.ui.clues.CluesActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/autoGrabAssistant", "com.gardevik.tourists.ui.clues.AutoGrabAssistantActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/checkInBltHomePage", "com.gardevik.tourists.ui.elvalio.GrabElvalioRentersActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/publishDemand", "com.gardevik.tourists.ui.InquiryHouseActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/applyShareCommissionPage", "com.gardevik.tourists.ui.SubmitAnApplicationActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/robTaskHallPage", "com.gardevik.tourists.ui.OrderGrabbingHallActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/customerFooterPage", "com.gardevik.tourists.ui.VisitTraceActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/choosePlate", "com.gardevik.tourists.ui.ChoosePlateActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/touristsDoTask", "com.gardevik.tourists.ui.DoTaskActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/commissionBill", "com.gardevik.tourists.ui.CommissionBillActivity", "", ""))
        // customerConventionTips and customerConventionEdit are separate paths to separate
        // classes. Each must be registered for navigation to its own path to work.
        addRouteItem(RouteItem("/OARRenterSourceModule/customerConventionTips", "com.gardevik.tourists.ui.CustomerConventionTipsActivity", "", ""))
        addRouteItem(RouteItem("/OARRenterSourceModule/customerConventionEdit", "com.gardevik.tourists.ui.CustomerConventionEditActivity", "", ""))
    }
}
