package com.gardevik.tourists.adapter

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ShopBrowserRecordEntity

class HouseBrowserRecordAdapter :
    BaseQuickAdapter<ShopBrowserRecordEntity.HouseBean, BaseViewHolder>(R.layout.item_house_browser_record) {
    override fun convert(helper: BaseViewHolder, item: ShopBrowserRecordEntity.HouseBean) {
        val ivHouseImage = helper.getView<ImageView>(R.id.ivHouseImage)
        ImageLoader.loadUrl(mContext, item.house_main_image, ivHouseImage)
        // Titles join hire way and community name with a space, e.g. "整租 某小区"; a null part prints
        // as "null".
        helper.setText(R.id.tvTitle, item.hire_way_name + " " + item.subdistrict_name)
            .setText(R.id.tvHousePrice, item.month_rent)
            .setText(R.id.tvLocation, item.area_text)
            .setText(R.id.tvHouseDesc, item.hire_way_name + "|" + item.area_text)
            .setText(R.id.tvPublishInfo, item.create_time + "  第一次浏览此房源")
    }
}
