package app.home2

import app.presenter.PresenterLifecycle
import com.gardevik.homemodule.bean.UserStatusBean

/**
 * 订单结算视图接口
 * Order Checkout View Interface
 *
 * 继承自 PresenterLifecycle，提供房源详情页的网络请求
 * Extends PresenterLifecycle, providing the house detail screen's requests
 */
interface OrderCheckoutView : PresenterLifecycle {
    /**
     * 确认合作须知
     * Confirm the cooperation reading
     */
    fun confirmCooperationReading(status: String, userStatus: UserStatusBean)

    /**
     * Reports the face verification result.
     */
    fun receiveFaceVerifyResult(status: String, msg: String)

    fun downloadVideo(videoUrl: String, shareId: String?)

    fun getOnlineImChat(houseId: String, houseReturnInfo: String?)

    fun cancelCollectHouse(houseId: String, houseReturnInfo: String?)

    fun getFeedbackTypes(houseId: String)

    fun userCheckHouse(houseId: String)

    fun receiveHouseTask(houseId: String, houseReturnInfo: String?)

    fun sendHousePhoto(houseId: String)

    fun dismissNewHouseAlert(houseId: String?)

    /**
     * Fetches the subdistrict's nearby houses; the flag is passed through unchanged.
     */
    fun getSubdistrictNearbyHouseList(houseId: String, from: String, withLoading: Boolean)

    fun getGardevikWxInfo()

    fun getLandMobile(params: Map<String, Any>)

    fun getHouseProblemAnswer(houseId: String)

    /**
     * Saves the house package; the second value may be null.
     */
    fun saveHousePackage(houseId: String, houseReturnInfo: String?, checkUserHouse: Boolean)

    fun checkVipHouseProblem(houseId: String)

    fun collectHouse(houseId: String, houseReturnInfo: String?)

    /**
     * All five values are passed as strings.
     */
    fun getHouseDetail(
        houseId: String,
        picTask: String,
        houseReturnInfo: String,
        positionInfo: String,
        entrance: String
    )

    fun getOtherRoomList(houseId: String)

    /**
     * Sends the house feedback map as given.
     */
    fun submitHouseFeedback(params: HashMap<String, Any>)

    fun checkLandRealMobile(houseId: String)

    fun loadAds(type: String)

    fun cancelVipHideHouse(houseId: String)

    fun getShareId(houseId: String)

    fun getShareQrCode(houseId: String)

    fun getSignTencentFaceVerify()

    fun getUserStatus(houseId: String)

    fun hideVipHouse(houseId: String)

}
