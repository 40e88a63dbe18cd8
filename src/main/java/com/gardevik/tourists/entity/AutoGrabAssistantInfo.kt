package com.gardevik.tourists.entity

/**
 * The body properties are not constructor parameters, so they stay out of equals, hashCode, copy
 * and toString.
 */
data class AutoGrabAssistantInfo(
    val id: String,
    val title: String,
    val able_del: String,
    val content_list:List<AutoGrabAssistantSubInfo>?

) {
    var count = 0
    var startPrice = ""
    var endPrice = ""
    var startTime = ""
    var endTime = ""
}
