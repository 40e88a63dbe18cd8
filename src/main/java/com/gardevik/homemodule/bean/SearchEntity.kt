package com.gardevik.homemodule.bean

import java.io.Serializable

/**
 * Serializable, so the element types of these lists must be serializable too.
 */
class SearchEntity : Serializable {
    var r: List<HouseSearchEntity> = arrayListOf()
    var rc: List<HouseSearchEntity> = arrayListOf()
    var search_type: List<Int> = arrayListOf()
}
