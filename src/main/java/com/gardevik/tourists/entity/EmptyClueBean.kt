package com.gardevik.tourists.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.tourists.adapter.GrabCustomerAdapter

class EmptyClueBean(var area_msg: String?) : MultiItemEntity {
    /**
     * Reports the adapter's empty item type, so the adapter draws this bean as its empty-area row.
     */
    override fun getItemType(): Int
        = GrabCustomerAdapter.TYPE_EMPTY_CLUE
}
