package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * The names given to SerializedName match the property names exactly.
 */
class DemandPushCityResp(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
)
