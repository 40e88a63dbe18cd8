package com.gardevik.topic.entity

class PublishSuccessBean {
    /**
     * Empty string until the response fills it in.
     */
    var post_id: String? = ""
}
