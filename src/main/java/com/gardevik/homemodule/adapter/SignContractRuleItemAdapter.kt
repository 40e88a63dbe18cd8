package com.gardevik.homemodule.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SignContractRuleItemBean

class SignContractRuleItemAdapter(data: List<SignContractRuleItemBean>?) :
    BaseQuickAdapter<SignContractRuleItemBean, BaseViewHolder>(R.layout.item_sign_contract_rule_item, data) {

    override fun convert(helper: BaseViewHolder?, item: SignContractRuleItemBean?) {
        // Numbering starts at 1 from the adapter position, e.g. position 0 shows "1".
        helper?.setText(R.id.tvNumber, (helper.bindingAdapterPosition + 1).toString())

        val tvItemContent = helper?.getView<TextView>(R.id.tvItemContent)
        // A colorInt of -1 means the default grey; any other value is used as a color resource id.
        if (item != null && item.colorInt == -1) {
            tvItemContent?.let {
                it.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }
        } else {
            tvItemContent?.let {
                // A null item reaches this branch and throws on the !!.
                it.setTextColor(ContextCompat.getColor(mContext, item!!.colorInt))
            }
        }
        if (item?.focusText != null) {
            // The focus text is drawn bold in dark grey at size 15 inside the content.
            RichTextHelper.createFromText(mContext, item.content)
                .addSegments(item.focusText!!, R.color.color_333333, 15, Typeface.DEFAULT_BOLD)
                .applyTo(tvItemContent)
        } else {
            tvItemContent?.text = item?.content
        }
        // replenish must hold at least two entries: index 0 is the question, index 1 the answer.
        if (item?.replenish != null) {
            helper?.setGone(R.id.llQA, true)
            helper?.setText(R.id.tvAsk, item.replenish!![0])
            helper?.setText(R.id.tvAnswer, item.replenish!![1])
        } else {
            helper?.setGone(R.id.llQA, false)
        }
    }
}
