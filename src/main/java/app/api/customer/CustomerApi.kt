package app.api.customer

import com.gardevik.base.entity.CommonResp

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CustomerApi {

    /**
     * Takes no parameters and returns the group id wrapped in CommonResp as a string.
     */
    @GET("App402/Index/getCustomerGroupId")
    fun getCustomerGroupId(): Observable<CommonResp<String>>

    /**
     * 下载流
     */
    @Streaming
    @GET
    fun downloadStream(@Url url: String): Observable<ResponseBody>
}
