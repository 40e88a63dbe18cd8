package com.gardevik.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.gardevik.user.entity.WalletRecordEntity

/**
 * Each row of points history shows the time, description and point change as returned.
 */
class IntegralDetailAdapter : BaseQuickAdapter<WalletRecordEntity.WalletRecord, BaseViewHolder>(R.layout.item_integral_detail) {
    override fun convert(helper: BaseViewHolder?, item: WalletRecordEntity.WalletRecord?) {
        if (item == null) return

        helper?.setText(R.id.tvTime, item.on_create)
        helper?.setText(R.id.tvContent, item.content)
        // wallet_points is shown as given, with no sign or number formatting added.
        helper?.setText(R.id.tvCount, item.wallet_points)
    }
}
