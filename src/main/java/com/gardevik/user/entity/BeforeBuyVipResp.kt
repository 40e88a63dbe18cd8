package com.gardevik.user.entity

/**
 * origin_amount is required while every discount field may be null when no coupon applies.
 */
data class BeforeBuyVipResp(
    val discount_coupon_amount: String?,
    val discount_coupon_id: String?,
    val origin_amount: String,
    val discount_type: String?
)
