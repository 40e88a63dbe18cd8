package com.gardevik.tourists.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isCheck has a default of false and is the only non-null field; because it sits in the
 * constructor, Parcelize carries it across parcels along with the nullable strings.
 */
@Parcelize
data class InquiryHouseItem(
        var house_id: String ?= null,
        var subdistrict_id: String ?= null,
        var subdistrict_name: String ?= null,
        var month_rent: String ?= null,
        var house_title: String ?= null,
        var hire_way_desc: String ?= null,
        var house_desc: String ?= null,
        var house_area_desc: String ?= null,
        var house_main_image: String ?= null,
        var rent_type: String ?= null,
        var isCheck:Boolean = false
): Parcelable
