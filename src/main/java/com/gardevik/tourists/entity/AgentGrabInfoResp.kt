package com.gardevik.tourists.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AgentGrabInfoResp(
    @SerializedName("agency_idcard")
    var agencyIdcard: String?,
    @SerializedName("alert_rule")
    val alertRule: AlertRule?,
    @SerializedName("has_approve")
    var hasApprove: String?,
    @SerializedName("sign_status")
    var signStatus: String?,
    @SerializedName("is_test_pass")
    var isTestPass: String?,
    @SerializedName("test_pass_url")
    val testPassUrl: String?,
    @SerializedName("is_on_work")
    val isOnWork: String?
) : Parcelable {
    @Parcelize
    data class AlertRule(
        @SerializedName("content")
        val content: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("list")
        val list: List<Content>?,
        @SerializedName("title")
        val title: String?
    ) : Parcelable

    /**
     * Content is recursive: its content list holds more Content items, so the tree can nest to any
     * depth. Code that walks it must handle a null list at each level.
     */
    @Parcelize
    data class Content(
        @SerializedName("content")
        val content: List<Content>?,
        @SerializedName("is_color")
        val isColor: String?,
        @SerializedName("tip")
        val tip: String?
    ) : Parcelable
}
