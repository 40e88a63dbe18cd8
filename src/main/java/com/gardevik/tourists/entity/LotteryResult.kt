package com.gardevik.tourists.entity

/**
 * The amount stays a String, so it is shown as received and never parsed here.
 */
data class LotteryResult(
    val amount: String
)
