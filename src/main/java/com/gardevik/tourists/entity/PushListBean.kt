package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so grabData, though declared non-null, can still be null
 * when "grab_data" is missing from the response.
 */
data class PushListBean(
    var list: List<PushClueBean>?,
    @SerializedName(value = "count_data") var countData: CountBean?,
    @SerializedName(value = "grab_data") var grabData: List<GrabBean>,
) {
    /**
     * Every count field arrives as a string, so callers must parse numbers themselves and handle
     * null or empty values.
     */
    data class CountBean(
        @SerializedName(value = "look_amount") var lookAmount: String?,
        @SerializedName(value = "current_ranking") var currentRanking: String?,
        @SerializedName(value = "advance_grab_time") var advanceGrabTime: String?,
        @SerializedName(value = "sign_num") var signNum: String?,
        @SerializedName(value = "sign_money") var signMoney: String?
    )

    data class GrabBean(
        @SerializedName(value = "push_id") var pushId: String?,
        @SerializedName(value = "trip_time") var tripTime: String?,
    )

}
