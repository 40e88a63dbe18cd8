package com.gardevik.homemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R

/**
 * Shows each string as plain text in tvContent. A null item is passed straight to setText.
 */
class MatchDemandDialogAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_demand) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.tvContent, item)
    }
}
