package com.gardevik.homemodule.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import app.util2.ImageLoader

class QuestionImageAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_house_question_image) {
    /**
     * Null holder or URL leaves the image untouched, so a recycled view may still show an earlier
     * picture.
     */
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            ImageLoader.loadUrl(mContext, item, helper.getView<ImageView>(R.id.ivImage))
        }
    }
}
