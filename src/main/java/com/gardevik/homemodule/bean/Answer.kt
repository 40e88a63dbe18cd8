package com.gardevik.homemodule.bean

/**
 * All fields default, so a reply missing any key still builds; images starts empty, not null.
 */
data class Answer(
    var id: String?=null,
    var user_id: String?=null,//	用户id
    var reply_time: String?=null,//回复时间
    var nick_name: String?=null,//	昵称
    var head_portrait: String?=null,//	头像
    var title: String?=null,//	标题
    var content: String?=null,//	描述
    var images : ArrayList<String> = arrayListOf() //  图片
)
