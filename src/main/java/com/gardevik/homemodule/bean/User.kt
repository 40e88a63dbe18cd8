package com.gardevik.homemodule.bean

/**
 * All fields are nullable and default to null, so display code needs fallbacks.
 */
data class User(
    var nick_name: String? = null,
    var reply_time: String? = null,
    var head_portrait: String? = null
)
