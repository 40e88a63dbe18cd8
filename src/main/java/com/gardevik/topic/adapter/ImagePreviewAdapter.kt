package com.gardevik.topic.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sobot.chat.widget.photoview.PhotoView
import com.gardevik.topic.R
import app.util2.ImageLoader
import app.util2.ScreenUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Full-screen pages of image URLs, one per item.
 */
class ImagePreviewAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_preview, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null || item == null) return
        val photoView = helper.getView<PhotoView>(R.id.pv_item)
        ImageLoader.loadUrl(mContext, item, photoView)
        // The same URL is fetched again as a bitmap only to read its real size; the displayed
        // image still comes from ImageLoader.
        Glide.with(mContext)
            .asBitmap()
            .load(item)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val wf = resource.width.toFloat()
                    val hf = resource.height.toFloat()
                    //如果图片的高宽比 大于 屏幕的高宽比时，改变 ImageView 属性来使之适配屏幕尺寸
                    if (hf / wf > ScreenUtils.getScreenHeight(mContext).toFloat() / ScreenUtils.getScreenWidth(mContext)) {
                        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                }
            })
    }

}
