package com.gardevik.tourists.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable through the Parcelize plugin, so it can travel in an Intent or Bundle; both fields
 * may be null.
 */
@Parcelize
data class LimitPopInfo(
    var content:String? = null,
    var module_url:String? = null,
) : Parcelable
