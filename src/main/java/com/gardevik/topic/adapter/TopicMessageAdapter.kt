package com.gardevik.topic.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.topic.R
import com.gardevik.topic.entity.TopicMessageResultBean

/**
 * Rows for topic messages. The extra comment line is shown only when the item has one.
 */
class TopicMessageAdapter : BaseQuickAdapter<TopicMessageResultBean.Message, BaseViewHolder>(R.layout.item_topic_message) {
    override fun convert(helper: BaseViewHolder?, item: TopicMessageResultBean.Message?) {
        if (helper == null || item == null) {
            return
        }
        val ivAvatar = helper.getView<SimpleDraweeView>(R.id.ivAvatar)
        ivAvatar.setImageURI(item.portrait)
        helper.setText(R.id.tvTitle, item.content)
        helper.setText(R.id.tvDesc, item.text)
        // In this adapter, setGone's second argument means "visible". True shows the view and
        // false hides it as GONE, so a null or empty comment takes no space.
        if (!TextUtils.isEmpty(item.comment)) {
            helper.setGone(R.id.tvContent, true)
            helper.setText(R.id.tvContent, item.comment)
        } else {
            helper.setGone(R.id.tvContent, false)
        }
        helper.setText(R.id.tvTime, item.time)
    }
}
