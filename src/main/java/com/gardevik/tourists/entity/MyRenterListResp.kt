package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson response model. Fields marked nullable may be absent in the JSON. The two
 * commission_allot_type fields are non-null in Kotlin, but Gson does not enforce that, so a
 * missing key still yields null at runtime.
 */
data class MyRenterListResp(
    @SerializedName("list")
    val list: List<Item>?,
    @SerializedName("tip")
    val tip: String?,
    @SerializedName("we_chat_module_url")
    val weChatModuleUrl: String?,
    @SerializedName("top_img_url")
    val topImgUrl: String?,
    @SerializedName("residue_day")
    val residueDay: String?,
    @SerializedName("vip_house_info")
    val vipHouseInfo: VipHouseInfo?,
    @SerializedName("exchange_rule")
    val exchangeRule: List<ExchangeRule>?,
    @SerializedName("wallet_info")
    val walletInfo: WalletInfo?,
    val commission_allot_type: String,
    val commission_allot_type_name: String
) {
    data class VipHouseInfo(
        @SerializedName("vip_house_cnt")
        val vip_house_cnt: String?,
        @SerializedName("vip_house_cnt_trans_days")
        val vip_house_cnt_trans_days: String?
    )

    /**
     * Flags and counts such as hasValid, isDeal and state arrive as strings, so callers compare
     * text rather than booleans. The property hasValid maps the JSON key "has_vaild" exactly as
     * spelled.
     */
    data class Item(
        @SerializedName("content")
        val content: List<String>?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("user_mobile")
        val userMobile: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("user_id")
        val userId: String?,
        @SerializedName("ten_user_id")
        val tenUserId: String?,
        @SerializedName("search_text")
        val searchText: String?,
        @SerializedName("has_vaild")
        val hasValid: String?,
        @SerializedName("trip_state_color")
        val tripStateColor: String?,
        @SerializedName("is_deal")
        val isDeal: String?,
        @SerializedName("is_deal_color")
        val isDealColor: String?
    )

    data class ExchangeRule(
        val title: String?,
        val content: String?,
        val title_color_string: List<String>?,
        val content_color_string: List<String>?
    )

    data class WalletInfo(
        @SerializedName("wallet_balance")
        val walletBalance: String?,
        val url: String?
    )
}
