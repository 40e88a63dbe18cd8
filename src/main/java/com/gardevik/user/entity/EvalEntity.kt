package com.gardevik.user.entity

/**
 * Both fields start null. Readers must handle a response that has no user block or no evaluation
 * list.
 */
class EvalEntity {
    var user_info: UserInfor? = null
    var eval_list: ArrayList<Eval>? = null
    /**
     * Scores and counts are held as strings. Parse them before doing arithmetic or comparisons.
     */
    class UserInfor(
        var head_portrait: String? = null,
        var user_id: String? = null,
        var real_user_id: String? = null,
        var nickname: String? = null,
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
    /**
     * All fields are nullable and default to null, so any of them may be missing from a given
     * evaluation.
     */
    class Eval(var nickname: String? = null, var head_portrait: String? = null,
               var create_date: String? = null, var eval_title: String? = null, var eval_content: String? = null){
    }
}
