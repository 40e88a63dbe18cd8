package com.gardevik.tourists.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushLookListBean

class PushLookRecordAdapter : BaseQuickAdapter<PushLookListBean.Look, BaseViewHolder>(R.layout.item_push_look_record) {

    public override fun convert(helper: BaseViewHolder?, item: PushLookListBean.Look?) {
        // If either argument is null the row is left as it was.
        if (helper != null && item != null) {
            helper.setText(R.id.tvPushId, item.pushId)
            helper.setText(R.id.tvPushStatus, item.statusStr)
            helper.setText(R.id.tvPushTime, item.tripTime)
            helper.setText(R.id.tvPushAddress, item.orderPlace)
            helper.setText(R.id.tvPushHouse, item.houseIdsStr)
            helper.setText(R.id.tvPushPhone, item.hideUserMobile)

            // setGone(id, true) shows the view: only the string "1" shows the confirm button; any
            // other value, including null, hides it.
            if (item.isSign == "1") {
                helper.setGone(R.id.tvConfirm, true)
            } else {
                helper.setGone(R.id.tvConfirm, false)
            }

            // The click goes to the adapter's child-click listener, which tells rows apart by
            // position.
            helper.addOnClickListener(R.id.tvConfirm)
        }
    }
}
