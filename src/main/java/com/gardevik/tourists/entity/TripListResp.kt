package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson response body for a trip list. Every field is nullable because Gson fills fields by
 * reflection and sets nothing for keys absent from the JSON, so a missing key arrives as null even
 * where Kotlin would forbid it.
 */
data class TripListResp(
    @SerializedName("demand_list")
    val demandList: List<Demand>?,
    @SerializedName("tip")
    val tip: String?,
    @SerializedName("top_img_url")
    val topImgUrl: String?,
) {
    /**
     * One entry of demand_list. Numbers, times and states all arrive as strings, so parse before
     * comparing or summing. The var fields can be changed in place after parsing, which lets a
     * displayed row be updated without a new response.
     */
    data class Demand(
        @SerializedName("agent_cfm")
        var agentCfm: String?,
        @SerializedName("hide_user_mobile")
        val hideUserMobile: String?,
        @SerializedName("house_count")
        val houseCount: String?,
        @SerializedName("month_amount")
        val monthAmount: String?,
        @SerializedName("nick_name")
        val nickName: String?,
        @SerializedName("order_place")
        val orderPlace: String?,
        @SerializedName("push_id")
        val pushId: String?,
        @SerializedName("renter_user_id")
        val renterUserId: String?,
        @SerializedName("search_area")
        val searchArea: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("trip_time")
        val tripTime: String?,
        @SerializedName("user_mobile")
        val userMobile: String?,
        @SerializedName("status_str")
        var statusStr: String?,
        @SerializedName("close_reason")
        var closeReason: String?,
        @SerializedName("demand_state")
        var demandState: String?,
        @SerializedName("contract_id")
        var contractId: String?,
        @SerializedName("contract_price")
        var contractPrice: String?,
        @SerializedName("contract_create")
        var contractCreate: String?,
        @SerializedName("ten_user_id")
        val tenUserId: String?,
        @SerializedName("contract_status")
        val contractStatus: String?,
        @SerializedName("my_rent_profit")
        val myRentProfit: String?,
        @SerializedName("renter_add_time")
        val renterAddTime: String?,
        @SerializedName("close_time")
        val closeTime: String?,
        @SerializedName("user_add_work_weixin_id")
        val userAddWorkWeixinId: String?,
        @SerializedName("flow_check_status")
        val flowCheckStatus:String?,
    )
}
