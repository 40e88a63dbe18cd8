package com.map.common.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.Sub

@StabilityInferred(parameters = 0)
class SelItemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_filter_sel_item) {

    /**
     * Only Sub and Area items are bound; any other type leaves the recycled row's text unchanged.
     * Taps on tv_sel reach the adapter's child click listener.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is Sub) {
            helper.setText(R.id.tv_sel, item.name + " ×")
                .addOnClickListener(R.id.tv_sel)
        } else if (item is Area) {
            helper.setText(R.id.tv_sel, item.name + " ×")
                .addOnClickListener(R.id.tv_sel)
        }
    }
}
