package com.gardevik.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.gardevik.user.entity.VipUsageRecordEntity

class VipUsageRecordAdapter : BaseQuickAdapter<VipUsageRecordEntity.VipUsageRecord, BaseViewHolder>(R.layout.item_vip_usage_record) {

    override fun convert(helper: BaseViewHolder?, item: VipUsageRecordEntity.VipUsageRecord?) {
        // Null items still bind, leaving the text fields empty; clicks on the select-house text
        // reach the child-click listener.
        helper?.addOnClickListener(R.id.tvSelectHouse)

        helper?.setText(R.id.tvTime, item?.on_create)
        helper?.setText(R.id.tvSelectHouse, item?.change_text)
        helper?.setText(R.id.tvCount, item?.change_house_cnt)
    }
}
