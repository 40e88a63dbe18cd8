package com.gardevik.topic.entity

/**
 * Both defaults make a no-argument instance an image entry with no path yet.
 */
data class PublishItemBean(
    // 0 - 按钮 1 - 图片
    var type: Int = 1,
    // 图片路径
    var path: String? = null
)
