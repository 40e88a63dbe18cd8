package com.gardevik.tourists.entity

/**
 * Every field is nullable, so a missing key leaves null; be_late_notice defaults to null when
 * absent.
 */
data class MapSellDetailResp(
    val trip_time: String?,
    val order_place: String?,
    val location: String?,
    val push_id: String?,
    val check_in_status: String?,
    val push_user_mobile: String?,
    val push_user_name: String?,
    val user_mobile: String?,
    val hide_user_mobile: String?, // 1隐藏公司电话 或 2隐藏手机号
    val be_late_notice: String? = null // 是否显示迟到免单"3"
)
