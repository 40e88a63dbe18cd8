package com.gardevik.tourists.entity

/**
 * Both fields default to an empty string, not null, until assigned; is_purchased holds "0" or "1".
 */
class ClueBase {
    /**
     * "on_rob_push" -> "on_rob_push"
     * 抢单转化推送" -> "on_call_push"
     * 通话结束后问答推荐弹窗" -> "on_list_dialog"
     * 需求列表入口" -> "on_list_entry"
     */
    var on_rob_push = ""

    /**
     * 0点击抢单，未抢到; 1点击推荐列表后抢到抢单
     */
    var is_purchased = ""
}
