package com.gardevik.base.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.R
import com.gardevik.base.entity.PayChannelEntity
import app.util2.ImageLoader

/**
 * @Description:支付选择适配器
 */
class PayChannelAdapter : BaseQuickAdapter<PayChannelEntity.PayEntity, BaseViewHolder>(R.layout.item_pay_channel) {

    override fun convert(helper: BaseViewHolder, item: PayChannelEntity.PayEntity) {
        // A click on the whole row is reported through the adapter's child-click listener for
        // rl_parent, not through item clicks.
        helper.setText(R.id.tv_pay_way, item.channel_name)?.addOnClickListener(R.id.rl_parent)
        val icon = helper.getView<View>(R.id.iv_icon) as ImageView
        ImageLoader.loadUrl(mContext, item.icon, icon)
        val imageChannel = helper.getView<ImageView>(R.id.iv_pay_channel)
        // Background is set in both branches so a recycled row never keeps the other row's check
        // mark.
        if (item.is_check) {
            imageChannel.setBackgroundResource(R.mipmap.ic_red_checked)
        } else {
            imageChannel.setBackgroundResource(R.mipmap.ic_gray_uncheck)
        }
    }
}
