package com.gardevik.tourists.entity

/**
 * Every field is non-null, so a response missing any field fails during parsing.
 */
data class MyCouponInfo(val status: String, val amount: String, val content_list: List<MyCouponSubInfo>)
