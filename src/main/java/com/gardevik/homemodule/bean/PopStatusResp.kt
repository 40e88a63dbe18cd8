package com.gardevik.homemodule.bean

import com.google.gson.annotations.SerializedName

/**
 * Flags are nullable strings mapped by SerializedName, so Kotlin names can change without breaking
 * parsing.
 */
class PopStatusResp(

    @SerializedName("is_allow_add_online_service_pop")
    val isAllowAddOnlineServicePop: String?,

    @SerializedName("is_test_city")
    val isTestCity: String?

)
