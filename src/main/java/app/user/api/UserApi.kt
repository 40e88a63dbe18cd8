package app.user.api

import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.LoginVipCheckInfo
import com.gardevik.base.entity.LoginVipCheckStatusInfo
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.base.entity.UserEntity
import com.gardevik.user.entity.AreaRankingEntity
import com.gardevik.user.entity.BeforeBuyVipResp
import com.gardevik.user.entity.BuyVipChooseCityListResp
import com.gardevik.user.entity.ContractTemplateUrl
import com.gardevik.user.entity.EvalEntity
import com.gardevik.user.entity.EvalListEntity
import com.gardevik.user.entity.HouseListBean
import com.gardevik.user.entity.InviteFriendEntity
import com.gardevik.user.entity.LoginVerifyEntity
import com.gardevik.user.entity.MyBaseInfoEntity
import com.gardevik.user.entity.TaskCenterEntity
import com.gardevik.user.entity.VipMemberEntity
import com.gardevik.user.entity.VipUsageRecordEntity
import com.gardevik.user.entity.WalletRecordEntity
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit service for user endpoints; relative paths resolve against the base URL of the Retrofit
 * instance that creates it, and most calls return an Observable of CommonResp.
 */
@JvmSuppressWildcards
interface UserApi {

    @FormUrlEncoded
    @POST("App402/User/submitStatus")
    fun submitStatus(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>


    /**
     * Cancels a hidden listing; parameters go as form fields like submitStatus.
     */
    @FormUrlEncoded
    @POST("App402/House/vipHideHouseCancel")
    fun cancelVipHideHouse(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 获取用户数据
     */
    @POST("App402/Index/getMyBaseInfo")
    fun getMyBaseInfo(): Observable<CommonResp<MyBaseInfoEntity>>

    /**
     * 获取签名信息，用于发起支付
     */
    @FormUrlEncoded
    @POST("App402/Pay/getPaySign")
    fun getPaySign(@FieldMap params: Map<String, Any>): Observable<CommonResp<SignEntity>>


    @POST("App402/User/getVipViewHouse")
    fun getVipViewHouse(@QueryMap params: Map<String, Any>): Observable<CommonResp<VipUsageRecordEntity>>

    /**
     * Withdrawal parameters are form-encoded; values of type Any are converted to strings by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("App402/User/userWalletWithdrawal")
    fun withdrawWallet(@FieldMap params: Map<String, Any>):Observable<CommonResp<String>>


    @POST("App402/User/checkUserAuthStatus")
    fun checkUserAuthStatus(@QueryMap params: Map<String, Any>):Observable<CommonResp<LoginVipCheckStatusInfo>>

    @POST("App402/User/vipLoginCheck")
    fun checkVipLogin(@QueryMap params: Map<String, Any>):Observable<CommonResp<LoginVipCheckInfo>>

    @POST("App402/User/getShareInviteRecord")
    fun getShareInviteRecord(@QueryMap params: Map<String, Any>):Observable<CommonResp<InviteFriendEntity>>


    @FormUrlEncoded
    @POST("App402/Pay/beforeBuyVip")
    fun beforeBuyVip(@Field("clue_mean_type")payType:String?,
                     @Field("is_pay_origin_price")isPayOriginPrice:String?,
                     @Field("buy_city_id")buyCityId:String?):Observable<CommonResp<BeforeBuyVipResp>>


    @FormUrlEncoded
    @POST("App402/User/areaSortList")
    fun getAreaSortList(@FieldMap params: Map<String, Any>):Observable<CommonResp<AreaRankingEntity>>

    /**
     * No parameters are sent; the body is empty.
     */
    @POST("App402/User/getEvalList")
    fun getEvalList():Observable<CommonResp<EvalEntity>>

    /**
     * One page ("P", from 1) of "S" evaluations of the signed-in agent, with the agent's summary.
     */
    @FormUrlEncoded
    @POST("App402/User/getEvaluationList")
    fun getEvaluationList(@Field("P") page: Int, @Field("S") pageSize: Int): Observable<CommonResp<EvalListEntity>>


    @POST("App402/User/getBuyVipChooseCityList")
    fun getBuyVipChooseCityList():Observable<CommonResp<BuyVipChooseCityListResp>>

    @POST("App402/User/contractList")
    fun getContractList():Observable<CommonResp<ContractTemplateUrl>>

    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String?):Call<ResponseBody>

    /**
     * 获取验证码
     */
    @POST("user/captcha/chugefang/send/smsCode")
    fun sendSmsCode(@Body params: Map<String, Any>?): Observable<CommonResp<String>>


    /**
     * 隐藏房源列表
     */
    @POST("App402/House/getHideHouseList")
    fun getHideHouseList(): Observable<CommonResp<HouseListBean>>

    /**
     * 获取任务列表
     */
    @FormUrlEncoded
    @POST("App402/User/getTaskList")
    fun getTaskList(@Field("entrance") entrance: String): Observable<CommonResp<TaskCenterEntity>>

    /**
     * Form-encoded share report for a task.
     */
    @FormUrlEncoded
    @POST("App402/User/taskShareWechat")
    fun shareTaskWechat(@FieldMap params: Map<String,Any>):Observable<CommonResp<String>>


    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("App402/User/setUserInfo")
    fun setUserInfo(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 登录
     */
    @POST("user/chu/login")
    fun login(@Body params: Map<String, Any>): Observable<CommonResp<UserEntity>>

    /**
     * 购买vip
     */
    @FormUrlEncoded
    @POST("App402/User/getVipPay")
    fun getVipPay(@Field("entrance") entrance: String, @Field("buy_city_id") buyCityId: String): Observable<CommonResp<VipMemberEntity>>

    /**
     * 获取支付列表
     */
    @POST("App402/Pay/getPayChannel")
    fun getPayChannel(): Observable<CommonResp<PayChannelEntity>>

    /**
     * 更新Jpush的关系用户关系
     */
    @POST("User/resetJpushDevice")
    fun resetJpushDevice(@QueryMap params: Map<String, Any>):Observable<CommonResp<String>>

    /**
     * 获取积分記錄
     */
    @POST("App402/User/getWalletPointsRecord")
    fun getWalletPointsRecord(@QueryMap params: MutableMap<String,Any>):Observable<CommonResp<WalletRecordEntity>>



    /**
     * 获取登录校验相关链接
     */
    @POST("App402/Index/getVerifyUrl")
    fun getVerifyUrl():Observable<CommonResp<LoginVerifyEntity>>


    /**
     * Resolved against the configured base URL; the result is the raw body as a String, not
     * wrapped in CommonResp.
     */
    @GET("queryVerifyCode")
    fun queryVerifyCode(@Query("mobile") mobile:String?):Observable<String>


    /*
    * 获取协议内容
    * */
    @GET("http://mdev.housing.example/Protocolapi/index?product_type=3&protocol_type=3")
    fun getProtocol():Observable<String>

}
