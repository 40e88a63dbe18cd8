package com.gardevik.trace.entity

/**
 * @InterfaceName: 关注地点
 */
class FocusLocationEntity {
    var total: String? = null
    var care_list = mutableListOf<FocusLocationItemEntity>()

    class FocusLocationItemEntity {
        // Counts are strings and may be null, so parse them with care.
        var number: String? = null // 订阅房源数量
        var area_list = mutableListOf<FocusLocationAreaItemEntity>()
        var subway_list = mutableListOf<FocusLocationSubwayItemEntity>()
        // Price bounds are text, and "" means no bound was set.
        var start_price: String = ""
        var end_price: String = ""
        var house_type: String = ""
        var hire_way: String = ""
        var care_time: String = ""//更新时间
        var id: String = ""//关注地点ID

        // Read-only and nullable, so a missing share link shows up as null or "".
        val friend_share: String? = ""
        //抖音分享链接
        val douyin_share: String? = ""
    }

    class FocusLocationAreaItemEntity {
        var title: String = ""
        var area_id = ""
        var id = ""
    }

    class FocusLocationSubwayItemEntity {
        var title: String = ""
        var subway_id: String = ""
        var id: String = ""
    }
}
