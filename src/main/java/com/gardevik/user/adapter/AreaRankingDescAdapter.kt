package com.gardevik.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.gardevik.user.entity.AreaRankingEntity

class AreaRankingDescAdapter : BaseQuickAdapter<AreaRankingEntity.TopDesc, BaseViewHolder>(R.layout.item_area_ranking_desc) {
    /**
     * Null items are skipped, so their row keeps whatever text the layout already holds.
     */
    override fun convert(helper: BaseViewHolder?, item: AreaRankingEntity.TopDesc?) {
        if (item == null) return

        helper?.setText(R.id.tvTipsHead, item.title)
        helper?.setText(R.id.tvTipsBody, item.desc)
    }
}
