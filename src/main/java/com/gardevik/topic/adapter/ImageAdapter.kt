package com.gardevik.topic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.topic.R
import app.util2.ImageLoader

/**
 * Each item is an image URL shown in one grid cell.
 */
class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_topic_image) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // Null holders or URLs are skipped, leaving the cell's previous image.
        if (helper == null || item == null) return
        ImageLoader.loadUrl(mContext, item, helper.getView<ImageView>(R.id.ivImage))
    }
}
