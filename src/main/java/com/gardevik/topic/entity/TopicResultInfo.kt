package com.gardevik.topic.entity

/**
 * Snake_case names match the response keys; renaming a property stops it from being filled.
 */
class TopicResultInfo {
    var list: List<TopicInfoBean>? = null
    var portrait: String? = ""

    // 未读消息数
    var msg_num: String? = ""
}
