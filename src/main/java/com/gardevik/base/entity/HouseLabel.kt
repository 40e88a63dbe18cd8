package com.gardevik.base.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class  HouseLabel() : Parcelable, Serializable {
    var bg_color: String? = null
    var text_color: String? = null
    var text: String? = null
    var img_url: String? = null
    var stroke_color: String? = null

    /**
     * Fields are read in the same order writeToParcel writes them; reordering or adding a field on
     * one side only shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        bg_color = parcel.readString()
        text_color = parcel.readString()
        text = parcel.readString()
        img_url = parcel.readString()
        stroke_color = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg_color)
        parcel.writeString(text_color)
        parcel.writeString(text)
        parcel.writeString(img_url)
        parcel.writeString(stroke_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the platform can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<HouseLabel> {
        override fun createFromParcel(parcel: Parcel): HouseLabel {
            return HouseLabel(parcel)
        }

        override fun newArray(size: Int): Array<HouseLabel?> {
            return arrayOfNulls(size)
        }
    }
}
