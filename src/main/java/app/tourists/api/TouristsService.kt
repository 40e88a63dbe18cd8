package app.tourists.api

import com.gardevik.base.entity.AreaDataEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.tourists.entity.AgentDemandPushAreaResp
import com.gardevik.tourists.entity.AgentGrabInfoResp
import com.gardevik.tourists.entity.ApplyAgentAreaResp
import com.gardevik.tourists.entity.AreaInfoBean
import com.gardevik.tourists.entity.AutoGrabAssistantData
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.BackCallRenterResp
import com.gardevik.tourists.entity.BeforeGrabPushResp
import com.gardevik.tourists.entity.ChargeAccountFlowResp
import com.gardevik.tourists.entity.CloseDemandPushRecommendResp
import com.gardevik.tourists.entity.ClueBase
import com.gardevik.tourists.entity.ClueChatRecordEntity
import com.gardevik.tourists.entity.ClueFromOnlineLookResp
import com.gardevik.tourists.entity.ClueListEntity
import com.gardevik.tourists.entity.ClueListResp
import com.gardevik.tourists.entity.ClueNewCallAxbNumberBean
import com.gardevik.tourists.entity.ClueNewIndexNumBean
import com.gardevik.tourists.entity.CluePageInfoBean
import com.gardevik.tourists.entity.CluePushListBean
import com.gardevik.tourists.entity.ClueResultBean
import com.gardevik.tourists.entity.ClueSellVirtualMobileResp
import com.gardevik.tourists.entity.CluesRenterMobile
import com.gardevik.tourists.entity.ContactTouristsEntity
import com.gardevik.tourists.entity.ContractGenerationRecordResp
import com.gardevik.tourists.entity.CouponDiscountListResp
import com.gardevik.tourists.entity.CustomerSquareBean
import com.gardevik.tourists.entity.CustomersSquareHouseListBean
import com.gardevik.tourists.entity.DemandPushCityResp
import com.gardevik.tourists.entity.DemandPushDetailBean
import com.gardevik.tourists.entity.EntrustChatUrlResp
import com.gardevik.tourists.entity.ExpandEntity
import com.gardevik.tourists.entity.FreeDdCallListEntity
import com.gardevik.tourists.entity.GrobMsgBean
import com.gardevik.tourists.entity.HasSellDetailResp
import com.gardevik.tourists.entity.HasSellList2Resp
import com.gardevik.tourists.entity.HasSellListResp
import com.gardevik.tourists.entity.HouseListBean
import com.gardevik.tourists.entity.HousePackageCallBackResp
import com.gardevik.tourists.entity.HouseShareProfitBillPayResp
import com.gardevik.tourists.entity.ImAutoQuestion
import com.gardevik.tourists.entity.ImGroupBaseInfoResp
import com.gardevik.tourists.entity.InquiryHouseInfo
import com.gardevik.tourists.entity.InquiryHouseListInfo
import com.gardevik.tourists.entity.InquiryHouseTipsInfo
import com.gardevik.tourists.entity.JoinInfoResp
import com.gardevik.tourists.entity.LotteryResult
import com.gardevik.tourists.entity.MapSellDetailResp
import com.gardevik.tourists.entity.MatchHouseResultBean
import com.gardevik.tourists.entity.MonthDataEntity
import com.gardevik.tourists.entity.MyCouponData
import com.gardevik.tourists.entity.MyCustomerBean
import com.gardevik.tourists.entity.MyLookListResp
import com.gardevik.tourists.entity.MyNeedListInfo
import com.gardevik.tourists.entity.MyRenterListResp
import com.gardevik.tourists.entity.OpenPackageDataResp
import com.gardevik.tourists.entity.OpenPackageRecordResp
import com.gardevik.tourists.entity.OtherDetail
import com.gardevik.tourists.entity.PayDetailResp
import com.gardevik.tourists.entity.PayStatusEntity
import com.gardevik.tourists.entity.PushApplyResultBean
import com.gardevik.tourists.entity.PushClueDetailBean
import com.gardevik.tourists.entity.PushDetailBean
import com.gardevik.tourists.entity.PushListBean
import com.gardevik.tourists.entity.PushLookListBean
import com.gardevik.tourists.entity.ReceiveClueBean
import com.gardevik.tourists.entity.RenterCallResp
import com.gardevik.tourists.entity.SellList2Resp
import com.gardevik.tourists.entity.SellListResp
import com.gardevik.tourists.entity.ShopBrowserRecordEntity
import com.gardevik.tourists.entity.ShopClueEntity
import com.gardevik.tourists.entity.ShowWorkWxQrCodeResp
import com.gardevik.tourists.entity.SignUrlResp
import com.gardevik.tourists.entity.TenantAgreementBean
import com.gardevik.tourists.entity.TouristsDetailEntity
import com.gardevik.tourists.entity.TripHouseListResp
import com.gardevik.tourists.entity.TripListResp
import com.gardevik.tourists.entity.VirtualMobileResp
import com.gardevik.tourists.ui.MyRenterListIntroResp

