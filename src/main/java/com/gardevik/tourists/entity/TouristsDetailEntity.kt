package com.gardevik.tourists.entity

/**
 * Every field defaults to an empty string, so a missing key reads as "" and not null. Emptiness
 * checks must test for blank text.
 */
class TouristsDetailEntity {
    var record_id: String = ""
    var rent_user_id: String = ""
    var remark: String = ""
    var remark_label: String = ""
    var remark_label_text: String = ""
    var is_connect: String = ""
    var clue_type: String = ""
    var on_create: String = ""
    var mobile: String = ""
    var head_portrait: String = ""
    var area_name: String = ""
    var district_name: String = ""
    var month_rent: String = ""
    var subdistrict_name: String = ""
    var full_area_info: String = ""
    /**
     * Defaults to an empty mutable list, so iterating never fails on a missing key.
     */
    var call_list: List<String> = mutableListOf()
}
