/*
 * Binds each tip's title and content into its row and numbers the row by its adapter position.
 */
package com.gardevik.tourists.adapter

import app.ui.binding.InquiryHouseDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.InquiryHouseTipsItemInfo

/**
 * InquiryHouseDialog's list of tips, numbered from 1, each with its title and content.
 */
class InquiryHouseDialogAdapter :
    BaseQuickAdapter<InquiryHouseTipsItemInfo, BaseViewHolder>(R.layout.item_inquiry_house_dialog) {

    override fun convert(helper: BaseViewHolder, item: InquiryHouseTipsItemInfo) {
        val binding = InquiryHouseDialogBinding.bind(helper.itemView)
        // layoutPosition is 0-based, so the first tip shows 1. The number comes from the row's
        // position, not from the item.
        binding.tvNumber.text = (helper.layoutPosition + 1).toString()
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
    }
}
