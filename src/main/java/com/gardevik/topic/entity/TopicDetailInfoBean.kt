package com.gardevik.topic.entity

class TopicDetailInfoBean {
    var post_id: String? = ""
    var mobile: String? = ""
    var portrait: String? = ""
    var post_type: String? = ""
    var post_type_name: String? = ""
    var area_name: String? = ""
    var content: String? = ""
    var time: String? = ""
    var images: List<String>? = null
    var c_num: String? = ""
    var l_num: String? = ""
    var is_like: String? = ""
    var cgf_reply: String? = null // 回复
    var comment: List<Comment>? = null //评论
    /**
     * Unlike the other counters this is an Int defaulting to 0, not a nullable string.
     */
    var v_num = 0//浏览数
    /**
     * Compared as text, so anything other than "1" hides the phone number.
     */
    var show_call: String? = ""//0是不显示，1是 显示 手机号

    class Comment {
        var id: String? = ""//评论id
        var portrait: String? = ""//评论者头像
        var mobile: String? = ""//评论者手机号
        var content: String? = ""//内容
        var time: String? = ""//时间
        var can_del: String? = ""//是否能删除
        var f_com_id: String? = ""//是否是子评论
        /**
         * Nested replies reuse Comment, so the tree can go any depth.
         */
        var reply: List<Comment>? = null

    }
}
