package com.gardevik.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ReceiveClueBean

class ReceiveClueAdapter:BaseQuickAdapter<ReceiveClueBean.ReceiveClue, BaseViewHolder>(R.layout.item_receive_clue) {
    override fun convert(holder: BaseViewHolder?, clue: ReceiveClueBean.ReceiveClue?) {
        // Any pay_status other than "1", including null, shows as unpaid; null fields are printed
        // as "null".
        holder?.setText(R.id.tv_pay_status,if("1"==clue?.pay_status)"已支付" else "未支付")
                ?.setText(R.id.tv_pay_date,"支付时间："+clue?.pay_time)
                ?.setText(R.id.tv_pay_count,"支付金额："+clue?.pay_amount)
                ?.setText(R.id.tv_pay_progress,"线索进度："+clue?.pay_stage)
    }
}
