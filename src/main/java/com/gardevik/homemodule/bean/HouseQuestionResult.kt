package com.gardevik.homemodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Element type must be a MultiItemEntity so the list can feed a multi-type adapter directly; every
 * field may be null.
 */
data class HouseQuestionResult<T : MultiItemEntity> (
    var subdistrict_name: String? = null,

    var total_num: String? = null,

    var list: List<T>? = null

)
