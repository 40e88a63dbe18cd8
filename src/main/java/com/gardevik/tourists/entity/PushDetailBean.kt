package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * 推荐詳情資料
 */
data class PushDetailBean(
    /**
     * 用戶頭像
     */
    @SerializedName("head_img")
    var headImg: String?,
    /**
     * 是否是自己推荐的
     */
    @SerializedName("is_own_push")
    var isOwnPush: String?,
    /**
     * 用戶名稱
     */
    @SerializedName("user_name")
    var userName: String?,
    /**
     * 用戶手機號
     */
    @SerializedName("user_mobile")
    var userMobile: String?,
    /**
     * 预计入住日期
     */
    @SerializedName("trip_time")
    var tripTime: String?,
    /**
     * 租住地區
     */
    @SerializedName("order_place")
    var orderPlace: String?,
    /**
     * 分享佣金
     */
    @SerializedName("share_rate")
    var shareRate: String?,
    /**
     * 推荐時間
     */
    @SerializedName("push_time")
    var pushTime: String?,
    /**
     * 是否已抢单
     */
    @SerializedName("is_grab")
    var isGrab: String?,
    /**
     * 備注
     */
    var remark: String?,
    /**
     * 是否能抢单
     */
    @SerializedName("able_grab")
    var ableGrab: String?,
    /**
     * 自营房源提示
     */
    @SerializedName("own_house_notice")
    var ownHouseNotice: String?,
    /**
     * 报名房源列表
     */
    @SerializedName("house_list")
    var houseList: List<PushHouseBean>?,
    /**
     * 推荐房源列表
     */
    @SerializedName("recommend_house_list")
    var recommendHouseList: List<PushHouseBean>?,
    /**
     * 经纪人分享佣金
     */
    @SerializedName("agent_share_rate")
    var agentShareRate: String?
)