import io.reactivex.Observable

import app.profitrate.model.ProfitRateData

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service for the tourists module. An Observable method sends nothing until it is
 * subscribed, and each new subscription sends the request again. Every response is wrapped in
 * CommonResp, so the caller must still check the wrapper's status after a successful HTTP call.
 */
interface TouristsService {

    //新房有房客户
    @FormUrlEncoded
    @POST("App402/Cluenew/getMatchClueList")
    fun fetchMatchClueList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<CustomerSquareBean>>

    //新房客户广场
    @FormUrlEncoded
    @POST("App402/Cluenew/getUnMatchClueList")
    fun fetchUnMatchClueList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<CustomerSquareBean>>

    //对应客户可以推荐的房源列表
    @FormUrlEncoded
    @POST("App402/Cluenew/getMatchHouseList")
    fun fetchMatchHouseList(@Field("from") from: String,
                            @Field("bhc_id") bhc_id: String, @Field("P") page: Int, @Field("S") onePageSize: Int):
            Observable<CommonResp<MatchHouseResultBean>>

    //根据类型筛选房客户
    @FormUrlEncoded
    @POST("App402/Cluenew/getMyCustomerList")
    fun fetchMyCustomerList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<MyCustomerBean>>

    //客户广场-客户详情-可推荐房屋
    @FormUrlEncoded
    @POST("App402/Cluenew/UserCustomersHouseList")
    fun fetchUserCustomersHouseList(@Field("cust_id") cust_id: String,
                                    @Field("P") page: Int, @Field("S") onePageSize: Int)
            : Observable<CommonResp<CustomersSquareHouseListBean>>

    //新房-新房客户-》发送给带看的客户数量
    @POST("App402/Cluenew/indexNum")
    fun fetchClueIndexNum(): Observable<CommonResp<ClueNewIndexNumBean>>

    //新房客户领取
    @FormUrlEncoded
    @POST("App402/Cluenew/applyAssignHouse")
    fun applyAssignHouse(@FieldMap params_map: Map<String, String>,
                         @Field("area_ids[]") area_ids: Array<String>)
            : Observable<CommonResp<String>>

