package com.gardevik.tourists.entity

/**
 * Fields bind by name, so renaming them breaks deserialization.
 */
data class DiscountInfo(val demand_push_buy_discount_id:String,val desc: String)
