package com.gardevik.homemodule.bean

/**
 * Every field is required, and contents is a mutable ArrayList of Contents rather than a read-only
 * List.
 */
data class HouseFaqVip(
    val status: String,
    val title: String,
    val star_problem_tips: String,
    val contents: ArrayList<Contents>,
)
