package app.topic.api

import com.gardevik.base.entity.CommonResp
import com.gardevik.topic.entity.MyTopicInfoBean
import com.gardevik.topic.entity.PublishSuccessBean
import com.gardevik.topic.entity.SetUserInfoResp
import com.gardevik.topic.entity.TopicCallBean
import com.gardevik.topic.entity.TopicDetailInfoBean
import com.gardevik.topic.entity.TopicMessageResultBean
import com.gardevik.topic.entity.TopicResultInfo

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every call posts form-encoded fields, so values in each map are sent as strings, and nothing is
 * sent until the returned Observable is subscribed.
 */
@JvmSuppressWildcards
interface TopicApi {

    /**
     * Both the emitted CommonResp and its payload may be null, so callers must check each before
     * reading fields.
     */
    @FormUrlEncoded
    @POST("App402/Post/setUserInfo")
    fun setUserInfo(@FieldMap params: Map<String, Any>): Observable<CommonResp<SetUserInfoResp>>

    /**
     * 发表评论
     * */
    @FormUrlEncoded
    @POST("App402/Post/comment")
    fun postComment(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<String?>>

    /**
     * Keys in params_map become form field names exactly as given, with no renaming.
     */
    @FormUrlEncoded
    @POST("App402/Post/postCall")
    fun postCall(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<TopicCallBean?>>


    /**
     * 评论列表
     * */
    @FormUrlEncoded
    @POST("App402/Post/commentList")
    fun commentList(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<TopicMessageResultBean?>>

    /**
     *发表帖子
     */
    @FormUrlEncoded
    @POST("App402/Post/publicPost")
    fun publicPost(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<PublishSuccessBean?>>

    //帖子详情
    @FormUrlEncoded
    @POST("App402/Post/detail")
    fun postDetail(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<TopicDetailInfoBean?>>

    //点赞
    @FormUrlEncoded
    @POST("App402/Post/likePost")
    fun likePost(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<String?>>

    //我的帖子
    @FormUrlEncoded
    @POST("App402/Post/myPost")
    fun myPost(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<MyTopicInfoBean?>>

    //删除评论
    @FormUrlEncoded
    @POST("App402/Post/delComment")
    fun deleteComment(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<String?>>

    //帖子列表
    @FormUrlEncoded
    @POST("App402/Post/postList")
    fun postList(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<TopicResultInfo?>>

    //删除帖子
    @FormUrlEncoded
    @POST("App402/Post/delPost")
    fun deletePost(@FieldMap params_map: Map<String, Any>): Observable<CommonResp<String?>>
}
