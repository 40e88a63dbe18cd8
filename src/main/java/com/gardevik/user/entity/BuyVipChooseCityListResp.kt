package com.gardevik.user.entity

import com.google.gson.annotations.SerializedName

class BuyVipChooseCityListResp(
    @SerializedName("list") val list: List<City>?,
) {
    /**
     * Both fields default to empty and may still be null from the JSON, so matching on cityId can
     * fail for every entry.
     */
    class City(
        @SerializedName("city_id") val cityId: String? = "",
        @SerializedName("name") val name: String? = "",
    )
}
