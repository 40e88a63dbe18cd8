package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

data class PushLookListBean(
    var list: List<Look>?
) {
    /**
     * One scheduled viewing; status, isSign and other codes stay strings, so comparisons must use
     * the exact server text.
     */
    data class Look(
        @SerializedName(value = "push_id") var pushId: String?,
        var status: String?,
        @SerializedName("trip_time") var tripTime: String?,
        @SerializedName("order_place") var orderPlace: String?,
        @SerializedName("detail_address") var detailAddress: String?,
        @SerializedName(value = "contact_user_id") var contactUserId: String?,
        var id: String?,
        @SerializedName("user_mobile") var userMobile: String?,
        @SerializedName("hide_user_mobile") var hideUserMobile: String?,
        @SerializedName("house_ids_str") var houseIdsStr: String?,
        @SerializedName("status_str") var statusStr: String?,
        @SerializedName("is_sign") var isSign: String?,
    )

}
