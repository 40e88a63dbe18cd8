package com.gardevik.tourists.entity

/**
 * Holds one title and content pair shown inside a coupon entry.
 */
data class MyCouponSubInfo(val title: String, val content: String)
