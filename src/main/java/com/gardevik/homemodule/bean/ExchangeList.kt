/*
 * Holds one exchange option: title, content, alert_notice and type, all nullable.
 */
package com.gardevik.homemodule.bean

class ExchangeList {
    var content: String? = null
    var title: String? = null
    var alert_notice: String? = null
    var type: String? = null
}
