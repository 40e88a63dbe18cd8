package com.gardevik.homemodule.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SignContractRuleBean

class SignContractRuleAdapter(data: List<SignContractRuleBean>?) :
    BaseQuickAdapter<SignContractRuleBean, BaseViewHolder>(R.layout.item_sign_contract_rule, data) {

    /**
     * Each rule group builds a nested list of its items.
     */
    override fun convert(helper: BaseViewHolder?, item: SignContractRuleBean?) {
        helper?.setText(R.id.tvTitle, item?.title)
        val rvItem = helper?.getView<RecyclerView>(R.id.rvItem)
        // Vertical scrolling is disabled so the inner list lays out at full height inside the
        // outer list instead of scrolling on its own.
        val layout = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvItem?.layoutManager = layout
        // A new inner adapter is created on every bind; a null item list yields an empty inner
        // list.
        val itemAdapter = SignContractRuleItemAdapter(item?.items)
        rvItem?.adapter = itemAdapter
    }

}
