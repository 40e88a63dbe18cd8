package com.gardevik.tourists.entity

/**
 * Both fields default to null, so an empty response still yields an object.
 */
data class MyNeedListInfo(
        var need_list : List<NeedInfo>? = null,
        var top_text : String? = null,
)
