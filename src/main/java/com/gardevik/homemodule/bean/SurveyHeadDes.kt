/*
 * Gathers survey header data: a Description, rule text, send counts, exchange options, Area
 * entries and send_house_url.
 */
package com.gardevik.homemodule.bean

class SurveyHeadDes {
    var description: Description? = null
    var rule_str: String? = null
    var survey_send_number: String? = null
    var exchange_list: List<ExchangeList>? = null
    var area: List<Area>? = null
    var send_house_url: String? = null
    var survey_send_number_cash: String? = null
}
