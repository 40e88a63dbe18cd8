package com.gardevik.homemodule.bean

class PayChannelBean {

    /**
     * Fields default to empty strings, yet remain nullable if parsing supplies null.
     */
    var id: String? = ""

    var channel_name: String? = ""

    var ban_system: String? = ""

    var limit_version: String? = ""

    var off_version: String? = ""

    var valid_version: String? = ""

    var nickname: String? = ""

    var memo: String? = ""

    var process_mode: String? = ""

    var valid_status: String? = ""

    var create_time: String? = ""

    var modify_time: String? = ""

    var icon: String? = ""

    var able_auto_refund: String? = ""

    var recommend: String? = ""

    var by_sort: String? = ""

    var third_pay_code: String? = ""

    var channel_supplier: String? = ""

    /**
     * Defaults to false; holds selection state alongside the parsed fields.
     */
    var is_check: Boolean = false
}
