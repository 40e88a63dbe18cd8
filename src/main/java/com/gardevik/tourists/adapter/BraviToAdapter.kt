package com.gardevik.tourists.adapter

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ShopClueEntity

class BraviToAdapter :
    BaseQuickAdapter<ShopClueEntity.ClueInfo, BaseViewHolder>(R.layout.item_shop_clue) {

    /**
     * Binds one visitor clue row and registers clicks on the copy, invoices and viewed-houses
     * views; those clicks are handled by the item child click listener.
     */
    override fun convert(helper: BaseViewHolder, item: ShopClueEntity.ClueInfo) {
        val imageView = helper.getView<ImageView>(R.id.ivHeadPortrait)
        ImageLoader.loadHeaderUrl(mContext, item.avatar, imageView)
        helper.setText(R.id.tvTitle, item.nickname)
            .setText(R.id.tvDate, item.create_time)
            .setText(R.id.tvNumVisit, "7天内累计访问" + item.user_visit_cnt_7 + "次")
            .setText(R.id.tvCheckHouse, "共查看" + item.user_house_cnt + "套房源")
            .addOnClickListener(R.id.tvCopy)
            .addOnClickListener(R.id.tvHouseInvoices)
            .addOnClickListener(R.id.tvCheckHouse)
    }
}
