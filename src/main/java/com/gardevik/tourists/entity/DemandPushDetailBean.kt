package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

data class DemandPushDetailBean(
    @SerializedName("rush_push") var rushPush: String?,
    @SerializedName("check_in_status") var checkInStatus: String?,
    @SerializedName("trip_type") var tripType: String?,//顾客旅游类型
    @SerializedName("push_user_mobile") var pushUserMobile: String?,
    var none_server_mobile_msg: String?,
    @SerializedName("connect_mobile") var connectMobile: String?,
    @SerializedName("push_user_name") var pushUserName: String?,//获客昵称
    @SerializedName("order_place_lon") var orderPlaceLon: String?,//下单地经度
    @SerializedName("order_place_lat") var orderPlaceLat: String?,//下单地纬度
    @SerializedName("user_mobile") var userMobile: String?,//手机号
    @SerializedName("push_id") var pushId: String?,//当前编号
    @SerializedName("user_id") var userId: String?,//用户编号
    @SerializedName("trip_time") var tripTime: String?,//出行时间
    var remark: String?,//备注
    @SerializedName("is_own_house") var isOwnHouse: String?,//是否自住
    @SerializedName("track_history") var trackHistory: String?,
    @SerializedName("clock_time") var clockTime: String?,//打卡时间
    @SerializedName("order_place_detail") var orderPlaceDetail: String?,//下单地详情
    @SerializedName("follow_content") var followContent: String?,//跟进内容
    @SerializedName("original_push_id") var originalPushId: String?,
    @SerializedName("is_urgent") var isUrgent: String?,//是否加急
    @SerializedName("opr_account") var oprAccount: String?,
    @SerializedName("close_task_tip") var closeTaskTip: String?,
    @SerializedName("verify_code_status") var verifyCodeStatus: String?,//是否需要验证码
    @SerializedName("location_url") var locationUrl: String?
)
