package com.gardevik.tourists.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from this constructor, so every field here, including
 * house_list, is written to and restored from the parcel; all are nullable and default to null.
 */
@Parcelize
data class InquiryHouseInfo(
        var need_id : String ?= null,
        var subdistrict_id : String ?= null,
        var subdistrict_name : String ?= null,
        var month_rent : String ?= null,
        var hire_way : String ?= null,
        var rent_type : String ?= null,
        var rent_rebate : String ?= null,
        var area_info : String ?= null,
        var house_list:MutableList<InquiryHouseItem>?=null
): Parcelable
