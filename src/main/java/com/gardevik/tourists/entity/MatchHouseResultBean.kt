package com.gardevik.tourists.entity

/**
 * total is a nullable String while shoot_count is an Int starting at 0; list stays null until set.
 */
class MatchHouseResultBean {
    var total:String? = null
    var shoot_count = 0
    var list : List<MatchHouseInfo>? =null
}
