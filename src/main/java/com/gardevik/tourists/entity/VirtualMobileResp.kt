package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson response holding one nullable connect_mobile value.
 */
class VirtualMobileResp(
    @SerializedName("connect_mobile") val connectMobile: String?
)
