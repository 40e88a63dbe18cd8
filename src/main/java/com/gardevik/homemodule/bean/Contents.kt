package com.gardevik.homemodule.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Uses the older kotlinx.android.parcel Parcelize, unlike DoTask in this package.
 */
@Parcelize
class Contents(val content : String?, var atts: ArrayList<String>): Parcelable {

}
