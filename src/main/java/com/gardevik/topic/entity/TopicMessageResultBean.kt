package com.gardevik.topic.entity

class TopicMessageResultBean {
    /**
     * Holds the last message id for the next page request; null before any page is loaded.
     */
    var last_id: String? = null
    var list: List<Message>? = null

    class Message {
        var post_id: String? = ""
        var content: String? = ""
        var mobile: String? = ""
        var portrait: String? = ""
        var text: String? = ""
        var time: String? = ""
        var comment: String? = ""
    }
}
