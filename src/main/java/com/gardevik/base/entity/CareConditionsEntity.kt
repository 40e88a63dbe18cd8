package com.gardevik.base.entity

class CareConditionsEntity {
    /**
     * Value kept as the string the server sends.
     */
    var is_alert: String? = ""
}
