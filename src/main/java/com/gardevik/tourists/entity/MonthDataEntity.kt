package com.gardevik.tourists.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable counts and money kept as Strings; each defaults to empty, but null is still allowed.
 */
@Parcelize
data class MonthDataEntity(
    val add_v_count:String? = "",
    val vaild_add_v_count:String? = "",
    val deal_count:String? = "",
    val deal_money:String? = ""
) : Parcelable
