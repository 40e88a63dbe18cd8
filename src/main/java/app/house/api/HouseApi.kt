package app.house.api

import com.gardevik.base.entity.AreaDataEntity
import com.gardevik.base.entity.CareConditionsEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.entity.CallRecordEntity
import com.gardevik.trace.entity.CollectHouseEntity
import com.gardevik.trace.entity.FocusLocationDetailEntity
import com.gardevik.trace.entity.FocusLocationEntity
import com.gardevik.trace.entity.HouseListBean
import com.gardevik.trace.entity.ShareDataEntity

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Paths without a leading slash resolve against the base URL's path, while "/App402/..." paths
 * resolve from the host root, so the two forms can hit different URLs.
 */
@JvmSuppressWildcards
interface HouseApi {

/**
 *收藏房源列表接口
 * */
@GET("App402/House/collectHouseList")
fun collectHouseList(@QueryMap params: Map<String, Any>): Observable<CommonResp<CollectHouseEntity>>


/**
 * Form-encoded methods need at least one field; an empty params_map may fail when the request is
 * built.
 */
@FormUrlEncoded
@POST("App402/House/agencySignAppointment")
fun agencySignAppointment(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<String>>

/**
 * 拍房任务：头部（可兑换项、已提交数、规则、可接单区域）
 */
@GET("App402/Survey/getSurveyHead")
fun getSurveyHead(): Observable<CommonResp<com.gardevik.homemodule.bean.SurveyHeadDes?>>

/**
 * 拍房收益兑换（type：兑换项）
 */
@FormUrlEncoded
@POST("App402/Survey/exchange")
fun exchange(@FieldMap params_map: Map<String, String>): Observable<CommonResp<String?>>

/**
 * 待拍房源列表
 */
@GET("App402/Survey/surveyHouseList")
fun surveyHouseList(@QueryMap params: Map<String, Any>): Observable<CommonResp<com.gardevik.homemodule.bean.SurveyHouseListData>>

/**
 * 拍房任务列表（status 1 已抢任务，2 已提交任务）
 */
@GET("App402/Survey/surveyTaskList")
fun surveyTaskList(@QueryMap params: Map<String, Any>): Observable<CommonResp<com.gardevik.homemodule.bean.SurveyTaskListData>>

/**
 * 收益兑换记录，每页二十条
 */
@GET("App402/Survey/exchangeRecordList")
fun exchangeRecordList(@QueryMap params: Map<String, Any>): Observable<CommonResp<com.gardevik.homemodule.bean.ExchangeRecordList>>

/**
 * 删除小区信息
 */
@FormUrlEncoded
@POST("/App402/House/careConditionsDelete")
fun careConditionsDelete(@FieldMap params_map: Map<String, String>):  Observable<CommonResp<String>>?


/**
 * 通话记录列表接口
 * */
@GET("App402/House/callRecordList")
fun callRecordList(@QueryMap params: Map<String, Any>): Observable<CommonResp<CallRecordEntity>>

/**
 * 取消收藏接口
 * */
@GET("App402/House/cancelCollectHouse")
fun cancelCollectHouse(@QueryMap params: Map<String, Any>): Observable<CommonResp<String>>

/**
 * 房源预约列表
 */
@FormUrlEncoded
@POST("App402/House/myAppointmentHouseList")
fun myAppointmentHouseList(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<HouseListBean>>


/**
 * The same endpoint is also reached by postLandMobile as a form POST, so the server gets the
 * parameters as a query string here and as a body there.
 */
@GET("App402/House/getLandMobile")
fun getLandMobile(@QueryMap params: Map<String, Any>): Observable<CommonResp<ConnectMobileEntity>>


/**
 * Methods returning a nullable Observable still get a non-null one from Retrofit; the null check
 * only adds noise for callers.
 */
@FormUrlEncoded
@POST("App402/House/careConditionsList")
fun careConditionsList(@FieldMap params_map: Map<String, String>): Observable<CommonResp<FocusLocationEntity>>?

/**
 * 房动态留言接口
 */
@GET("App402/House/editHouseComment")
fun editHouseComment(@QueryMap params: Map<String, Any>): Observable<CommonResp<String?>>

/**
 * 地区列表接口
 */
@FormUrlEncoded
@POST("App401/Index/getAreaList.html")
fun getAreaList(@Field("city_id") cityId: String?): Observable<CommonResp<List<AreaDataEntity?>?>>

/**
 * 关注小区详情列表接口
 */
@FormUrlEncoded
@POST("App402/House/careConditionsHouseList")
fun careConditionsHouseList(@FieldMap params_map: Map<String, String>): Observable<CommonResp<FocusLocationDetailEntity>>?

/**
 * 房源列表接口
 */
@FormUrlEncoded
@POST("App402/House/getHouseList")
fun getHouseList(@FieldMap params_map: Map<String, String>):  Observable<CommonResp<HouseListBean>?>?

/**
 * 地铁列表接口
 */
@FormUrlEncoded
@POST("App401/Index/getSubwayList")
fun getSubwayList(@Field("city_id") cityId: String?): Observable<CommonResp<ArrayList<AreaDataEntity>?>>?


@FormUrlEncoded
@POST("App402/House/careConditions")
fun careConditions(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<CareConditionsEntity?>>?


@FormUrlEncoded
@POST("App402/House/getLandMobile")
fun postLandMobile(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<ConnectMobileEntity?>>?


/**
 * 下载文件
 */
@Streaming
@GET
fun downloadFile(@Url fileUrl: String?): Observable<ResponseBody>


/**
 * 获取分享ID
 */
@FormUrlEncoded
@POST("App402/Activity/getShareId")
fun getShareId(@Field("house_id") houseId: String): Observable<CommonResp<ShareDataEntity?>>

/**
 * 搜索信息，不带参数
 */
@POST("/App402/Index/searchInfo")
fun searchInfo():  Observable<CommonResp<String>>?

/**
 * 房源微信笔记：局部信息、小区名与图片、视频
 */
@FormUrlEncoded
@POST("App402/House/weixinNote")
fun getWeixinNote(@Field("house_id") houseId: String): Observable<CommonResp<com.gardevik.homemodule.bean.WeixinNoteBean>>?
}
