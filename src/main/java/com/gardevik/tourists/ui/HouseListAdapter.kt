package com.gardevik.tourists.ui

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MatchHouseInfo
import app.util2.ImageLoader
import app.util2.StringUtil

/**
 * Binds each matched house to one list row, showing name, rent and an optional review or listing
 * status.
 */
class HouseListAdapter : BaseQuickAdapter<MatchHouseInfo, BaseViewHolder>(R.layout.recycle_item_clues_settle_house_list) {

    override fun convert(holder: BaseViewHolder, house: MatchHouseInfo) {
        val image = house.house_main_image
        // Image load is skipped when the URL is empty, and the row's image (or a load still
        // running for an earlier house) is cleared instead.
        if (StringUtil.isNotEmpty(image)) {
            val ivHouseImage = holder.getView<RoundedImageView>(R.id.iv_house_image)
            ImageLoader.loadUrl(mContext, image, ivHouseImage)
        } else {
            Glide.with(mContext).clear(holder.getView<RoundedImageView>(R.id.iv_house_image))
            holder.setImageDrawable(R.id.iv_house_image, null)
        }

        holder.setText(R.id.tv_title, house.subdistrict_name)
        holder.setText(R.id.tv_house_price, house.month_rent)
        // An empty status hides the label; a status outside "0" to "4"
        // shows the label with its previous text.
        if (!TextUtils.isEmpty(house.status)) {
            holder.setVisible(R.id.tv_is_examine, true)
            when (house.status) {
                "0" -> holder.setText(R.id.tv_is_examine, "待审核")
                "1" -> holder.setText(R.id.tv_is_examine, "审核不通过")
                "2" -> holder.setText(R.id.tv_is_examine, "审核通过")
                "3" -> holder.setText(R.id.tv_is_examine, "房源上架")
                "4" -> holder.setText(R.id.tv_is_examine, "房源下架")
            }
        } else {
            holder.setGone(R.id.tv_is_examine, false)
        }
    }

}
