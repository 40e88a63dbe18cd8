package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Properties are camelCase while the JSON keys stay snake_case through the annotations.
 */
data class PushApplyResultBean(
    @SerializedName("city_name")
    var cityName: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("area_name")
    var areaName: String?
)
