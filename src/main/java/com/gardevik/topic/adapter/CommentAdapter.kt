package com.gardevik.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.topic.R
import com.gardevik.topic.entity.TopicDetailInfoBean

/**
 * Rows for the replies nested under one detail comment; a null list leaves the adapter empty.
 */
class CommentAdapter(data: MutableList<TopicDetailInfoBean.Comment>?) :
    BaseQuickAdapter<TopicDetailInfoBean.Comment, BaseViewHolder>(R.layout.item_comment, data) {
    override fun convert(helper: BaseViewHolder?, item: TopicDetailInfoBean.Comment?) {
        if (helper == null || item == null) return
        helper.getView<SimpleDraweeView>(R.id.ivAvatar).setImageURI(item.portrait)
        helper.setText(R.id.tvUserName, item.mobile)
        helper.setText(R.id.tvTime, item.time)
        helper.setText(R.id.tvContent, item.content)
        // Registering the content view lets the owning adapter route taps and long presses on a
        // reply's text.
        helper.addOnClickListener(R.id.tvContent)
        helper.addOnLongClickListener(R.id.tvContent)
    }
}
