package com.gardevik.topic.entity

class TopicCallBean {
    /**
     * Null means no number has been received.
     */
    var mobile
            : String? = null
}
