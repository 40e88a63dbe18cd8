package com.gardevik.tourists.entity

/**
 * All fields are nullable because the response may omit them; only trip_time has a default, so it
 * may be left out when constructing.
 */
data class HasSellDetailResp(
    val push_user_mobile: String?,
    val push_user_name: String?,
    val user_mobile: String?,
    val hide_user_mobile: String?,
    val check_in_status: String?,
    val house_list: List<House>?,
    var pushId: String?,
    val connect_service: String?,
    val connect_mobile: String?,
    val trip_time: String? = null
) {

    class House(
        val house_id: String?,
        val sub_name: String?,
        val sub_address: String?,
        val month_rent: String?,
        val location: String?,
        val house_detail: String?,
        val house_main_image: String?,
        val daoke_fee_str: String?
    )

}
