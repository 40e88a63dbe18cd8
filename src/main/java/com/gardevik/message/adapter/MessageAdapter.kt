package com.gardevik.message.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.message.R
import com.gardevik.message.entity.ShopVisitRecordListEntity
import app.util2.ImageLoader

class MessageAdapter : BaseQuickAdapter<ShopVisitRecordListEntity.NewsItem, BaseViewHolder>(R.layout.item_message) {
    /**
     * item may be null, so every field is read null-safely; a missing time shows as an empty
     * string.
     */
    override fun convert(helper: BaseViewHolder, item: ShopVisitRecordListEntity.NewsItem?) {
        helper.setText(R.id.tv_name, item?.text)
            .setText(R.id.tv_time, item?.on_create?:"")
        // The red dot shows only when is_read is exactly "0"; null or any other value hides it.
        helper.setVisible(R.id.tv_red_dot, TextUtils.equals(item?.is_read, "0"))
        ImageLoader.loadUrl(mContext,item?.avatar, helper.getView<ImageView>(R.id.iv_avatar))
    }
}
