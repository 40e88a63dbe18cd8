package com.gardevik.homemodule.bean

/**
 * Fields are read-only and nullable, so callers must check both before using the order.
 */
class HouseShareProfitBillPayResp(

    val order_id: String?,
    val source: String?


)
