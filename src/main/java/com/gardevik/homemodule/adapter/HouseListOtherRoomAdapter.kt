package com.gardevik.homemodule.adapter

import app.util2.ImageLoader
import app.util2.StringUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseResBean

/**
 * Description: 其他房源adapter
 */
class HouseListOtherRoomAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(
    R.layout.item_house_list_other_room) {
    override fun convert(holder: BaseViewHolder, house: HouseResBean) {
        // The main image is loaded only when its URL is non-empty. Otherwise the view gets back
        // its layout placeholder.
        if (StringUtil.isNotEmpty(house.house_main_image)){
            ImageLoader.loadUrl(mContext,house.house_main_image,holder.getView<RoundedImageView>(R.id.iv_house_image))
        } else {
            holder.setImageResource(R.id.iv_house_image, R.mipmap.loadingpic)
        }
        //房源信息
        holder.setText(R.id.tv_title,house.house_title)
        holder.setText(R.id.tv_house_desc,house.house_desc)
        //价格
        holder.setText(R.id.tv_price,house.month_rent)
        // The area line is hidden when the address description is null or empty, so no blank row
        // is left behind.
        holder.setText(R.id.tv_area,house.house_address_desc).setGone(R.id.tv_area,house.house_address_desc.isNullOrEmpty())
    }
}
