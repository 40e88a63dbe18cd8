package com.gardevik.message.entity

class ShopVisitRecordListEntity {
    var list: MutableList<NewsItem> = mutableListOf()

    class NewsItem {

        // Every field defaults to an empty string, so a missing value reads as "" rather than
        // null.
        var open_id = ""

        var record_id = ""

        var type = ""

        var nickname = ""
        var avatar = ""
        var text = "" // 消息文案

        var on_create = ""
        var is_read = ""
        var link_url = ""

    }
}
