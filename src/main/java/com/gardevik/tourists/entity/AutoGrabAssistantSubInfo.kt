package com.gardevik.tourists.entity

/**
 * All three fields are non-null in Kotlin, but nothing shown rejects a null from parsed data.
 */
data class AutoGrabAssistantSubInfo(
    val content: String,
    val notice: String,
    val title: String
)
