package app.api

import com.gardevik.base.entity.AppCheckHostResp
import com.gardevik.base.entity.CheckShowPopupResp
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.ImBtnCallbackEntity
import com.gardevik.base.entity.ImGroupBaseInfoResp
import com.gardevik.base.entity.OtherDetail
import com.gardevik.base.entity.ServerUserResp
import com.gardevik.base.entity.ShowWorkWxQrCodeResp
import com.gardevik.base.entity.StartUpResp
import com.gardevik.base.entity.UploadInitDataResp
import com.gardevik.base.entity.GardevikWxInfo

import app.filter.model.FilterAllData

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * 启动初始化
     */
    @GET("App402/Index/getStartUp")
    fun getStartUp(): Single<CommonResp<StartUpResp>>

    /**
     * 获取Host
     */
    @GET("app_config/appCheckHost.json")
    fun getAppCheckHost(): Observable<AppCheckHostResp>

    /**
     * 按 URL 获取筛选数据
     */
    @GET
    fun fetchUrl(@Url url: String?): Single<FilterAllData>

    /**
     * 图片上传 -- 获取平台配置数据
     */
    @GET("App402/Index/getObjectStorageConfig")
    fun getObjectStorageConfig(): Single<CommonResp<UploadInitDataResp>>

    /**
     * 支付宝 -- 获取签名
     */
    @GET("App402/UserAccount/getAliSign")
    fun getAliSign(): Observable<CommonResp<String>>

    /**
     * 支付宝 -- 绑定
     */
    @GET("App402/UserAccount/bindAlipay")
    fun bindAlipay(
        @Query("auth_code") code: String
    ): Observable<CommonResp<String>>

    /**
     * 支付宝 -- 解绑
     */
    @GET("App402/UserAccount/unBindAlipay")
    fun unBindAlipay(): Observable<CommonResp<String>>

    /**
     * Unlike the others, this declares a nullable return type.
     */
    @POST("App402/User/resetJpushDevice")
    fun resetJpushDevice(): Observable<CommonResp<String>>?

    /**
     * IM 按钮点击上报
     * @param targetUserId 目标用户IM ID
     * @param btnType 按钮类型
     * @param imReturnInfo 回传参数
     */
    @FormUrlEncoded
    @POST("App402/New/imBtnCallback")
    fun postImBtnCallback(
        @Field("to_im_uid") targetUserId: String,
        @Field("btn_type") btnType: String?,
        @Field("im_return_info") imReturnInfo: String?
    ): Single<CommonResp<ImBtnCallbackEntity>>

    /**
     * Sends the user id as a form field named id.
     */
    @FormUrlEncoded
    @POST("App402/User/getOtherDetail")
    fun getOtherDetail(
        @Field("id") userId: String
    ): Observable<CommonResp<OtherDetail>>

    /**
     * 下载文件
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String?): Observable<ResponseBody>

    /**
     * 获取企业微信二维码
     */
    @POST("App402/HouseLook/showWorkWxQrCode")
    fun getWorkWxQrCode(): Observable<CommonResp<ShowWorkWxQrCodeResp>>

    /**
     * 检查是否显示弹窗
     */
    @POST("App402/Trip/checkShowPopup")
    fun checkShowPopup(): Observable<CommonResp<CheckShowPopupResp>>

    /**
     * 群聊基础信息
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/getImGroupBaseInfo")
    fun getImGroupBaseInfo(@Field("im_group_id") imGroupId: String): Observable<CommonResp<ImGroupBaseInfoResp>>

    /**
     * 获取服务人
     */
    @FormUrlEncoded
    @POST("App402/Index/getServerUser")
    fun getServerUser(@Field("entrance") entrance: Int): Observable<CommonResp<ServerUserResp>>

    /**
     * 获取微信相关信息
     */
    @POST("App402/Zuhaodian/getXiejuWxInfo")
    fun getGardevikWxInfo(): Observable<CommonResp<GardevikWxInfo>>?

    /**
     * 自动发送IM消息
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/autoSendImMsg")
    fun autoSendImMsg(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>
}
