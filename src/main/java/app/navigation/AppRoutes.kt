package app.navigation

/**
 * Route paths used by Router; each path is passed through CityUtils.build before navigation, so a
 * value here must match a registered destination exactly, including spelling and case.
 */
object AppRoutes {
    /**
     * Paths follow "/<module>/<page>"; the first segment groups routes by module, so moving a page
     * to another module means changing its prefix here and at its registration together.
     */
    const val appointmentHouseListPage = "/OARHouseModule/appointmentHouseListPage"
    const val checkInBltMatchHouseListPage = "/OARRenterSourceModule/checkInBltMatchHouseListPage"
    const val houseSearch = "/OARHouseModule/houseSearch"
    const val topicSquare = "/OARTopicModule/topicSquare"
    /**
     * The digits in this path belong to the route and must be kept as written.
     */
    const val goToRob58PortPage = "/OARHouseModule/goToRob58PortPage"
    const val publishTopic = "/OARTopicModule/publishTopic"
    const val signContractPage = "/OARHouseModule/signContractPage"
    const val myTopicList = "/OARTopicModule/myTopicList"
    const val signContractVerifiedPage = "/OARHouseModule/signContractVerifiedPage"
    const val setting = "/OARMineModule/setting"
    const val tenantAgreementList = "/OARRenterSourceModule/tenantAgreementList"
    const val topicDetail = "/OARTopicModule/topicDetail"
    const val houseQuestionPage = "/OARHouseModule/houseQuestionPage"
    const val integralDetailPage = "/OARUserInfoModule/integralDetailPage"
    const val topicMessageList = "/OARTopicModule/topicMessageList"
    const val houseQuestionDetailPage = "/OARHouseModule/houseQuestionDetailPage"
    const val imagePreviewPage = "/OARTopicModule/imagePreviewPage"
    const val remindUpdatePage = "/OARHouseModule/remindUpdatePage"
    /**
     * The spelling "messge" is part of the registered path; correcting it here alone would break
     * navigation to this page.
     */
    const val messgePage = "/OARMessageModule/messgePage"
    const val subdistrictSearch = "/OARHouseModule/subdistrictSearch"
    /**
     * Keeps the same "messge" spelling as messgePage for the same reason.
     */
    const val shareMessgePage = "/OARMessageModule/shareMessgePage"
    const val newYearActivityIndexPage = "/OARTemporaryModule/newYearActivityIndexPage"
    const val scanShopListPage = "/OARMessageModule/scanShopListPage"
    /**
     * Routes can name dialogs and fragments as well as pages; how they open depends on the
     * registered target, not on this string.
     */
    const val addWechatDialog = "/OARRenterSourceModule/addWechatDialog"
    const val entrustChatHistoryPage = "/OARRenterSourceModule/entrustChatHistoryPage"
    /**
     * Fragment routes such as this one are meant for Router.getFragment, which creates an instance
     * instead of starting an activity.
     */
    const val touristsFragment = "/OARRenterSourceModule/touristsFragment"
    const val conversationListPage = "/OARMessageModule/conversationListPage"
    const val renterSourceDetailPage = "/OARRenterSourceModule/renterSourceDetailPage"
    const val imMessagePage = "/OARMessageModule/imMessagePage"
    const val renterSourceHomePage = "/OARRenterSourceModule/renterSourceHomePage"
    const val traceFragment = "/OARTraceModule/traceFragment"
    const val touristsDoTask = "/OARRenterSourceModule/touristsDoTask"
    const val carePositionHouseListPage = "/OARTraceModule/carePositionHouseListPage"
    const val guestRecord = "/OARRenterSourceModule/guestRecord"
    const val addCarePositionPage = "/OARTraceModule/addCarePositionPage"
    const val choosePlate = "/OARRenterSourceModule/choosePlate"
    const val carePositionListPage = "/OARTraceModule/carePositionListPage"
    const val commission = "/OARRenterSourceModule/commission"
    const val mineFragment = "/OARMineModule/mineFragment"
    const val commissionBill = "/OARRenterSourceModule/commissionBill"
    const val contractTemplate = "/OARMineModule/contractTemplate"
    const val uploadContract = "/OARRenterSourceModule/uploadContract"
    const val goToFollowPublicAccountPage = "/OARUserInfoModule/goToFollowPublicAccountPage"
    const val hasMatchedHouseListPage = "/OARRenterSourceModule/hasMatchedHouseListPage"
    const val privateSetting = "/OARMineModule/privateSetting"
    const val customerHistorySearch = "/OARRenterSourceModule/customerHistorySearch"
    const val userInfoEditPage = "/OARUserInfoModule/userInfoEditPage"
    const val customerConventionTips = "/OARRenterSourceModule/customerConventionTips"
    const val homePage = "/OARHomeModule/homePage"
    const val customerConventionEdit = "/OARRenterSourceModule/customerConventionEdit"
    const val billListPage = "/OARBillModule/billListPage"
    const val myCouponAndTaskPage = "/OARRenterSourceModule/myCouponAndTaskPage"
    const val billDetailPage = "/OARBillModule/billDetailPage"
    const val customerFooterPage = "/OARRenterSourceModule/customerFooterPage"
    const val shareHouseDetailPage = "/OARHouseModule/shareHouseDetailPage"
    const val presentLoginPage = "/OARUserInfoModule/presentLoginPage"
    const val entrustChatHomePage = "/OARRenterSourceModule/entrustChatHomePage"
    const val shareHouseListPage = "/OARHouseModule/shareHouseListPage"
    /**
     * Unlike the others this path uses lowercase segments and an underscore; it must stay
     * byte-for-byte as registered.
     */
    const val pickCity = "/main/pick_city"
    const val profitRate = "/OARRenterSourceModule/profitRate"
    const val taskVipCenterHomePage = "/OARHouseModule/taskVipCenterHomePage"
    const val generalWebViewPage = "/OARWebModule/generalWebViewPage"
    const val entrustChatRenterSeeHousePlanPage = "/OARRenterSourceModule/entrustChatRenterSeeHousePlanPage"
    const val photoTaskSearchPage = "/OARHouseModule/photoTaskSearchPage"
    /**
     * Top-level entry page of the app module.
     */
    const val mainPage = "/OARAPPModule/mainPage"
    const val entrustChatRenterLikeHouseListPage = "/OARRenterSourceModule/entrustChatRenterLikeHouseListPage"
    const val mineHouseQuestionPage = "/OARHouseModule/mineHouseQuestionPage"
    const val vipCenterPage = "/OARUserInfoModule/vipCenterPage"
    const val publishDemand = "/OARRenterSourceModule/publishDemand"
    const val freeMembershipCollection = "/OARHouseModule/freeMembershipCollection"
    /**
     * Belongs to PlayerModule, the only prefix here without "OAR".
     */
    const val commonWebPlayer = "/PlayerModule/commonWebPlayer"
    const val matchHouseForDemand = "/OARRenterSourceModule/matchHouseForDemand"
    /**
     * Lives in the application base module next to openWXMiniProgram, which is an action route
     * rather than a screen.
     */
    const val selectTabbarPage = "/OARApplicationBaseModule/selectTabbarPage"
    const val myDemand = "/OARRenterSourceModule/myDemand"
    const val openWXMiniProgram = "/OARApplicationBaseModule/openWXMiniProgram"
    const val pay = "/OARRenterSourceModule/pay"
    const val localVideoPage = "/OARWebModule/localVideoPage"
    const val renterDealRecord = "/OARRenterSourceModule/renterDealRecord"
    const val vipUsageRecordPage = "/OARUserInfoModule/vipUsageRecordPage"
    const val robTaskDetailPage = "/OARRenterSourceModule/robTaskDetailPage"
    const val taskCenterListPage = "/OARTaskModule/taskCenterListPage"
    const val historyTripListPage = "/OARRenterSourceModule/historyTripListPage"
    const val taskShareWxMomentPage = "/OARTaskModule/taskShareWxMomentPage"
    const val tripInfoPage = "/OARRenterSourceModule/tripInfoPage"
    /**
     * "invitate" is the spelling of the registered path and must not be changed here alone.
     */
    const val invitateFriendHistoryPage = "/OARTaskModule/invitateFriendHistoryPage"
    const val applyShareCommissionPage = "/OARRenterSourceModule/applyShareCommissionPage"
    const val robTaskHallPage = "/OARRenterSourceModule/robTaskHallPage"
    const val withdrawPage = "/OARUserInfoModule/withdrawPage"
    const val sellTripHallListPage = "/OARRenterSourceModule/sellTripHallListPage"
    const val vipSafeHouseListPage = "/OARUserInfoModule/vipSafeHouseListPage"
    const val sellTripClockInPage = "/OARRenterSourceModule/sellTripClockInPage"
    const val areaRankingPage = "/OARUserInfoModule/areaRankingPage"
    const val sellTripMyTripPage = "/OARRenterSourceModule/sellTripMyTripPage"
    const val evalPage = "/OARUserInfoModule/evalPage"
    const val sellTripMatchHouseListPage = "/OARRenterSourceModule/sellTripMatchHouseListPage"
    const val homeFragment = "/OARHouseModule/homeFragment"
    const val myCoupon = "/OARRenterSourceModule/myCoupon"
    const val goToHouseDetail = "/OARHouseModule/goToHouseDetail"
    const val newTripNotification = "/OARRenterSourceModule/newTripNotification"
    const val sellHouseDetailPage = "/OARHouseModule/sellHouseDetailPage"
    const val autoGrabAssistant = "/OARRenterSourceModule/autoGrabAssistant"
    const val sellHouseListPage = "/OARHouseModule/sellHouseListPage"
    const val viewHouseHistoryListPage = "/OARRenterSourceModule/viewHouseHistoryListPage"
    const val searchHouseMapPage = "/OARHouseModule/searchHouseMapPage"
    const val checkInBltHomePage = "/OARRenterSourceModule/checkInBltHomePage"
    const val goToHouseList = "/OARHouseModule/goToHouseList"
    const val checkInBltRecommendHouseListPage = "/OARRenterSourceModule/checkInBltRecommendHouseListPage"
    const val commuteFindHouseListPage = "/OARHouseModule/commuteFindHouseListPage"
    const val checkInBltTripListPage = "/OARRenterSourceModule/checkInBltTripListPage"
}
