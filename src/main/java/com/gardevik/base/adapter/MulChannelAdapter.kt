/*
 * Binds each payment channel into the item_pay_channel row layout. It shows the channel name,
 * registers a child click on rl_parent, hides iv_icon and picks the checked or unchecked image
 * from the item's is_check flag.
 */
package com.gardevik.base.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.entity.MulChannelEntity

class MulChannelAdapter : BaseQuickAdapter<MulChannelEntity.PayEntity,BaseViewHolder>(R.layout.item_pay_channel) {

    public override fun convert(helper: BaseViewHolder, item: MulChannelEntity.PayEntity) {
        helper.setText(R.id.tv_pay_way,item.channel_name)
            ?.addOnClickListener(R.id.rl_parent)
        helper.getView<View>(R.id.iv_icon).let { it as ImageView }.visibility = View.GONE
        val ivPayChannel = helper.getView<ImageView>(R.id.iv_pay_channel)
        // Background is set in both branches so that a recycled row never keeps the previous
        // item's state.
        if (item.is_check) {
            ivPayChannel.setBackgroundResource(R.mipmap.ic_red_checked)
        } else {
            ivPayChannel.setBackgroundResource(R.mipmap.ic_gray_uncheck)
        }

    }
}
