package com.gardevik.user.entity

class AreaRankingEntity {
    var area_sort_list: List<AreaSortList>? = null
    var top_desc: List<TopDesc>? = null
    var area_name: String? = null
    var area_sort_no: String? = null

    /**
     * All scores and flags arrive as strings, so callers must parse them before comparing.
     */
    class AreaSortList(
        var id: String,
        var chugefang_user_id: String,
        var sort_score: String,
        var area_id: String,
        var is_self: String,
        var is_hot: String
    )

    class TopDesc(
        var title: String,
        var desc: String
    )
}
