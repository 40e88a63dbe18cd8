package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * url may be null even when the request succeeds.
 */
class SignUrlResp (
    @SerializedName("url")
    val url: String?
)
