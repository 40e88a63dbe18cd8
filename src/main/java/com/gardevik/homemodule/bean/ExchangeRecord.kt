/*
 * Holds one exchange record's text fields, each starting as an empty string rather than null.
 */
package com.gardevik.homemodule.bean

class ExchangeRecord {
    var title: String? = ""
    var desc: String? = ""
    var exchange_time: String? = ""
    var memo: String? = ""
    var check_status_desc: String? = ""
    var is_show_jump_withdrawal: String? = ""
}
