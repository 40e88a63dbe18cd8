package com.gardevik.homemodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.homemodule.adapter.HouseQuestionMultiAdapter
import java.util.ArrayList

/**
 * Each question becomes one row of the multi-type adapter, and answer starts empty so it is never
 * null.
 */
data class QuestionBean(var question_id: String? = null,
                        var content: String? = null,
                        var user_id: String? = null,
                        var reply_number: String? = null,
                        var question_time: String? = null,
                        var answer: ArrayList<Answer> = arrayListOf()) : MultiItemEntity {

    override fun getItemType(): Int {

        // The row type comes from the adapter, so these beans stay in step with the adapter's
        // layouts.
        return HouseQuestionMultiAdapter.questionType
    }
}
