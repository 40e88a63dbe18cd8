package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills orderId by reflection, so it can still end up null despite the non-null type.
 */
class ApplyAgentAreaResp(@SerializedName("order_id") val orderId: String)
