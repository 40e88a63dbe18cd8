/*
 * Holds a list of payment channels, each with string fields and a selection flag.
 */
package com.gardevik.base.entity

class MulChannelEntity {
    var channel_list = mutableListOf<PayEntity>()

    class PayEntity {
        var id = ""
        var channel_name = ""
        var process_mode = ""
        var icon = ""
        var is_default = ""
        var is_check = false
    }

}
