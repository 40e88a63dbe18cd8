package com.gardevik.tourists.entity

/**
 * All three fields start null until they are filled in.
 */
class CluePageInfoBean {
    var auth_page: String? = null
    var is_partner: String? = null
    var show_text: String? = null
}
