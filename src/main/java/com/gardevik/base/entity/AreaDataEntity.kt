package com.gardevik.base.entity

import java.io.Serializable

class AreaDataEntity : Serializable {
    var id: String? = ""
    var city_id: String? = ""
    var fid: String? = ""
    var name: String? = ""
    var checked: Boolean? = false
    var lon: String? = ""
    var lat: String? = ""
    /**
     * sub holds child areas, so the tree nests; it starts empty, not null.
     */
    var sub: ArrayList<AreaDataEntity>? = ArrayList()
    var isAll: Boolean? = false

    constructor()

    /**
     * Only id and name are set; other fields keep their empty defaults.
     */
    constructor(id: String?, name: String?) {
        this.id = id
        this.name = name
    }
}
