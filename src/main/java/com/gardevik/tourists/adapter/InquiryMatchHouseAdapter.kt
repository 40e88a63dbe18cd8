/*
 * Binds one matched house per row: its title, a description line, the monthly rent and the main
 * image. Both buttons are registered for the adapter's item-child click listener.
 */
package com.gardevik.tourists.adapter

import app.util2.ImageLoader
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.InquiryMatchHouseInfo

/**
 * InquiryMatchHouseFragment's houses matched to the agent's needs, each with its contact-landlord
 * and recommend-to-customer buttons.
 */
class InquiryMatchHouseAdapter : BaseQuickAdapter<InquiryMatchHouseInfo, BaseViewHolder>(R.layout.item_inquiry_match_house) {

    override fun convert(helper: BaseViewHolder, item: InquiryMatchHouseInfo) {
        // Null description parts are dropped before joining, e.g. a null area gives "hire way |
        // house desc" with no empty segment between them.
        helper.setText(R.id.tv_title, item.house_title)
            .setText(R.id.tv_desc, listOfNotNull(item.hire_way_desc, item.house_area_desc, item.house_desc).joinToString(" | "))
            .setText(R.id.tv_house_price, item.month_rent)
            .addOnClickListener(R.id.tvContactLandlord)
            .addOnClickListener(R.id.tvSendWechat)
        val image = helper.getView<ImageView>(R.id.iv_house_image)
        ImageLoader.loadUrl(image.context, item.house_main_image, image)
    }
}
