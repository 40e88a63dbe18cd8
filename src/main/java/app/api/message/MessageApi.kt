package app.api.message

import com.gardevik.base.entity.CommonResp
import com.gardevik.message.entity.NewListEntity
import com.gardevik.message.entity.ShopVisitRecordListEntity

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface MessageApi {

    @POST("App402/New/newList")
    fun getNewList(@QueryMap params: Map<String, Any>): Observable<CommonResp<NewListEntity>>

    @POST("App402/Shop/shopVisitRecord")
    fun getShopVisitRecordList(@QueryMap params: Map<String, Any>): Observable<CommonResp<ShopVisitRecordListEntity>>

    /**
     * Shares the loose Map<String, Any> shape, so keys are not checked before the request goes
     * out.
     */
    @POST("App402/Shop/readMessage")
    fun markMessageRead(@QueryMap params: Map<String, Any>): Observable<CommonResp<String>>

}
