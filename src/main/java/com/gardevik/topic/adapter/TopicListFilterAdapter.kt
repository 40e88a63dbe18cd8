package com.gardevik.topic.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.widget.BltTextView
import com.gardevik.topic.R
import com.gardevik.topic.entity.TopicFilterBean

/**
 * Chips in the filter list. Checked and unchecked items get different stroke, fill and text
 * colours, and the list's data decides which state each one shows.
 */
class TopicListFilterAdapter(data: MutableList<TopicFilterBean>) : BaseQuickAdapter<TopicFilterBean, BaseViewHolder>(R.layout.item_topic_filter, data) {
    override fun convert(helper: BaseViewHolder?, item: TopicFilterBean?) {
        if (helper == null || item == null) {
            return
        }
        val text = helper.getView<BltTextView>(R.id.tvContent)
        text.text = item.text
        // Both branches set all three colours because recycled views keep the colours of the item
        // they last showed.
        if (item.isCheck) {
            text.setStrokeColor(ContextCompat.getColor(mContext, R.color.color_FCADB2))
            text.setSolidColor(ContextCompat.getColor(mContext, R.color.color_FFEEEF))
            text.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7323f))
        } else {
            text.setStrokeColor(ContextCompat.getColor(mContext, R.color.color_DDDDDD))
            text.setSolidColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8))
            text.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        }
    }
}
