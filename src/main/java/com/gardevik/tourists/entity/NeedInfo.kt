package com.gardevik.tourists.entity

/**
 * Every field is a nullable var defaulting to null, so a missing key or absent value leaves null
 * and readers must null-check.
 */
data class NeedInfo(
        var need_id: String? = null,
        var title: String? = null,
        var subdistrict_id: String? = null,
        var subdistrict_name: String? = null,
        var month_rent: String? = null,
        var hire_way: String? = null,
        var rent_type: String? = null,
        var rent_rebate: String? = null,
        var area_info: String? = null,
        var nickname: String? = null,
        var avatarUrl: String? = null,

        var is_send_house: String? = null,
        var im_uid: String? = null
)
