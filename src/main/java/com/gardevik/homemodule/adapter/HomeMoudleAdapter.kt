/*
 * Fills each home entry cell from its sub-module: the icon comes from image_url and the caption
 * from title. Both are set afresh on every bind, so a recycled cell never keeps an old entry's
 * picture or text.
 */
package com.gardevik.homemodule.adapter

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HomeDataEntity

/**
 * The home page's entry grid: each sub-module's icon with its text under it.
 */
class HomeMoudleAdapter : BaseQuickAdapter<HomeDataEntity.SubModule, BaseViewHolder>(R.layout.item_home_moudle) {

    override fun convert(helper: BaseViewHolder, item: HomeDataEntity.SubModule) {
        ImageLoader.loadUrl(mContext, item.image_url, helper.getView<ImageView>(R.id.ivMoudleIcon))
        helper.setText(R.id.tvMoudleName, item.title)
    }
}
