package com.gardevik.tourists.entity

/**
 * content is null until set.
 */
class SearchHistory {

    var content: String? = null
}
