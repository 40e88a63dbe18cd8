package com.gardevik.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.PercentWidthOfParentConstraintLayout
import com.gardevik.user.R
import com.gardevik.user.entity.VipMemberEntity

class VipPackageAdapter : BaseQuickAdapter<VipMemberEntity.PayInfo, BaseViewHolder>(R.layout.item_vip_merber) {

    override fun convert(helper: BaseViewHolder, item: VipMemberEntity.PayInfo) {
        val percentView = helper.getView<PercentWidthOfParentConstraintLayout>(R.id.percentView)
        // With three or fewer packages each card sets percent to 3f; with more the layout's own
        // value stays unchanged.
        if (mData.size <= 3) {
            percentView.percent = 3f
        }
        helper.getView<MediumBoldTextView>(R.id.tvMoney).let {
            // Amount text is built from the "¥amount" string with colour and size spans; an amount
            // of 30 starts from "¥30".
            RichTextHelper.createFromText(mContext, "¥${item.new_amount}")
                    .appendText(item.new_amount)
                    .setForegroundColorRes(R.color.red_ff3e33)
                    .appendText("¥")
                    .setTextSizeSp(13)
                    .setForegroundColorRes(R.color.red_ff3e33)
                    .applyTo(it)
        }
        if (item.selected == true) {
            helper.setBackgroundRes(R.id.clBg, R.drawable.bg_vip_sel)
        } else {
            helper.setBackgroundRes(R.id.clBg, R.drawable.bg_vip_nor)
        }
        helper.setText(R.id.tvTitle, "${item.vip_day}天会员")
                .setVisible(R.id.ivLabel, "1" == item.show_label)
                .setText(R.id.tvTip, item.active_desc)
                .setGone(R.id.tvTip, !item.active_desc.isNullOrEmpty())
    }

    /**
     * 获取选择的套餐
     */
    fun getSelectedItem() = if (data.size > 0) {
        // Gives the first selected package, or the first package if none is selected, or null on
        // an empty list.
        var entity: VipMemberEntity.PayInfo? = null
        data.forEach {
            if (entity == null && it.selected == true) {
                entity = it
                // Returns only from the lambda, so the loop keeps going; the null check keeps the
                // first match.
                return@forEach
            }
        }
        entity ?: data[0]
    } else {
        null
    }

    /**
     * 设置选择选择的套餐
     */
    fun setSelectedItem(payInfo: VipMemberEntity.PayInfo) {
        // Clears every other selection so only one package is marked selected.
        data.forEach {
            it.selected = false
        }
        payInfo.selected = true
        // Redraws the whole list so the old and new choices both update their backgrounds.
        notifyDataSetChanged()
    }
}
