package com.gardevik.topic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.topic.R
import com.gardevik.topic.entity.PublishItemBean
import app.util2.ImageLoader

/**
 * Publish-screen grid mixing an add tile with picked images.
 */
class TopicImageAdapter(data: MutableList<PublishItemBean>) : BaseQuickAdapter<PublishItemBean, BaseViewHolder>(R.layout.item_publish_image, data) {
    override fun convert(helper: BaseViewHolder?, item: PublishItemBean?) {
        if (helper == null || item == null) return
        // Type 1 is the add tile, showing only clAdd; type 2 is a chosen image with delete; other
        // types keep the recycled row's visibility.
        if (item.type == 1) {
            helper.setGone(R.id.cvImage, false)
            helper.setGone(R.id.ivDel, false)
            helper.setGone(R.id.clAdd, true)
        } else if (item.type == 2) {
            helper.setGone(R.id.cvImage, true)
            helper.setGone(R.id.ivDel, true)
            helper.setGone(R.id.clAdd, false)
            val ivCover = helper.getView<ImageView>(R.id.ivCover)
            ImageLoader.loadUrl(mContext, item.path, ivCover)
        }
        // Registered for every type so delete clicks reach the owner even where the button is
        // hidden.
        helper.addOnClickListener(R.id.ivDel)
    }
}
