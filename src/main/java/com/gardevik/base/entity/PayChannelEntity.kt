package com.gardevik.base.entity

import java.util.ArrayList

class PayChannelEntity {
    /**
     * Starts as an empty list, so iterating before assignment yields nothing instead of failing.
     */
    var channel_list: List<PayEntity> = ArrayList()

    class PayEntity {
        var id = ""
        var channel_name = ""
        var process_mode = ""
        var icon = ""
        var is_check = false
        var is_default = ""
    }
}
