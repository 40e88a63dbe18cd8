package com.gardevik.trace.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.trace.adapter.CollectHouseAdapter

/**
 * Carries no data and only marks the list slot that shows the clear-records item.
 */
class CollectClearRecordEntity(): MultiItemEntity {


    override fun getItemType(): Int
        = CollectHouseAdapter.clearItemType
}
