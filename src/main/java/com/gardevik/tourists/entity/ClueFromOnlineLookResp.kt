package com.gardevik.tourists.entity

/**
 * Every field except area_sort is nullable, so only area_sort must be present; counts arrive as
 * strings, not numbers.
 */
class ClueFromOnlineLookResp(
        val today_call_cnt: String?,
        val today_miss_call_cnt: String?,
        val question_list: List<Question>?,
        val call_list: List<Call>?,
        val action_text: String?,
        val action_url: String?, // 更多问题action主动
        val service_cnt: String?,//本月服务客户数
        val eval_cnt: String?,//本月已评价
        val area_sort: AreaSort
) {

    class Question(
            val question: String?,
            val answer: String?,
            var action_text: String?,
            var action_url: String?
    )


    class Call(
            val renter_user_id: String?,
            val user_name: String?,
            val head_portrait: String?,
            val create_time: String?,
            val is_connect: String?,//是否接通，未接通显示未接,
            val house_id: String?,
            val subdistrict_name: String?,
            val month_rent_text: String?
    )


    /**
     * Its fields are non-null Strings, so a missing value in the payload can leave Kotlin's null
     * check bypassed by reflection-based parsers.
     */
    class AreaSort(
            var sort_no: String,
            var area_id: String,
            var is_hot: String,//是否热门
    )
}
