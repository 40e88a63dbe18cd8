package com.gardevik.base.entity

/**
 * Fields default to empty strings, so a missing value never reads as null.
 */
data class WxInfo(
    var corp_id: String = "",
    var kf_url: String = ""
)
