package com.gardevik.tourists.entity

/**
 * Status and remark default to empty strings, so readers need no null check, while detail and
 * shoot_count stay nullable.
 */
class ClueResultBean {
    var detail: ClueInfo? = null
    var shoot_count: String? = null
    var apply_status: String = ""
    var apply_remark: String = ""
}
