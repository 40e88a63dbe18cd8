package api.view

import app.refresh.Refreshable
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.FaceVerifyInfo
import com.gardevik.base.entity.ShareEntity
import com.gardevik.base.entity.GardevikWxInfo
import com.gardevik.homemodule.bean.ConnectMobileEntity
import com.gardevik.homemodule.bean.FeedbackTypeInfo
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseDetailChatInfo
import com.gardevik.homemodule.bean.HouseFaqInfo
import com.gardevik.homemodule.bean.HouseFaqVip
import com.gardevik.homemodule.bean.OtherHouseList
import com.gardevik.homemodule.bean.OtherRoomHouseList
import com.gardevik.homemodule.bean.SaveHousePackageBean
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.homemodule.bean.UserStatusBean

/**
 * Screen contract for house detail; several payloads may be null and must be tolerated.
 */
interface HouseDetailView : Refreshable {
    fun showFaceVerify(faceVerifyInfo: FaceVerifyInfo) // 人脸核身
    fun showSuccessToast(msg: String) // 土司弹出成功提示框
    fun showErrorToast(msg: String) // 土司弹出错误提示框
    fun showDialogMessage(msg: String) // 提示框
    fun showShare(data: ShareEntity)
    fun showImageUrl(url: String)
    fun showHouseDetail(result: HouseDetailBean)
    fun showChatInfo(chat: HouseDetailChatInfo)
    /**
     * The tag distinguishes which other-house list is meant; refresh separates replacing the list
     * from appending to it.
     */
    fun showOtherHouses(result: OtherHouseList?, tag: String, refresh: Boolean)
    fun showOtherRoomHouses(result: OtherRoomHouseList?)
    /**
     * A null list is allowed, so treat it the same as having no FAQ entries.
     */
    fun showFaqList(faqs: List<HouseFaqInfo>?)
    fun showFaqVip(vip: HouseFaqVip?)
    fun showFeedbackTypes(types: FeedbackTypeInfo)
    fun showAd(ad: AdEntity)
    fun showShareData(shareData: ShareDataEntity)
    fun showConnectMobile(data: ConnectMobileEntity)
    fun showUserStatus(data: UserStatusBean)
    /**
     * The number may be null; implementations should not dial or display it unchecked.
     */
    fun showPhoneNumber(data: String?)
    fun showWxInfo(info: GardevikWxInfo)

    /**
     * The id pairs the status with the request that asked for it, since several checks may be in
     * flight.
     */
    fun showUserStatusWithId(id: String, data: UserStatusBean)
    fun showSavePackage(data: SaveHousePackageBean)

    fun showAddress(data: String?)

    /**
     * 隐藏进度条
     */
    fun hideProgress()
    /**
     * Separate from hideProgress; the two indicators are hidden independently.
     */
    fun hideLoading()
}
