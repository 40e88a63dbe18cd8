package com.gardevik.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R

class CustomerNumberHistoryAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_customer_number_history) {
    override fun convert(holder: BaseViewHolder?, item: String?) {
        // A null item leaves tvHistory showing the text of whatever row this holder displayed
        // before.
        if (holder != null && item != null) {
            holder.setText(R.id.tvHistory, item)
        }
    }

}
