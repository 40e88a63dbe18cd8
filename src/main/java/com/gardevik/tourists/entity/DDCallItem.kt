package com.gardevik.tourists.entity

/**
 * isChecked is a plain local flag, false by default.
 */
class DDCallItem {
    var dd_call_id: String = ""
    var area_name: String = ""
    var isChecked: Boolean = false
}
