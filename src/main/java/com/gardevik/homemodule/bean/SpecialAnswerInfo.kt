package com.gardevik.homemodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.homemodule.adapter.HouseQuestionMultiAdapter

data class SpecialAnswerInfo(
    var answer_type: String? = null,
    var user: User? = null,
    var answer: ArrayList<Answer> = arrayListOf(),
    var image: ArrayList<String> = arrayListOf(),
    // 自定义字段，是否展示超长文字的控制pic
    var isExpand: Boolean = false
) : MultiItemEntity {

    /**
     * Always reports the special-answer view type, so the adapter renders every instance with that
     * layout.
     */
    override fun getItemType(): Int {

        return HouseQuestionMultiAdapter.commentType
    }
}
