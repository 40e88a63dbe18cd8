package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

class TripHouseListResp(
    @SerializedName(
        value = "house_list",
        alternate = ["list"]
    )
    val houseList: List<HouseResBean>?
)
