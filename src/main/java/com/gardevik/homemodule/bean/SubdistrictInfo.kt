package com.gardevik.homemodule.bean

class SubdistrictInfo {
    var subdistrict_id: String? = null
    var subdistrict_name: String? = null
    var address: String? = null
    var business: String? = null
    /**
     * Coordinates are kept as strings, so parse them before doing any numeric use.
     */
    var slat: String? = null
    var slon: String? = null
    var template_id: String? = null
}
