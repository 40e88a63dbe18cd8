package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Property names match the serialized keys, so renaming a property keeps its JSON key.
 */
class PayDetailResp(
    @SerializedName("title")
    val title: String,
    @SerializedName("amount")
    val amount: String
)
