package com.gardevik.trace.entity

/**
 * <pre>
 * 描　　述: 收藏房源实体类
 * </pre>
 */
class CollectHouseEntity {
    /**
     * Nullable, so callers must treat null the same as an empty list.
     */
    var collect_list: List<HouseResBean>? = mutableListOf()

}
