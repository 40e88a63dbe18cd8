package app.home.api

import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CareConditionsEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.FaceVerifyInfo
import com.gardevik.base.entity.HomePopupInfo
import com.gardevik.base.entity.OtherDetail
import com.gardevik.base.entity.ReceiveHouseTaskEntity
import com.gardevik.base.entity.ShareEntity
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.Sub
import com.gardevik.homemodule.bean.CgfLandImResp
import com.gardevik.homemodule.bean.CompanyAddressBean
import com.gardevik.homemodule.bean.ConnectMobileEntity
import com.gardevik.homemodule.bean.DoLotteryResp
import com.gardevik.homemodule.bean.EntrustChatUrlResp
import com.gardevik.homemodule.bean.FeedbackTypeInfo
import com.gardevik.homemodule.bean.FreeMembershipCollection
import com.gardevik.homemodule.bean.HomeDataEntity
import com.gardevik.homemodule.bean.HomePopupEntity
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseDetailChatInfo
import com.gardevik.homemodule.bean.HouseFaqData
import com.gardevik.homemodule.bean.HouseFaqListData
import com.gardevik.homemodule.bean.HouseFaqOptionData
import com.gardevik.homemodule.bean.HouseFaqVip
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseMediaListResp
import com.gardevik.homemodule.bean.HousePopInfoResp
import com.gardevik.homemodule.bean.HouseQuestionResult
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.HouseShareProfitBillPayResp
import com.gardevik.homemodule.bean.HouseTranslationCallResp
import com.gardevik.homemodule.bean.LandMobile
import com.gardevik.homemodule.bean.MapDetailBean
import com.gardevik.homemodule.bean.MapSearchHouseListBean
import com.gardevik.homemodule.bean.MobileEntity
import com.gardevik.homemodule.bean.OtherHouseList
import com.gardevik.homemodule.bean.OtherRoomHouseList
import com.gardevik.homemodule.bean.PayChannelInfo
import com.gardevik.homemodule.bean.PopStatusResp
import com.gardevik.homemodule.bean.PrePayResultBean
import com.gardevik.homemodule.bean.QuestionBean
import com.gardevik.homemodule.bean.QuestionDetailResult
import com.gardevik.homemodule.bean.QyWecahtBean
import com.gardevik.homemodule.bean.RealNameAuthUrlBean
import com.gardevik.homemodule.bean.RobPortPageData
import com.gardevik.homemodule.bean.SaveHousePackageBean
import com.gardevik.homemodule.bean.SearchEntity
import com.gardevik.homemodule.bean.SearchSubdistrictInfo
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.homemodule.bean.ShareHouseDataEntity
import com.gardevik.homemodule.bean.ShareHouseListEntity
import com.gardevik.homemodule.bean.SharePicEntity
import com.gardevik.homemodule.bean.ShareProfitHouseListResp
import com.gardevik.homemodule.bean.ShareQrCodeResp
import com.gardevik.homemodule.bean.SpecialAnswerInfo
import com.gardevik.homemodule.bean.SubmitOrderResultBean
import com.gardevik.homemodule.bean.SubwayAndAreaList
import com.gardevik.homemodule.bean.UserCheckHouseResp
import com.gardevik.homemodule.bean.UserStatusBean
import com.gardevik.homemodule.bean.VipLotteryResultBean
import com.gardevik.homemodule.bean.YearEndActivityBean

import result.HouseSearchResult

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

import network.api.ApiConfig

import app.model.ApiResult

/**
 * Every method here issues its request only when the returned stream is subscribed to.
 * Form-encoded methods must declare at least one Field or FieldMap parameter, or Retrofit rejects
 * the method when it is first built. Keeping JvmSuppressWildcards on FieldMap maps of Any makes
 * the Java signature use plain Object as the value type, not a wildcard. A null map passed to
 * FieldMap, or a null value inside one, makes Retrofit throw instead of sending the request.
 */
