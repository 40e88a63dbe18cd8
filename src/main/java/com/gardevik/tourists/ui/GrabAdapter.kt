/*
 * Binds each grab-push trip to a list row labelled with its position and trip time.
 */
package com.gardevik.tourists.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushListBean

class GrabAdapter : BaseQuickAdapter<PushListBean.GrabBean,
        BaseViewHolder>(
    R.layout.item_grab_push_list) {

    public override fun convert(helper: BaseViewHolder?, item: PushListBean.GrabBean?) {
        if (helper != null && item != null) {
            // bindingAdapterPosition is zero-based, so the first row's label is numbered 1.
            helper.setText(R.id.tvName, "行程${helper.bindingAdapterPosition + 1}:${item.tripTime}看房")
        }
    }
}
