/*
 * Binds each allotment type from its getters and keeps the selection inside the items themselves
 * as a selected text of "1" or "0". The item-click listener set in init rewrites every item so
 * only the tapped one is "1", then redraws. selectedInfo reads the same field back.
 */
package com.gardevik.tourists.adapter

import android.view.View
import app.profitrate.model.ProfitRateInfo
import app.ui.binding.ItemProfitRateBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R

/**
 * ProfitRateActivity's list of commission allotment types: one row a type, checked where the
 * server marks it selected ("1"); tapping a row makes it the only selected one.
 */
class ProfitRateAdapter : BaseQuickAdapter<ProfitRateInfo, BaseViewHolder>(R.layout.item_profit_rate) {

    /** The row the agent has chosen, or null. */
    val selectedInfo: ProfitRateInfo?
        get() = data.firstOrNull { it.getSelectedText() == "1" }

    init {
        // A tap marks the tapped row "1" and every other row "0", so afterwards selectedInfo finds
        // exactly that row. Before any tap, if the server marks several rows, selectedInfo returns
        // the first.
        setOnItemClickListener { _, _, position ->
            data.forEachIndexed { index, info -> info.setSelectedText(if (index == position) "1" else "0") }
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ProfitRateInfo) {
        val binding = ItemProfitRateBinding.bind(helper.itemView)
        binding.tvTitle.text = item.getTitleText()
        binding.tvDesc.text = item.getContentText()
        binding.tvTip.text = item.getHighlightText()
        binding.tvTag.text = item.getTagText()
        // The tag view hides when the tag text is empty.
        binding.tvTag.visibility = if (item.getTagText().isEmpty()) View.GONE else View.VISIBLE
        binding.ivPrimary.visibility = if (item.getRecommendedText() == "1") View.VISIBLE else View.GONE
        binding.checkBox.isChecked = item.getSelectedText() == "1"
    }
}
