package com.gardevik.tourists.entity

/**
 * List itself may be null when the response omits it.
 */
class OpenPackageRecordResp(
        val list: List<Item>?
) {

    /**
     * All fields are nullable strings, including times and flags, so callers must handle null and
     * parse any numbers or status codes themselves.
     */
    class Item(
            val house_id: String?,
            val month_rent: String?,
            val sub_name: String?,
            val open_time: String?,
            val headimg: String?,
            val nickname: String?,
            val record_id: String?,
            val call_time: String?,
            val is_connect: String?,
            val renter_user_id: String?,
            val send_time: String?,
            val info_status: String?,
            val appointment_time: String?,
            val order_on_create: String?
    )
}
