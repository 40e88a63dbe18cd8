package com.gardevik.trace.entity

/**
 * @InterfaceName: 关注地点
 */
class FocusLocationDetailEntity {
    /**
     * Reuses the list item type, so detail and list share one shape.
     */
    var care_info: FocusLocationEntity.FocusLocationItemEntity? = null
    var house_list = mutableListOf<HouseResBean>()
    /**
     * Reported by the server as text and may differ from the size of house_list.
     */
    var house_count: String = ""//房源条数
}
