package com.gardevik.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ContractGenerationRecordResp

class RenterDealRecordAdapter :
    BaseQuickAdapter<ContractGenerationRecordResp.GenerationRecordInfo, BaseViewHolder>(R.layout.item_renter_deal_record) {
    override fun convert(holder: BaseViewHolder?, info: ContractGenerationRecordResp.GenerationRecordInfo?) {
        // Holder and item are nullable here, so the row is left unbound when either is missing.
        if (holder == null || info == null) {
            return
        }
        holder.setText(R.id.tvTitle, info.mobile)
        holder.setText(R.id.tvContent, "成交时间:${info.date_text}  区域:${info.area_name}  租金:${info.month_rent}")
    }

}
