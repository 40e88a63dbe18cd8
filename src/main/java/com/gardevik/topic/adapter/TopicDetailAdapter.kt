package com.gardevik.topic.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.topic.R
import com.gardevik.topic.entity.TopicDetailInfoBean

/**
 * Top-level comments on a topic detail page, each holding its own nested reply list.
 */
class TopicDetailAdapter : BaseQuickAdapter<TopicDetailInfoBean.Comment, BaseViewHolder>(R.layout.item_publish_detail) {

    override fun convert(helper: BaseViewHolder?, item: TopicDetailInfoBean.Comment?) {
        if (helper == null || item == null)
            return
        val ivAvatar = helper.getView<SimpleDraweeView>(R.id.ivAvatar)
        ivAvatar.setImageURI(item.portrait)
        helper.setText(R.id.tvUserName, item.mobile)
        helper.setText(R.id.tvTime, item.time)
        helper.setText(R.id.tvContent, item.content)
        val rvComment = helper.getView<RecyclerView>(R.id.rvComment)
        // A fresh reply adapter per bind keeps reply clicks tied to this comment's own list.
        val commentAdapter = CommentAdapter(item.reply?.toMutableList())
        rvComment.adapter = commentAdapter
        commentAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvContent) {
                val comment = commentAdapter.getItem(position)
                // getItem returns null for an out-of-range position, so the listener must accept a
                // null comment.
                listener?.onCommentClick(comment)
            }
        }

        commentAdapter.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.tvContent) {
                val comment = commentAdapter.getItem(position)
                listener?.onCommentLongClick(comment)
                // Returning true consumes the long press so no plain click follows; other views
                // return false and pass it on.
                return@setOnItemChildLongClickListener true
            }
            return@setOnItemChildLongClickListener false
        }

        helper.addOnClickListener(R.id.tvContent)
        helper.addOnLongClickListener(R.id.tvContent)
    }

    /**
     * Only one listener is kept; setting another replaces it, and with none set reply clicks are
     * dropped.
     */
    fun setOnCommentClickListener(listener: CommentClickListener) {
        this.listener = listener
    }

    interface CommentClickListener {
        fun onCommentLongClick(comment: TopicDetailInfoBean.Comment?)
        fun onCommentClick(comment: TopicDetailInfoBean.Comment?)
    }

    @JvmField
    var listener: CommentClickListener? = null
}