    //有房管理待发送房源的historyList
    @FormUrlEncoded
    @POST("App402/Inquiry/getNeedHousePage")
    fun fetchNeedHousePage(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<InquiryHouseInfo>>

    @POST("App402/Inquiry/getPagepop")
    fun fetchPagePop(): Observable<CommonResp<InquiryHouseTipsInfo>>

    @FormUrlEncoded
    @POST("App402/Inquiry/submitNeed")
    fun submitNeed(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<String>>

    /**
     * Each map value is sent as its toString(), so an Int 1 goes out as "1".
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/getMyNeedList")
    fun fetchMyNeedList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<MyNeedListInfo>>

    /**
     * This returns the same MyNeedListInfo shape as fetchMyNeedList, so both lists can share one
     * parser.
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/getInquiryNeedList")
    fun fetchInquiryNeedList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<MyNeedListInfo>>

    //换绑手机号
    @FormUrlEncoded
    @POST("App402/Trip/checkVerificationCode")
    fun checkVerificationCode(@FieldMap params: Map<String, String>)
            : Observable<CommonResp<String>>

    /**
     * Every entry in params becomes a form field. An empty map sends an empty body.
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/setUserInfo")
    fun setUserInfo(@FieldMap params: Map<String, String>)
            : Observable<CommonResp<String>>

    //有房客户删除
    @FormUrlEncoded
    @POST("App402/Inquiry/deleteMyNeed")
    fun deleteMyNeed(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>)
            : Observable<CommonResp<String>>

    //查看新房客户详情(有无房都用这个)
    @FormUrlEncoded
    @POST("App402/Cluenew/getClueInfo")
    fun fetchClueInfo(@Field("from") from: String,
                      @Field("bhc_id") bhc_id: String)
            : Observable<CommonResp<ClueResultBean>>

    //获取发送房源列表
    @FormUrlEncoded
    @POST("App402/Inquiry/getInquiryHouseList")
    fun fetchInquiryHouseList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<InquiryHouseListInfo>>

    //发送房源
    @FormUrlEncoded
    @POST("App402/Inquiry/submitSendHouse")
    fun submitSendHouse(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<String>>

    //保存商圈
    @FormUrlEncoded
    @POST("App402/Trip/saveCommonArea")
    fun saveCommonArea(@Field("area_id_list") id: String?): Observable<CommonResp<String>>

    /**
     * This is the only suspend method here. It returns the raw Response, so HTTP errors do not
     * throw. Check isSuccessful, then read and close the body, which holds the image bytes.
     */
    @GET("App402/Trip/getAppletQrCode")
    suspend fun fetchAppletQrCode(): Response<ResponseBody>

    //获取酬金添加返回--代订金补流水
    @FormUrlEncoded
    @POST("App402/Bill/createCommonPayBill")
    fun createCommonPayBill(@Field("clue_id") clueId: String?,
                            @Field("push_id") pushId: String?,
                            @Field("type") type: String?,
                            @Field("amount") amount: Int? = null,
                            @Field("discount_coupon_id") checkedCouponId: String? = null):
            Observable<CommonResp<HouseShareProfitBillPayResp>>

    //分佣是否自动分配
    @FormUrlEncoded
    @POST("App402/Trip/chooseCommissionAllotType")
    fun chooseCommissionAllotType(@Field("commission_allot_type") commission_allot_type: String?):
            Observable<CommonResp<String>>

    //获取随时带看列表
    @FormUrlEncoded
    @POST("App402/HouseLook/getClueList")
    fun fetchHouseLookClueList(@FieldMap params: Map<String, String>):
            Observable<CommonResp<ClueListResp>>

    //获取随时带看历史列表
    @FormUrlEncoded
    @POST("App402/HouseLook/myClueList")
    fun fetchMyClueList(@FieldMap params: Map<String, String>):
            Observable<CommonResp<ClueListResp>>

    //获取随时带看客户信息
    @FormUrlEncoded
    @POST("App402/HouseLook/getClue")
    fun fetchHouseLookClue(@Field("clue_id") clueId: String):
            Observable<CommonResp<String>>

    /**
     * Values must be non-null Strings. A null here fails at compile time rather than at request
     * time.
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/join")
    fun joinHouseLook(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * Both ids go as plain strings. If several house ids are sent, the caller must join them into
     * one string.
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/sendHouse")
    fun sendHouse(@Field("house_ids") houseIds: String,
                  @Field("im_group_id") imGroupId: String): Observable<CommonResp<String>>

    @FormUrlEncoded
    @POST("App402/HouseLook/showSendHouse")
    fun fetchShowSendHouse(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<HouseListBean>>

    //获取工作微信二维码
    @POST("App402/HouseLook/showWorkWxQrCode")
    fun fetchShowWorkWxQrCode(): Observable<CommonResp<ShowWorkWxQrCodeResp>>

    /**
     * This takes no form fields, so it is a bare POST with an empty body.
     */
    @POST("App402/HouseLook/getJoinInfo")
    fun fetchJoinInfo(): Observable<CommonResp<JoinInfoResp>>

    //获取成交列表
    @FormUrlEncoded
    @POST("App402/Trip/getSellList")
    fun fetchSellList(@FieldMap params: Map<String, String>): Observable<CommonResp<SellListResp>>

    //获取新版成交列表
    @FormUrlEncoded
    @POST("App402/ClueSell/getSellList")
    fun fetchClueSellList(@Field("area_ids") areaIds: String, @Field("P") page: Int, @Field("S") pageLimit: Int):
            Observable<CommonResp<SellList2Resp>>

    //获取房源信息
    @FormUrlEncoded
    @POST("App402/Trip/getTripHouseList")
    fun fetchTripHouseList(@Field("push_id") pushId: String):
            Observable<CommonResp<TripHouseListResp>>

    /**
     * This returns the same TripHouseListResp as fetchTripHouseList but is keyed by clue_id
     * instead of push_id.
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/getHouseList")
    fun fetchClueSellHouseList(@Field("clue_id") clueId: String): Observable<CommonResp<TripHouseListResp>>

    //获取已成交详情
    @FormUrlEncoded
    @POST("App402/Trip/getMapSellDetail")
    fun fetchMapSellDetail(@FieldMap params: Map<String, String>):
            Observable<CommonResp<MapSellDetailResp>>

    //获取预备成交列表
    @FormUrlEncoded
    @POST("App402/Trip/getPreAlternateList")
    fun fetchPreAlternateList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<CommonResp<HasSellListResp>>

    //获取已成交列表
    @FormUrlEncoded
    @POST("App402/Trip/getHasSellList")
    fun fetchHasSellList(@FieldMap params: Map<String, String>):
            Observable<CommonResp<HasSellListResp>>

    //新版已成交列表
    @FormUrlEncoded
    @POST("App402/ClueSell/getHasSellList")
    fun fetchHasSellClueList(@Field("P") page: Int, @Field("S") pageLimit: Int):
            Observable<CommonResp<HasSellList2Resp>>

    //得到当前二维码
    @POST("App402/Trip/getAddQrCode")
    fun fetchAddQrCode(): Observable<CommonResp<AutoGrabQRData>>

    @POST("App402/Trip/getOrderTakingConfigList")
    fun fetchOrderTakingConfigList(): Observable<CommonResp<AutoGrabAssistantData>>

    //加微添加自动抢单时间
    @FormUrlEncoded
    @POST("App402/Trip/addOrderTakingConfig")
    fun addOrderTakingConfig(@Field("list") list: String?): Observable<CommonResp<String>>

    @FormUrlEncoded
    @POST("App402/Trip/delOrderTakingConfig")
    fun delOrderTakingConfig(@Field("id") id: String?): Observable<CommonResp<String>>

    //添加预备成交房源
    @FormUrlEncoded
    @POST("App402/Trip/addPreAlternate")
    fun addPreAlternate(@FieldMap buyId: Map<String, @JvmSuppressWildcards Any>):
            Observable<CommonResp<HouseShareProfitBillPayResp>>

    //删除预备成交
    @FormUrlEncoded
    @POST("App402/Trip/delPreAlternate")
    fun delPreAlternate(@Field("pre_alternate_id") preAlternateId: String): Observable<CommonResp<String>>

    /**
     * Every key and value in params is form-encoded as given. Values are non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/Trip/getTripList")
    fun fetchTripList(@FieldMap params: Map<String, String>): Observable<CommonResp<TripListResp>>

    /**
     * This shares the TripListResp shape with fetchTripList.
     */
    @FormUrlEncoded
    @POST("App402/Trip/getUserTripDetailList")
    fun fetchUserTripDetailList(@FieldMap params: Map<String, String>): Observable<CommonResp<TripListResp>>

    /**
     * The map is sent as form fields. Keys are used exactly as written.
     */
    @FormUrlEncoded
    @POST("App402/Trip/userClueList")
    fun fetchUserClueList(@FieldMap params_map: Map<String, String>): Observable<CommonResp<MyRenterListResp>>

    @POST("App402/Trip/userClueChatRecord")
    fun fetchUserClueChatRecord(@QueryMap params: Map<String, @JvmSuppressWildcards Any>):
            Observable<CommonResp<ClueChatRecordEntity>>

    @FormUrlEncoded
    @POST("App402/Trip/confirmDemand")
    fun confirmDemand(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * This returns ContractGenerationRecordResp for the form fields given.
     */
    @FormUrlEncoded
    @POST("App402/Trip/contractGenerationRecord")
    fun fetchContractGenerationRecord(@FieldMap params: Map<String, String>):
            Observable<CommonResp<ContractGenerationRecordResp>>

    /**
     * This is a plain form POST and gets a String payload back.
     */
    @FormUrlEncoded
    @POST("App402/Trip/operatorFeedback")
    fun operatorFeedback(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * This is a plain form POST and gets a String payload back.
     */
    @FormUrlEncoded
    @POST("App402/Trip/operatorArrivePlace")
    fun operatorArrivePlace(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * This is a no-argument POST with an empty body.
     */
    @POST("App402/Trip/saveTestResult")
    fun saveTestResult(): Observable<CommonResp<String>>

    //获取首页本月业务数据
    @POST("App402/Trip/getThisMonthData")
    fun fetchThisMonthData(): Observable<CommonResp<MonthDataEntity>>

    /**
     * A null pushId is omitted from the form rather than sent as "null".
     */
    @FormUrlEncoded
    @POST("App402/Trip/agentHelpSign")
    fun agentHelpSign(@Field("push_id") pushId: String?): Observable<CommonResp<String>>

    /**
     * A null pushId is omitted, so the request goes out with no push_id field.
     */
    @FormUrlEncoded
    @POST("App402/Trip/grabFreePush")
    fun grabFreePush(@Field("push_id") pushId: String?): Observable<CommonResp<String>>

    /**
     * The grab parameters come entirely from params.
     */
    @FormUrlEncoded
    @POST("App402/Trip/grabPush")
    fun grabPush(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * When checkedCouponId is null, discount_coupon_id is left out of the body, so no coupon field
     * is sent.
     */
    @FormUrlEncoded
    @POST("App402/Trip/grabPushByAccountBalance")
    fun grabPushByAccountBalance(@Field("push_id") pushId: String?,
                                 @Field("discount_coupon_id") checkedCouponId: String?): Observable<CommonResp<String>>

    //设置合同印章
    @FormUrlEncoded
    @POST("App402/Trip/applyDemandSign")
    fun applyDemandSign(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    //提交签单凭证
    @FormUrlEncoded
    @POST("App402/Trip/submitSign")
    fun submitSign(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    //抢单弹窗
    @FormUrlEncoded
    @POST("App402/Trip/beforeGrabPush")
    fun fetchBeforeGrabPush(@Field("clue_id") clueId: String?,
                            @Field("push_id") pushId: String?,
                            @Field("buy_type") buyType: String): Observable<CommonResp<BeforeGrabPushResp>>

    //开通房托管
    @FormUrlEncoded
    @POST("App402/HousePackage/housePackageCallBack")
    fun housePackageCallBack(@FieldMap params: Map<String, String>):
            Observable<CommonResp<HousePackageCallBackResp>>

    @POST("App402/Trip/getEntrustChatUrl")
    fun fetchEntrustChatUrl(): Observable<CommonResp<EntrustChatUrlResp>>

    //开始约看
    @FormUrlEncoded
    @POST("App402/Clue/backCallRenter")
    fun backCallRenter(@Field("renter_user_id") renter_user_id: String?, @Field("create_time") create_time: String?):
            Observable<CommonResp<BackCallRenterResp>>

    //获取客户列表
    @GET("App402/Clue/clueList")
    fun fetchClueList(@QueryMap params: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>): Observable<CommonResp<ContactTouristsEntity>>

    /**
     * This is a no-argument POST with an empty body.
     */
    @POST("App402/Clue/clueFromOnlineLook")
    fun fetchClueFromOnlineLook(): Observable<CommonResp<ClueFromOnlineLookResp>>

    //成交抽成协议签署
    @POST("App402/Cluenew/agreeProtocol")
    fun agreeProtocol(): Observable<CommonResp<String>>

    //抽成规则增加
    @POST("App402/Trip/addAcceptRule")
    fun addAcceptRule(): Observable<CommonResp<String>>

    //获取抢单协议
    @POST("App402/Protocol/protocolList")
    fun fetchProtocolList(): Observable<CommonResp<TenantAgreementBean>>

    //抢单成功，联系老板
    @FormUrlEncoded
    @POST("App402/DemandPush/callRenterUser")
    fun callRenterUser(@Field("push_id") pushId: String):
            Observable<CommonResp<CluesRenterMobile>>

    /**
     * This is a no-argument POST with an empty body.
     */
    @POST("App402/Trip/confirmTripConvention")
    fun confirmTripConvention(): Observable<CommonResp<String>>

    /**
     * This is a GET, so record_id is URL-encoded into the query string.
     */
    @GET("App402/Clue/clueDetail")
    fun fetchClueDetail(@Query("record_id") record_id: String): Observable<CommonResp<TouristsDetailEntity>>

    /**
     * This path uses the App401 prefix rather than App402. It is resolved against the same base
     * URL.
     */
    @FormUrlEncoded
    @POST("App401/Public/sendMsgToAgencyAtIm")
    fun sendMsgToAgencyAtIm(@FieldMap params_map: Map<String, String>): Observable<CommonResp<String>>

    /**
     * Values must be non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/Clue/unlockDdCall")
    fun unlockDdCall(@FieldMap params_map: Map<String, String>): Observable<CommonResp<String>>

    /**
     * Page and size are Strings here, unlike the Int P/S used elsewhere. Callers must convert
     * them, for example "1" and "20".
     */
    @FormUrlEncoded
    @POST("App402/Clue/clueOrderList")
    fun fetchClueOrderList(@Field("P") page: String, @Field("S") pageSize: String): Observable<CommonResp<ReceiveClueBean>>

    /**
     * This uses the same String P/S paging as fetchClueOrderList.
     */
    @FormUrlEncoded
    @POST("App402/Clue/getAgencyRobedClueList")
    fun fetchAgencyRobedClueList(@Field("P") page: String, @Field("S") pageSize: String):
            Observable<CommonResp<GrobMsgBean>>

    /**
     * This is a no-argument POST. It shares the AreaInfoBean shape with the GET fetchAreaList.
     */
    @POST("App402/Clue/getRobAreaList")
    fun fetchRobAreaList(): Observable<CommonResp<AreaInfoBean>>

    /**
     * is_on is sent as a string, not a boolean.
     */
    @FormUrlEncoded
    @POST("App402/Clue/editRobPushSwitch")
    fun editRobPushSwitch(@Field("is_on") is_on: String): Observable<CommonResp<String>>

    /**
     * This is a no-argument POST with an empty body.
     */
    @POST("App402/Trip/entranceClickPopRecord")
    fun fetchEntranceClickPopRecord(): Observable<CommonResp<MyRenterListIntroResp>>

    /**
     * This is a GET with no query parameters.
     */
    @GET("App402/Cluenew/getAreaList")
    fun fetchAreaList(): Observable<CommonResp<AreaInfoBean>>

    /**
     * Both ids are non-null and are sent in the query string.
     */
    @GET("App402/Clue/clueCall")
    fun clueCall(@Query("rent_user_id") rent_user_id: String, @Query("record_id") record_id: String):
            Observable<CommonResp<ConnectMobileEntity>>

    /**
     * type and sourceType are Ints sent through toString(), so 1 goes out as "1".
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/endTrip")
    fun endTrip(@Field("push_id") pushId: String, @Field("type") type: Int, @Field("source_type") sourceType: Int):
            Observable<CommonResp<String>>

    //设置关闭抢单弹窗
    @POST("App402/Trip/closeDemandPushRecommend")
    fun closeDemandPushRecommend():
            Observable<CommonResp<CloseDemandPushRecommendResp>>

    /**
     * This returns HasSellDetailResp for the given form fields.
     */
    @FormUrlEncoded
    @POST("App402/Trip/getHasSellDetail")
    fun fetchHasSellDetail(@FieldMap params: Map<String, String>):
            Observable<CommonResp<HasSellDetailResp>>

    //获取抢单券
    @POST("App402/Trip/getDemandPushBuyDiscountList")
    fun fetchDemandPushBuyDiscountList(): Observable<CommonResp<MyCouponData>>

    //获取我的预约列表
    @FormUrlEncoded
    @POST("App402/HouseLook/myLookList")
    fun fetchMyLookList(@Field("P") p: Int, @Field("S") s: Int): Observable<CommonResp<MyLookListResp>>

    //获取我的租房列表
    @FormUrlEncoded
    @POST("App402/Clue/ddCallList")
    fun fetchDdCallList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>):
            Observable<CommonResp<ExpandEntity>>


    /**
     * im_group_id must be non-null.
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/getImGroupBaseInfo")
    fun fetchImGroupBaseInfo(@Field("im_group_id") imGroupId: String): Observable<CommonResp<ImGroupBaseInfoResp>>

    //获取VIPhouse转借住
    @POST("App402/Trip/vipHouseCntTransDays")
    fun vipHouseCntTransDays(): Observable<CommonResp<String>>

    /**
     * This returns OpenPackageDataResp. openPackageCall and openPackageRecord share a different
     * response type.
     */
    @FormUrlEncoded
    @POST("App402/HousePackage/openPackageData")
    fun openPackageData(@FieldMap params: Map<String, String>): Observable<CommonResp<OpenPackageDataResp>>

    /**
     * This returns the same OpenPackageRecordResp as openPackageRecord.
     */
    @FormUrlEncoded
    @POST("App402/HousePackage/openPackageCall")
    fun openPackageCall(@FieldMap params: Map<String, String>): Observable<CommonResp<OpenPackageRecordResp>>

    /**
     * This returns the same OpenPackageRecordResp as openPackageCall.
     */
    @FormUrlEncoded
    @POST("App402/HousePackage/openPackageRecord")
    fun openPackageRecord(@FieldMap params: Map<String, String>): Observable<CommonResp<OpenPackageRecordResp>>

    /**
     * Every entry in params becomes a form field.
     */
    @FormUrlEncoded
    @POST("App402/Trip/getPushList")
    fun fetchPushList(@FieldMap params: Map<String, String>):
            Observable<CommonResp<PushListBean>>

    /**
     * Every entry in params becomes a form field.
     */
    @FormUrlEncoded
    @POST("App402/Trip/getLookList")
    fun fetchLookList(@FieldMap params: Map<String, String>):
            Observable<CommonResp<PushLookListBean>>

    /**
     * This returns DemandPushDetailBean for the given form fields.
     */
    @FormUrlEncoded
    @POST("App402/Trip/getDemandPushDetail")
    fun fetchDemandPushDetail(@FieldMap params: Map<String, String>):
            Observable<CommonResp<DemandPushDetailBean>>

    /**
     * The payload is a list inside CommonResp, not a wrapper object.
     */
    @POST("App402/Trip/agentDemandPushCity")
    fun fetchAgentDemandPushCity(): Observable<CommonResp<List<DemandPushCityResp>>>

    /**
     * The payload is a list inside CommonResp. cityId must be non-null.
     */
    @FormUrlEncoded
    @POST("App402/Trip/agentDemandPushArea")
    fun fetchAgentDemandPushArea(@Field("agent_city_id") cityId: String):
            Observable<CommonResp<List<AgentDemandPushAreaResp>>>

    /**
     * The area ids all go in the single "ids" field, so the caller joins them into one string.
     */
    @FormUrlEncoded
    @POST("App402/Bill/applyAgentArea")
    fun applyAgentArea(@Field("agent_city_id") cityId: String, @Field("ids") areaId: String):
            Observable<CommonResp<ApplyAgentAreaResp>>

    //获取真实电话
    @FormUrlEncoded
    @POST("App402/HouseLook/renterCall")
    fun renterCall(@Field("renter_user_id") renterUserId: String?): Observable<CommonResp<RenterCallResp>>

    //获取虚拟电话
    @FormUrlEncoded
    @POST("App402/Trip/getVirtualMobile")
    fun fetchVirtualMobile(@Field("push_id") pushId: String?, @Field("type") type: String?):
            Observable<CommonResp<VirtualMobileResp>>

    /**
     * This is a different endpoint from DemandPush/getPushDetail (fetchPushClueDetail) and returns
     * a different type.
     */
    @FormUrlEncoded
    @POST("App402/Trip/getPushDetail")
    fun fetchPushDetail(@FieldMap params: Map<String, String>):
            Observable<CommonResp<PushDetailBean>>

    //获取电子签名图片
    @FormUrlEncoded
    @POST("App402/Protocol/getSignUrl")
    fun fetchSignUrl(@Field("type") type: String):
            Observable<CommonResp<SignUrlResp>>

    //经纪人房源对接好评设置
    @FormUrlEncoded
    @POST("App402/Trip/agentEvalTrip")
    fun agentEvalTrip(@FieldMap params: Map<String, String>):
            Observable<CommonResp<String>>

    /**
     * Both values are required and are form-encoded.
     */
    @FormUrlEncoded
    @POST("App402/Clue/editRenterName")
    fun editRenterName(@Field("record_id") record_id: String,
                       @Field("renter_name") renter_name: String):
            Observable<CommonResp<String>>

    /**
     * This returns FreeDdCallListEntity for the given form fields.
     */
    @FormUrlEncoded
    @POST("App402/Clue/getFreeDdCallList")
    fun fetchFreeDdCallList(@FieldMap params_map: Map<String, String>):
            Observable<CommonResp<FreeDdCallListEntity>>

    //获取ai
    @FormUrlEncoded
    @POST("App402/House/imAutoQuestion")
    fun fetchImAutoQuestion(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<ImAutoQuestion>>

    /**
     * Null map values throw at request time.
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseList")
    fun fetchHouseList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<HouseListBean>>

    /**
     * Null map values throw at request time.
     */
    @FormUrlEncoded
    @POST("App402/Shop/shopViewList")
    fun fetchShopViewList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<ShopClueEntity>>

    /**
     * Null map values throw at request time.
     */
    @FormUrlEncoded
    @POST("App402/Shop/shopViewDetail")
    fun fetchShopViewDetail(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<ShopBrowserRecordEntity>>

    /**
     * This is a no-argument POST with an empty body.
     */
    @POST("App402/Clue/getClueBase")
    fun fetchClueBase(): Observable<CommonResp<ClueBase>>

    /**
     * All area ids go in one string field.
     */
    @FormUrlEncoded
    @POST("App402/Clue/editRobAreaList")
    fun editRobAreaList(@Field("area_ids") areaIds: String): Observable<CommonResp<String>>

    /**
     * This is a GET, so the remark text is URL-encoded into the query string.
     */
    @GET("App402/Clue/editRemark")
    fun editRemark(@Query("record_id") record_id: String, @Query("remark") remark: String,
                   @Query("remark_label") remark_label: String): Observable<CommonResp<String>>

    /**
     * This hits the same endpoint as setClueTop but also sends a type field.
     */
    @FormUrlEncoded
    @POST("App402/Clue/setClueTop")
    fun setClueTopType(@Field("record_id") record_id: String, @Field("type") type: String):
            Observable<CommonResp<String>>

    /**
     * This is the same endpoint as setClueTopType, sent without a type field.
     */
    @FormUrlEncoded
    @POST("App402/Clue/setClueTop")
    fun setClueTop(@Field("record_id") record_id: String): Observable<CommonResp<String>>

    @POST("App402/Pay/getPayChannel")
    fun fetchPayChannelOptions(): Observable<CommonResp<PayChannelEntity>>

    /**
     * Null source or orderId values are left out of the form. If both are null, the body is empty,
     * the same as fetchPayChannelOptions.
     */
    @FormUrlEncoded
    @POST("App402/Pay/getPayChannel")
    fun fetchPayChannel(@Field("source") source: String?,
                        @Field("order_id") orderId: String?): Observable<CommonResp<PayChannelEntity>>

    /**
     * Null map values throw at request time.
     */
    @FormUrlEncoded
    @POST("App402/Pay/getPaySign")
    fun fetchPaySign(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<SignEntity>>

    /**
     * Null map values throw at request time.
     */
    @FormUrlEncoded
    @POST("App402/Pay/getOrderPayStatus")
    fun fetchOrderPayStatus(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<PayStatusEntity>>

    /**
     * Values are non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/Pay/getCouponDiscountList")
    fun fetchCouponDiscountList(@FieldMap params: Map<String, String>):
            Observable<CommonResp<CouponDiscountListResp>>

    /**
     * Null map values throw at request time.
     */
    @FormUrlEncoded
    @POST("App402/House/getLandMobile")
    fun fetchLandMobile(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<ConnectMobileEntity>>

    /**
     * Null source or orderId values are left out of the form.
     */
    @FormUrlEncoded
    @POST("App402/Pay/getPayDetail")
    fun fetchPayDetail(@Field("source") source: String?,
                       @Field("order_id") orderId: String?): Observable<CommonResp<PayDetailResp>>

    /**
     * This is a no-argument POST with an empty body.
     */
    @POST("App402/Trip/getCommissionAllotTypeList")
    fun fetchCommissionAllotTypeList(): Observable<CommonResp<ProfitRateData>>

    /**
     * This path uses the App401 prefix and ends in ".html", and both must stay exactly as written.
     * A null cityId is left out.
     */
    @FormUrlEncoded
    @POST("App401/Index/getAreaList.html")
    fun fetchAreaDataList(@Field("city_id") cityId: String?): Observable<CommonResp<List<AreaDataEntity>>>

    /**
     * This is a no-argument POST with an empty body.
     */
    @POST("App402/Trip/demandPushBuyDiscountLottery")
    fun demandPushBuyDiscountLottery(): Observable<CommonResp<LotteryResult>>

    /**
     * The method name differs from the endpoint name. It calls getApplyResult.
     */
    @POST("App402/Trip/getApplyResult")
    fun isShowSignDialog(): Observable<CommonResp<PushApplyResultBean>>

    //领取广场线索后续-查询电话方式
    @FormUrlEncoded
    @POST("App402/Cluenew/userCustomersList")
    fun fetchUserCustomersList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<CommonResp<CustomerSquareBean>>

    /**
     * Values are non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/callAxbNumber")
    fun callAxbNumber(@FieldMap params_map: Map<String, String>):
            Observable<CommonResp<ClueNewCallAxbNumberBean>>

    /**
     * A null pushId is left out of the form.
     */
    @FormUrlEncoded
    @POST("App402/Trip/agentCloseOrder")
    fun agentCloseOrder(@Field("push_id") pushId: String?): Observable<CommonResp<String>>

    /**
     * This is a no-argument POST with an empty body.
     */
    @POST("App402/Trip/getAgentGrabInfo")
    fun fetchAgentGrabInfo(): Observable<CommonResp<AgentGrabInfoResp>>

    /**
     * Values are non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/User/getOtherDetail")
    fun fetchOtherDetail(@FieldMap params_map: Map<String, String>): Observable<CommonResp<OtherDetail>>


    /**
     * The return type is declared nullable, so callers must handle a null Observable. A null
     * cityId is left out of the form.
     */
    @FormUrlEncoded
    @POST("App401/Index/getSubwayList")
    fun fetchSubwayList(@Field("city_id") cityId: String?): Observable<CommonResp<ArrayList<AreaDataEntity>>>?

    @POST("App402/Trip/getConnectServerMobile")
    fun fetchConnectServerMobile(): Observable<CommonResp<BackCallRenterResp>>

    /**
     * buy_id is required.
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/applyRefund")
    fun applyRefund(@Field("buy_id") buyId: String): Observable<CommonResp<String>>

    /**
     * buy_id is required.
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/getClueVirtualMobile")
    fun fetchClueVirtualMobile(@Field("buy_id") buyId: String): Observable<CommonResp<ClueSellVirtualMobileResp>>

    /**
     * lon and lat are Doubles sent through toString(), for example 116.4 becomes "116.4".
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/checkInTrip")
    fun checkInTrip(@Field("push_id") pushId: String, @Field("lon") lon: Double, @Field("lat") lat: Double):
            Observable<CommonResp<String>>

    /**
     * All images go in the single string field contract_image_array, so the caller builds that
     * string.
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/uploadLandlordSign")
    fun uploadLandlordSign(@Field("push_id") pushId: String, @Field("contract_image_array") imageArray: String):
            Observable<CommonResp<String>>

    /**
     * lat and lon are Doubles sent through toString().
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/getPushList")
    fun fetchDemandPushList(@Field("P") page: Int, @Field("lat") lat: Double, @Field("lon") lon: Double):
            Observable<CommonResp<CluePushListBean>>

    /**
     * This is a different endpoint from Trip/getPushDetail.
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/getPushDetail")
    fun fetchPushClueDetail(@Field("push_id") pushId: String):
            Observable<CommonResp<PushClueDetailBean>>

    /**
     * push_id is required.
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/grab")
    fun grabDemand(@Field("push_id") pushId: String):
            Observable<CommonResp<String>>

    /**
     * Only the page is sent. The page size is not passed.
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/getTripHistory")
    fun fetchTripHistory(@Field("P") page: Int):
            Observable<CommonResp<CluePushListBean>>

    /**
     * Values are non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/Clue/nearbyClueList")
    fun fetchNearbyClueList(@FieldMap params_map: Map<String, String>): Observable<CommonResp<ClueListEntity>>

    /**
     * This map is Any without ?, so nulls are rejected at compile time.
     */
    @FormUrlEncoded
    @POST("App402/Clue/robbedImClueList")
    fun fetchRobbedImClueList(@FieldMap params_map: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<ClueListEntity>>

    /**
     * record_id is required.
     */
    @FormUrlEncoded
    @POST("App402/Clue/delClue")
    fun delClue(@Field("record_id") record_id: String): Observable<CommonResp<String>>

    /**
     * Values are non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/Clue/robClueList")
    fun fetchRobClueList(@FieldMap params_map: Map<String, String>): Observable<CommonResp<ClueListEntity>>

    /**
     * Values are non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/Clue/robAreaImClueList")
    fun robAreaImClueList(@FieldMap params_map: Map<String, String>): Observable<CommonResp<ClueListEntity>>

    /**
     * Values are non-null Strings.
     */
    @FormUrlEncoded
    @POST("App402/Clue/userRobClue")
    fun userRobClue(@FieldMap params_map: Map<String, String>): Observable<CommonResp<String>>

    /**
     * This is a GET with no parameters.
     */
    @GET("App402/Clue/showCluePage")
    fun fetchCluePage(): Observable<CommonResp<CluePageInfoBean>>

    /**
     * A null clueId is left out of the form.
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/buyClueByAccountBalance")
    fun buyClueByAccountBalance(@Field("clue_id") clueId: String?): Observable<CommonResp<String>>

    /**
     * type is an Int sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("App402/Trip/chargeAccountFlow")
    fun chargeAccountFlow(@Field("type") type: Int): Observable<CommonResp<ChargeAccountFlowResp>>
}
