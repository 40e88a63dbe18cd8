package com.gardevik.base.entity

import android.os.Parcel
import android.os.Parcelable

class CityEntity() : Parcelable {
    var city_id: String? = ""
    var city_name: String? = ""
    var city_code: String? = ""
    var city_lon: String? = ""
    var city_lat: String? = ""

    /**
     * Fields must be read in the same order writeToParcel writes them; changing one order without
     * the other shifts every value.
     */
    constructor(parcel: Parcel) : this() {
        city_id = parcel.readString()
        city_name = parcel.readString()
        city_code = parcel.readString()
        city_lon = parcel.readString()
        city_lat = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city_id)
        dest.writeString(city_name)
        dest.writeString(city_code)
        dest.writeString(city_lon)
        dest.writeString(city_lat)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<CityEntity> {
        override fun createFromParcel(parcel: Parcel): CityEntity {
            return CityEntity(parcel)
        }

        override fun newArray(size: Int): Array<CityEntity?> {
            return arrayOfNulls(size)
        }
    }
}
