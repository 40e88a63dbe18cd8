package com.gardevik.topic.entity

/**
 * 话题列表筛选
 */
data class TopicFilterBean(
    var type: String = "",// day week month ""
    var isCheck: Boolean = false,
    var text: String = "",
)
