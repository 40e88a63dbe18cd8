package com.gardevik.topic.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 列表无数据时特殊样式
 */
class TopicEmptyBean : MultiItemEntity {

    /**
     * Always reports item type 1, so a multi-type adapter can pick the empty-list layout for this
     * bean.
     */
    override fun getItemType(): Int {
        return 1
    }
}
