package com.gardevik.tourists.entity

/**
 * Result of a bill payment request; both fields may be absent.
 */
class HouseShareProfitBillPayResp(
    val order_id: String?,
    val source: String?,
)
