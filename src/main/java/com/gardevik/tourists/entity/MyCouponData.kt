package com.gardevik.tourists.entity

/**
 * Counts and amounts arrive as strings, so callers must parse them before doing arithmetic.
 */
data class MyCouponData(val list: List<MyCouponInfo>, val left_lottery_times: String, val highest_winning_amount: String)
