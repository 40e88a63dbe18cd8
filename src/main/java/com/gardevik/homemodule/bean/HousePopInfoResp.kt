package com.gardevik.homemodule.bean

/**
 * All fields are nullable; a missing count comes back as null, not zero.
 */
class HousePopInfoResp(
        val last_share_profit_cnt: Int?,
        val pop_title: String?,
        val pop_text: String?,
        val special_text: String?,
        val pay_text: String?
) {

}
