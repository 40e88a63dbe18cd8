package com.gardevik.message.entity

class NewListEntity {
    var no_read_cnt = ""

    /**
     * Starts empty, not null, so readers can iterate it before any items are assigned.
     */
    var new_list: MutableList<NewItem> = mutableListOf()

    var user_area_ids = ""

    class NewItem {

        var user_push_id = ""

        var share_record_id = ""

        var type = ""

        var on_create = ""

        var is_read = ""

        var nickname = ""
        var avatarUrl = ""
        var message = "" // 消息文案

        var link_url = ""
    }
}
