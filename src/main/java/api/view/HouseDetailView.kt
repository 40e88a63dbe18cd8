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
    fun showHouseCollected(msg: String) // 关注成功
    fun showHouseCollectCancelled(msg: String) // 取消关注成功
    fun openPhotoUploadPage(taskId: String) // 领到拍照任务，打开上传照片页
    fun showShare(data: ShareEntity)
    fun showFeedbackSubmitted(result: String)
    fun showHouseDetail(result: HouseDetailBean)
    fun openImChat(chat: HouseDetailChatInfo)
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
    fun downloadShareVideo(shareData: ShareDataEntity)
    fun callConnectMobile(data: ConnectMobileEntity)
    fun showUserStatus(data: UserStatusBean)
    /**
     * The number may be null; implementations should not dial or display it unchecked.
     */
    fun showPhoneNumber(data: String?)
    fun openCustomerServiceChat(info: GardevikWxInfo)

    /**
     * The cooperation reading is confirmed: status is the one sent, data the user status the
     * caller passed along.
     */
    fun showCooperationReadingConfirmed(status: String, data: UserStatusBean)
    fun shareHousePackage(data: SaveHousePackageBean)

    fun showSharePoster(qrCodeUrl: String?)

    /**
     * 结束保护房源成功
     */
    fun showVipHideCancelled()
    /**
     * 保护房源成功
     */
    fun showVipHouseHidden()
}
