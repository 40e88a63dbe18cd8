package com.gardevik.tourists.entity

/**
 * Response body for the sold list. Every field is nullable, so a missing key yields null rather
 * than a parse failure; callers treat a null list as empty.
 */
class HasSellListResp(
        val list: List<Item>?,
        val top_msg_list: List<String>?,
        val account_balance: String?
) {
    /**
     * One sold entry. Amounts such as price and renter_budget stay strings, so any arithmetic
     * needs an explicit parse. The fields with null defaults can be left out when an Item is built
     * in code, and ext_list reuses SellListResp.ItemExt rather than a type of its own.
     */
    data class Item(
            val push_id: String?,
            val status: String?,
            //租客入住时间
            val trip_time: String?,
            val order_place: String?,
            val contact_user_id: String?,
            //位置
            val location: String?,
            val house_num: String?,
            val price: String?,
            val area_name: String?,
            val status_str: String?,
            val user_mobile: String?,
            val connect_mobile: String?,
            val check_in_status: String?,
            val hide_user_mobile: String?,
            val comment: String?,
            val refund_audit: String?,
            val agent_help_sign: String?,
            val agent_close_type: String?,
            val ext_list: List<SellListResp.ItemExt>?,
            /** 租客退房违约金 */
            val renter_break_promise_refund_str: String? = null,
            /** 预选房源名称 */
            val pre_alternate_title: String? = null,
            /** 预选房源id */
            val pre_alternate_id: String? = null,
            /** 问客描述 */
            val status_describe: String? = null,
            /** 看房人数 */
            val view_house_person_num: String? = null,
            /** 租客期望租金 */
            val renter_budget: String? = null,
            /** 预计可赚 */
            val will_earn_commission: String? = null,
            /** 房源定位描述 */
            val house_position:String?=null,
            /** 归集物业费 */
            val collect_fee_str: String? = null
    )
}
