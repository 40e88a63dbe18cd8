/*
 * Holds one area entry with ids, a name, lon and lat as strings, a checked flag and a nullable sub
 * list of further Area objects, so areas can nest as a tree. Equality and hashing both depend on
 * id alone.
 */
package com.gardevik.homemodule.bean

import android.text.TextUtils

class Area {
    var id: String? = null
    var city_id: String? = null
    var checked = false
    var name: String? = null
    var lon = "" //经度
    var lat = "" //纬度
    var leftName = ""

    var fid: String? = null
    var fname: String? = null
    var level: String? = null
    var sub: List<Area>? = null

    constructor() {}

    constructor(
        id: String?,
        city_id: String?,
        fid: String?,
        name: String?,
        level: String?,
        checked: Boolean,
        lon: String,
        lat: String
    ) {
        this.id = id
        this.city_id = city_id
        this.fid = fid
        this.name = name
        this.level = level
        this.checked = checked
        this.lon = lon
        this.lat = lat
    }

    /**
     * Compares by id only, so a checked and an unchecked copy of the same area are equal; any
     * non-Area argument falls to Any.equals.
     */
    override fun equals(o: Any?): Boolean {
        if (o is Area) {
            return TextUtils.equals(id, o.id)
        }
        return super.equals(o)
    }

    /**
     * Hashes the id string when present, matching equals for non-null ids.
     */
    override fun hashCode(): Int {
        val currentId = id
        return if (currentId != null) currentId.hashCode() else super.hashCode()
    }
}
