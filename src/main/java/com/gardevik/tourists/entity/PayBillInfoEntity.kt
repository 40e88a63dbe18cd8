package com.gardevik.tourists.entity

class PayBillInfoEntity {
    /**
     * Only this nested object may be null; the string fields start as empty strings.
     */
    var ext_info: ExtInfo? = null
    var bill_id: String = ""
    var channel_id: String = ""
    var coupon_id: String = ""
    var process_mode: String = ""

    class ExtInfo {
        var clue_mean_type: String = ""
        var source: String = ""
    }
}
