package com.gardevik.homemodule.bean

import java.util.ArrayList

/**
 * Answer defaults to an empty list, so a detail with no answers still iterates safely.
 */
data class QuestionDetailResult(var nick_name: String? = null,
                                var head_portrait: String? = null,
                                var subdistrict_id: String? = null,
                                var subdistrict_name: String? = null,
                                var content: String? = null,
                                var reply_number: String? = null,
                                var question_time: String? = null,
                                var answer: ArrayList<Answer> = arrayListOf())
