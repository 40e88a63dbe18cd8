package com.gardevik.homemodule.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.homemodule.bean.PayChannelBean
import app.util2.ImageLoader

class SignPayChannelAdapter : BaseQuickAdapter<PayChannelBean, BaseViewHolder>(R.layout.item_pay_channel) {

    override fun convert(helper: BaseViewHolder?, item: PayChannelBean?) {
        helper?.setText(R.id.tv_pay_way, item?.channel_name)?.addOnClickListener(R.id.rl_parent)
        // The cast throws when the holder is null, so binding assumes a non-null holder.
        val iv_icon = helper?.getView<ImageView>(R.id.iv_icon) as ImageView
        ImageLoader.loadUrl(mContext, item?.icon, iv_icon)
        val ivPayChannel: ImageView = helper.getView(R.id.iv_pay_channel)
        // A null item shows as unchecked.
        if (item != null && item.is_check) {
            ivPayChannel.setBackgroundResource(R.mipmap.ic_red_checked)
        } else {
            ivPayChannel.setBackgroundResource(R.mipmap.ic_gray_uncheck)
        }
    }
}
