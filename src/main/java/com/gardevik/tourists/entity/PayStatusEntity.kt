package com.gardevik.tourists.entity

/**
 * Defaults to an empty string until a status is assigned.
 */
class PayStatusEntity {
    var pay_status: String = ""
}
