/*
 * Holds one evaluation-list response: a single UserInfor for the person being rated and a list of
 * Eval rows. Every field is a nullable String that defaults to null, so scores, counts and ratings
 * arrive as text and each consumer must null-check and convert or format them itself.
 */
package com.gardevik.user.entity

import java.util.ArrayList

class EvalListEntity {
    var user_info: UserInfor? = null
    var eval_list: ArrayList<Eval>? = null

    class UserInfor(
        var head_portrait: String? = null,
        var user_id: String? = null,
        var real_user_id: String? = null,
        var nickname: String? = null,
        var real_name: String? = null,
        var position: String? = null,
        var self_desc: String? = null,
        var agency_user_id: String? = null,
        var work_years: String? = null,
        var area_info: String? = null,
        var eval_score: String? = null,
        var service_cnt: String? = null,
        var demand_cnt: String? = null,
        var eval_cnt: String? = null,
        var good_eval_cnt: String? = null
    )


    class Eval(
        var nickname: String? = null,
        var head_portrait: String? = null,
        var create_date: String? = null,
        var eval_title: String? = null,
        var eval_content: String? = null,
        var house_good_ratio: String? = null,
        var service_attitude: String? = null
    )
}
