package com.gardevik.homemodule.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import app.util2.ImageLoader

/**
 * Shows one image URL per cell. Null holders and null URLs are skipped, so the cell keeps whatever
 * it showed before.
 */
class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_house_comment_image) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (null != helper && null != item) {
            val ivImage: ImageView? = helper.getView(R.id.ivImage)
            ImageLoader.loadUrl(mContext, item, ivImage!!)
        }
    }

}
