package com.gardevik.topic.entity

class MyTopicInfoBean {
    var mobile: String? = ""
    var portrait: String? = ""
    var post_num: String? = ""
    var c_num: String? = ""
    var v_num: String? = ""
    var call_num: String? = ""
    /**
     * Null until set; readers must handle a missing list.
     */
    var list: List<TopicInfoBean>? = null
    var reply_msg: List<ReplyMsg>? = null

    class ReplyMsg {
        var post_id: String? = ""
        var text: String? = ""
    }
}
