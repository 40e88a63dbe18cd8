package com.gardevik.tourists.ui

import android.widget.TextView

import app.util2.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushHouseBean

class PushHouseListAdapter : BaseQuickAdapter<PushHouseBean, BaseViewHolder>(R.layout.item_push_house_list) {
    override fun convert(helper: BaseViewHolder?, bean: PushHouseBean?) {

        val context = mContext
        ImageLoader.loadUrl(context, bean!!.houseMainImage, helper!!.getView(R.id.ivCover))
        helper.setText(R.id.tvTitle, bean.sName)
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        // Only the trailing unit character is shrunk to size 11, so the price number stays at the
        // default size.
        RichTextHelper.createFromText(context, "￥${bean.monthRent}")
                .appendText("元")
                .setTextSizeSp(11)
                .applyTo(tvPrice)
        helper.setText(R.id.tvAddress, bean.sAddress)
        helper.setText(R.id.tvDesc, bean.houseInfoConcatTwo)
        // Registers tvDetail so that its taps reach the activity's item-child click listener.
        helper.addOnClickListener(R.id.tvDetail)

    }
}
