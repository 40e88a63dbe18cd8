package com.gardevik.tourists.entity

/**
 * All fields default to null, so readers must handle any field being absent.
 */
class ClueInfo {


    var cust_id: String? = null
    var create_time: String? = null
    var remark: String? = null
    /**
     * Holds a code string, 1 pending check-in or 2 checked in; other values have no meaning here.
     */
    var clue_flag: String? = null//1待入住，2已入住
    var bhc_title: String? = null
    var latest_checkin_time: String? = null//最近一次入住日期
    var month_amount: String? = null
    var month_amount_hundred: String? = null
    var detail_address: String? = null
    var work_address: String? = null
    var nearby_subway_station_id: String? = null//附近地铁
    var go_to_work_time: String? = null
    var head_img: String? = null
    var customer_user_id: String? = null
    var allot_count: String? = null
    var allot_type: String? = null//1：美团进线，2：房屋预约，3：扫码进线，4参与维护
    var on_update: String? = null
    var area_name: String? = null
    var hire_way: String? = null//0整租，1合租，2床位
    var area_id: String? = null//紧急预约需要
    var bedroom: String? = null //紧急预约需要
    /**
     * Multiple codes are comma-joined in one string; special_list holds them as separate entries.
     */
    var special: String? = null//紧急预约需要    1自拍、2真实、3低价、4精致，多个用逗号分隔
    var special_list: List<String>? = null
}