interface HomeApiService {@FormUrlEncoded
@POST("App402/House/agencySignAppointment")
fun signAgencyAppointment(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<String>>

@FormUrlEncoded
@POST("App402/Zuhaodian/getRealNameAuthUrl")
fun getRealNameAuthUrl(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<RealNameAuthUrlBean>>

/**
 * This has no body parameters, so it carries no FormUrlEncoded annotation, which would be rejected
 * without a Field.
 */
@POST("App402/Zuhaodian/getPayChannelList")
fun getPayChannelList(): Observable<CommonResp<PayChannelInfo>>

/**
 * A path that starts with a slash resolves from the host root and drops any path part of the base
 * URL. Paths without a slash resolve below that path, so the two styles only match while the base
 * URL ends at the host.
 */
@FormUrlEncoded
@POST("/App402/House/cgfLandIm")
fun getCgfLandIm(@FieldMap params_map: Map<String, String>): Observable<CommonResp<CgfLandImResp>>

companion object {

    // This calls create on each invocation, so callers get a proxy from whatever Retrofit instance
    // ApiConfig returns at that moment.
    fun provider(): HomeApiService =
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
}

@FormUrlEncoded
@POST("App402/Shop/shareHouse")
fun shareHouse(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<ShareHouseDataEntity>>

@FormUrlEncoded
@POST("/App402/Index/houseProblemChecVip")
fun checkVipHouseProblem(@Field("house_id") houseId: String ): Observable<CommonResp<HouseFaqVip>>

@GET("App402/Activity/userVipMonthActivity")
fun getVipMonthActivity(): Observable<CommonResp<VipLotteryResultBean>>

@FormUrlEncoded
@POST("App402/Activity/getShareId")
fun getShareId(@Field("house_id") houseId: String): Observable<CommonResp<ShareDataEntity>>

@FormUrlEncoded
@POST("App402/Shop/getMomentImgAndMsg")
fun getShareMomentData(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<ShareHouseListEntity>>

/**
 * Retrofit leaves out a Field whose value is null, so a null version sends no version parameter at
 * all rather than an empty one.
 */
@FormUrlEncoded
@POST("App401/Index/getSubwayAndAreaList")
fun getSubwayAndAreaList(
    @Field("city_id") cityId: String,
    @Field("area_version") areaVersion: String?,
    @Field("subway_version") subwayVersion: String?
): Observable<CommonResp<SubwayAndAreaList>>

@FormUrlEncoded
@POST("App402/Index/getAdData")
fun getAdData(@Field("ad_entrance") type: String): Observable<CommonResp<AdEntity>>

@FormUrlEncoded
@POST("App402/Index/getAdInfo")
fun getAdInfo(@Field("type") type: String): Observable<CommonResp<AdEntity>>?

@FormUrlEncoded
@POST("App402/Index/getPopup")
fun getHomePopup(
    @Field("city_id") cityId: String?,
    @Field("type") type: String?
): Observable<CommonResp<HomePopupEntity>>

@FormUrlEncoded
@POST("App402/Activity/landMobile")
fun getYearEndLandlordMobile(@Field("landlord_user_id") landlordUserId: String?): Observable<CommonResp<MobileEntity>>

@POST("App402/Activity/activityNewYear")
fun getNewYearActivity(): Observable<CommonResp<YearEndActivityBean>>

/**
 * All four fields are nullable, so any of them may be missing from the request body.
 */
@FormUrlEncoded
@POST("App402/Index/getIndexMain")
fun getHomeMain(
    @Field("city_id") cityId: String?,
    @Field("lon") lon: String?,
    @Field("lat") lat: String?,
    @Field("is_today_first") isTodayFirst: String?
): Observable<CommonResp<HomeDataEntity>>

@POST("App402/Index/indexPopup")
fun getIndexPopup(): Observable<CommonResp<HomePopupInfo>>

@FormUrlEncoded
@POST("App402/Index/addQyWecaht")
fun addQyWechat(@Field("mobile") mobile: String?): Observable<CommonResp<QyWecahtBean>>

@POST("App402/Index/freeVipPage")
fun getFreeVipPage(): Observable<CommonResp<FreeMembershipCollection>>

/**
 * 抽奖
 */
@POST("App402/Index/doLottery")
fun drawLottery(): Observable<CommonResp<DoLotteryResp>>

@FormUrlEncoded
@POST("App402/House/appointmentHouseList")
fun getAppointmentHouseList(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<HouseListBean>>

@FormUrlEncoded
@POST("App402/House/appointmentHouseDetail")
fun getAppointmentHouseDetail(
    @Field("appointment_id") appointmentId: String
): Observable<CommonResp<HouseResBean>>

@FormUrlEncoded
@POST("App402/House/agencyAppointmentHouse")
fun agencyAppointHouse(
    @Field("appointment_id") appointmentId: String
): Observable<CommonResp<String>>

/**
 * These App401 map methods return ApiResult instead of CommonResp, so the response is parsed into
 * that wrapper type.
 */
@FormUrlEncoded
@POST("App401/HouseMap/saveCompanyAddressInfo")
fun saveCompanyAddress(@FieldMap params: Map<String, @JvmSuppressWildcards Any>?): Observable<ApiResult<String>>?

@FormUrlEncoded
@POST("App401/HouseMap/getCompanyAddress")
fun getCompanyAddress(@FieldMap params: Map<String, @JvmSuppressWildcards Any>?): Observable<ApiResult<CompanyAddressBean>>?

@FormUrlEncoded
@POST("App401/HouseMap/getLocation")
fun getMapLocation(@FieldMap params: Map<String, @JvmSuppressWildcards Any>?): Observable<ApiResult<HouseSearchResult>>?

@FormUrlEncoded
@POST("App402/HouseMap/getLocation")
fun getHouseMapLocation(@FieldMap params_map: HashMap<String, Any>): Observable<CommonResp<MapDetailBean>>?

@FormUrlEncoded
@POST("App402/HouseMap/getLocationNearbyList")
fun getNearbyMapHouses(@FieldMap params_map: HashMap<String, Any>): Observable<CommonResp<MapSearchHouseListBean>>?

@GET("App402/Activity/vipMonthPopupNotice")
fun getVipMonthPopupNotice(): Observable<CommonResp<String>>

/**
 * This path is relative, so it resolves against the base URL path, unlike the slash-prefixed paths
 * elsewhere in this file.
 */
@POST("App402/User/getPopStatus")
fun getPopStatus(): Observable<CommonResp<PopStatusResp>>

@FormUrlEncoded
@POST("App402/User/submitStatus")
fun submitUserStatus(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

@FormUrlEncoded
@POST("App402/Zuhaodian/getUserInfo")
fun getUserStatus(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<UserStatusBean>>


@FormUrlEncoded
@POST("App402/Shop/getShareQrCode")
fun getShareQrCode(@FieldMap params: Map<String, String>): Observable<CommonResp<ShareQrCodeResp>>

@POST("App402/Robwubaport/getRobPortPage")
fun getRobPortPage(): Observable<CommonResp<RobPortPageData>>

@POST("App402/Robwubaport/userClickRobPort")
fun clickRobPort(): Observable<CommonResp<String>>

@FormUrlEncoded
@POST("App402/Zuhaodian/sureCooperationReading")
fun confirmCooperationReading(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

@FormUrlEncoded
@POST("App402/Zuhaodian/prePay")
fun prePay(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<PrePayResultBean>>

@POST("App402/Zuhaodian/submitOrder")
fun submitOrder(): Observable<CommonResp<SubmitOrderResultBean>>

@FormUrlEncoded
@POST("App402/Zuhaodian/receiveTencentFaceVerifyResult")
fun receiveFaceVerifyResult(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

@POST("App402/Zuhaodian/getSignTencentFaceVerify")
fun getSignTencentFaceVerify(): Observable<CommonResp<FaceVerifyInfo>>


@FormUrlEncoded
@POST("App402/Index/dingdingNotice")
fun sendDingdingNotice(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

@POST("App402/Activity/openRedEnvelope")
fun openRedEnvelope(): Observable<CommonResp<String>>

@POST("App402/Trip/getEntrustChatUrl")
fun getEntrustChatUrl(): Observable<CommonResp<EntrustChatUrlResp>>

@FormUrlEncoded
@POST("App402/House/onlineIm")
fun getOnlineImChat(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<HouseDetailChatInfo>>

@FormUrlEncoded
@POST("App402/Search/searchHouseKey")
fun searchHouseByKeyword(
    @Field("keyword") keyword: String,
    @Field("city_id") city_id: String
): Observable<CommonResp<SearchEntity>>

@FormUrlEncoded
@POST("App402/User/receiveHouseTask")
fun receiveHouseTask(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<ReceiveHouseTaskEntity>>?

@FormUrlEncoded
@POST("App402/User/getOtherDetail")
fun getOtherDetail(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<OtherDetail>>

@FormUrlEncoded
@POST("App402/House/houseDetail")
fun getHouseDetail(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<HouseDetailBean>>

@FormUrlEncoded
@POST("App402/House/saveHousePackage")
fun saveHousePackage(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<SaveHousePackageBean>>

@FormUrlEncoded
@POST("App402/House/collectHouse")
fun collectHouse(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

@FormUrlEncoded
@POST("App402/House/cancelCollectHouse")
fun cancelCollectHouse(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

/**
 * Streaming hands back the body without buffering it into memory. The subscriber has to read and
 * close the ResponseBody, or the connection stays held. An absolute Url replaces the base URL
 * entirely, while a relative one is resolved against it.
 */
@GET
@Streaming
fun downloadStream(@Url url: String): Observable<ResponseBody>

/**
 * This and sendHousePhotoMap post to the same endpoint. One sends only house_id, and the other
 * sends whatever keys the map holds.
 */
@FormUrlEncoded
@POST("App402/House/sendPhoto")
fun sendHousePhoto(@Field("house_id") houseId: String?): Observable<CommonResp<ShareEntity>>?

@FormUrlEncoded
@POST("App402/House/sendPhoto")
fun sendHousePhotoMap(@FieldMap params_map: HashMap<String, Any>): Observable<CommonResp<ShareEntity>>

/**
 * A nullable return type here means callers have to null-check before subscribing.
 */
@FormUrlEncoded
@POST("App402/House/sevenDayNotAlertNewHouse")
fun dismissNewHouseAlert(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>?

@GET
@Streaming
fun downloadFileUrl(@Url fileUrl: String?): Observable<ResponseBody>

/**
 * getHouseList is also reached through fetchHouseList, fetchHouseListMap, observeHouseList and
 * loadHouseList. They differ only in map type, nullability and the Rx type they return, so a
 * change to the server contract affects all five.
 */
@FormUrlEncoded
@POST("App402/House/getHouseList")
fun searchHouseList(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<HouseListBean>>

@FormUrlEncoded
@POST("App402/House/checkLandRealMobile")
fun checkLandRealMobile(@Field("house_id") houseId: String): Observable<CommonResp<LandMobile>>

/**
 * A HashMap parameter takes no JvmSuppressWildcards, because a class type parameter gets no
 * variance wildcard the way Map's value type does.
 */
@FormUrlEncoded
@POST("App402/House/getHouseList")
fun fetchHouseList(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<HouseListBean>>?

@FormUrlEncoded
@POST("App402/House/getHouseList")
fun fetchHouseListMap(
    @FieldMap params_map: HashMap<String, Any>
): Observable<CommonResp<HouseListBean>>?

@FormUrlEncoded
@POST("App402/House/getRecommendList")
fun getRecommendHouseList(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<HouseListBean>>

@FormUrlEncoded
@POST("App402/House/getHousePhoto")
fun getHousePhoto(@Field("house_id") houseId: String): Observable<CommonResp<SharePicEntity>>?

@FormUrlEncoded
@POST("/App402/House/houseDetailSubdistrictNearbyHouseList")
fun getSubdistrictNearbyHouseList(@FieldMap params_map: Map<String, String>): Observable<CommonResp<OtherHouseList>>

@FormUrlEncoded
@POST("/App402/House/getOtherRoomList")
fun getOtherRoomList(@FieldMap params_map: Map<String, String>): Observable<CommonResp<OtherRoomHouseList>>


@FormUrlEncoded
@POST("App402/House/vipHideHouse")
fun hideVipHouse(@FieldMap params_map: Map<String, String>): Observable<CommonResp<String>>

@FormUrlEncoded
@POST("/App402/House/vipHideHouseCancel")
fun cancelVipHideHouse(@FieldMap params_map: Map<String, String>): Observable<CommonResp<String>>

/**
 * 工单我的相关表
 */
@POST("/App402/Index/renterWorkOrder")
fun getRenterWorkOrder(): Observable<CommonResp<HouseFaqListData>>

/**
 * 删除租客问答工单
 */
@FormUrlEncoded
@POST("/App402/Index/workOrderDel")
fun deleteWorkOrder(@Field("task_id") taskId: String): Observable<CommonResp<String>>

/**
 * The path keeps its .html suffix, and the request is sent to exactly that path.
 */
@FormUrlEncoded
@POST("App401/Index/getAreaList.html")
fun getAreaList(@Field("city_id") cityId: String?): Observable<CommonResp<MutableList<Area>>>?

@FormUrlEncoded
@POST("App401/Index/getSubwayList")
fun getSubwayList(@Field("city_id") cityId: String?): Observable<CommonResp<MutableList<Sub>>>?

/**
 * 提交房源反馈
 */
@FormUrlEncoded
@POST("App402/House/houseFeedback")
fun submitHouseFeedback(
    @FieldMap params_map: HashMap<String, Any>
): Observable<CommonResp<String>>?


@FormUrlEncoded
@POST("App402/House/careConditions")
fun getCareConditions(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<CareConditionsEntity>>?

@FormUrlEncoded
@POST("App402/Zuhaodian/feedbackType")
fun getFeedbackTypes(@FieldMap params_map: HashMap<String, Any>): Observable<CommonResp<FeedbackTypeInfo>>?

@FormUrlEncoded
@POST("App402/House/getHouseList")
fun observeHouseList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Single<CommonResp<HouseListBean>>


/**
 * observeHouseList returns a Single, which emits one response or an error. This method returns an
 * Observable of the same response.
 */
@FormUrlEncoded
@POST("App402/House/getHouseList")
fun loadHouseList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<HouseListBean>>


/**
 * Map of String, String has a final value type, so it needs no JvmSuppressWildcards to keep a
 * plain signature.
 */
@FormUrlEncoded
@POST("App402/House/getHouseTranslationCall")
fun callUser(@FieldMap params_map: Map<String, String>): Observable<CommonResp<HouseTranslationCallResp>>

@FormUrlEncoded
@POST("/App402/House/houseProblemList")
fun getHouseProblemList(@Field("house_id") houseId: String): Observable<CommonResp<HouseFaqOptionData>>

/**
 * 提交问题
 *
 * @param houseId        house_id
 * @param renter_problem renter_problem
 * @param problem_id     problem_id
 */
@FormUrlEncoded
@POST("/App402/House/houseProblemSubmit")
fun submitHouseProblem(
    @Field("house_id") houseId: String,
    @Field("renter_problem") renter_problem: String,
    @Field("problem_id") problem_id: String
): Observable<CommonResp<String>>

@FormUrlEncoded
@POST("App402/HouseQuestionAnswer/specialAnswerList")
fun getSpecialAnswerList(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<HouseQuestionResult<SpecialAnswerInfo>>>

@FormUrlEncoded
@POST("App402/HouseQuestionAnswer/questionList")
fun getQuestionList(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<HouseQuestionResult<QuestionBean>>>

@FormUrlEncoded
@POST("App402/HouseQuestionAnswer/answerList")
fun getAnswerList(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<QuestionDetailResult>>

/**
 * 查询小区/楼盘信息
 */
@FormUrlEncoded
@POST("App402/Search/subdistrictlist")
fun getSubdistrictList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<SearchSubdistrictInfo>>

/**
 * The field names are the single uppercase letters P and S, and the server reads exactly those
 * keys for the page number and the page limit.
 */
@FormUrlEncoded
@POST("/App402/ShareProfitHouse/myHouseList")
fun getMyShareProfitHouseList(@Field("P") page: Int, @Field("S") pageLimit: Int): Observable<CommonResp<ShareProfitHouseListResp>>

@FormUrlEncoded
@POST("/App402/ShareProfitHouse/housePopInfo")
fun getHousePopInfo(@Field("house_id") houseId: String): Observable<CommonResp<HousePopInfoResp>>

/**
 * Either argument may be null, and a null one is left out of the form body.
 */
@FormUrlEncoded
@POST("/App402/Bill/createCommonPayBill")
fun createCommonPayBill(@Field("house_id") houseId: String?, @Field("type") type: String?): Observable<CommonResp<HouseShareProfitBillPayResp>>

@FormUrlEncoded
@POST("/App402/ShareProfitHouse/doUse")
fun useShareProfitHouse(@Field("house_id") houseId: String): Observable<CommonResp<String>>

/**
 * This returns ConnectMobileEntity, unlike checkLandRealMobile, which takes only house_id and
 * returns LandMobile.
 */
@FormUrlEncoded
@POST("App402/House/getLandMobile")
fun getLandMobile(
    @FieldMap params_map: Map<String, @JvmSuppressWildcards Any>
): Observable<CommonResp<ConnectMobileEntity>>

@FormUrlEncoded
@POST("/App402/House/userCheckHouse")
fun userCheckHouse(@FieldMap params_map: Map<String, String>): Observable<CommonResp<UserCheckHouseResp>>

@FormUrlEncoded
@POST("/App402/House/orderShareProfit")
fun orderShareProfit(@FieldMap params_map: Map<String, String>): Observable<CommonResp<String>>

@FormUrlEncoded
@POST("/App402/Index/houseProblemAnswer")
fun getHouseProblemAnswer(@Field("house_id") houseId: String): Observable<CommonResp<HouseFaqData>>

//获得获取房源图片和视频URL
@FormUrlEncoded
@POST("App402/House/getHouseMediaList")
fun getHouseMediaList(@Field("house_id") houseId: String): Observable<CommonResp<HouseMediaListResp>>

//通勤找房：公司地址一定通勤时间内的房源
@FormUrlEncoded
@POST("App402/House/getCommuteHouseList")
fun getCommuteHouseList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>): Single<CommonResp<HouseListBean>>

}
