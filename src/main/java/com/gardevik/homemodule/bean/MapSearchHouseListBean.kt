package com.gardevik.homemodule.bean

import com.gardevik.base.entity.ShareInfo

/**
 * All lists start null rather than empty, so callers must null-check before iterating.
 */
class MapSearchHouseListBean {

    var banner: MutableList<ShareInfo>? = null

    var houseList: MutableList<HouseResBean>? = null

    /**
     * Count arrives as a string and needs parsing before any arithmetic.
     */
    var house_list_cnt: String? = null

    var search_id: String? = null

    var rec_desc: String? = null

    var list: MutableList<HouseResBean>? = null

    var recsubdesc: String? = null

    /**
     * Coordinates are strings and need conversion before map use.
     */
    var lat: String? = null

    var lon: String? = null

    var rec_list: MutableList<HouseResBean>? = null

    var sublist: MutableList<HouseResBean>? = null

    var recsublist: MutableList<HouseResBean>? = null

}
