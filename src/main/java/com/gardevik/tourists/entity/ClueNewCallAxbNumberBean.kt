package com.gardevik.tourists.entity

/**
 * mobile defaults to "" but may still be set to null.
 */
class ClueNewCallAxbNumberBean {
    var mobile: String? = ""
}
