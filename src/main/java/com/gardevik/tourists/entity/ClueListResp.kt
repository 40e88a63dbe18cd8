package com.gardevik.tourists.entity

import java.util.Date

class ClueListResp(val clue_list: List<Item>?) {


    class Item(
            val clue_id: String?,
            val text: String?,
            val nickname: String?,
            val head_portrait: String?,
            val create_time: String?,
            val last_time: String?,
            var lastTimeFlagDate: Date? = null,
            var im_group_id: String? = null,

            )
}
