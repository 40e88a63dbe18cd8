package com.gardevik.homemodule.bean

/**
 * Every field is a String; only create_day has a default, so it may be omitted while all others
 * are required.
 */
data class HouseFaqListInfo(
    val task_id: String,
    val house_id: String,
    val title: String,
    val is_rent: String,
    val is_jump: String,
    val answer: String,
    val create_day: String = "",
)
