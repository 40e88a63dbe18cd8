package com.gardevik.homemodule.bean

class SearchSubdistrictInfo {

    /**
     * The list is null, not empty, when no value is present.
     */
    var list: List<SubdistrictInfo>? = null
}
