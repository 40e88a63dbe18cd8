package com.gardevik.homemodule.adapter

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.Answer
import com.gardevik.homemodule.bean.QuestionBean
import com.gardevik.homemodule.bean.SpecialAnswerInfo
import app.navigation.Router

/**
 * Mixes comment rows and question rows. Each item's type must be commentType or questionType to
 * get a layout.
 */
class HouseQuestionMultiAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    companion object {
        val commentType = 1 //评论
        val questionType = 2 //问题
    }

    init {
        addItemType(commentType, R.layout.item_house_comment)
        addItemType(questionType, R.layout.item_house_question)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            // The casts assume comment rows hold SpecialAnswerInfo and question rows hold
            // QuestionBean. A mismatch throws ClassCastException.
            commentType -> inflateComment(helper, item as SpecialAnswerInfo)
            questionType -> inflateQuestion(helper, item as QuestionBean)
        }
    }

    /**
     * Joins the answers into one text block. Each title is styled bold, and the block is cut to
     * two answers unless the item is expanded.
     */
    fun inflateComment(helper: BaseViewHolder?, item: SpecialAnswerInfo) {
        val ivAvatar: SimpleDraweeView? = helper?.getView(R.id.ivAvatar)
        if (null != item.user) {
            ivAvatar?.setImageURI(item.user?.head_portrait)
            helper?.setText(R.id.tvName, item.user?.nick_name)
            helper?.setText(R.id.tvTime, item.user?.reply_time)
        }

        val tvContent: TextView? = helper?.getView(R.id.tvContent)
        val builder = StringBuilder()
        val segments = java.util.ArrayList<String?>()
        // The toggle shows only when there are more than two answers. Two or fewer are always
        // listed in full.
        if (item.answer.size > 2) {
            helper?.setGone(R.id.llMore, true)
            if (!item.isExpand) {
                helper?.setText(R.id.tvExpand, "查看更多")
                helper?.setImageResource(R.id.ivExpand, R.drawable.picture_icon_arrow_down)
                //数据筛选
                for (index in 0..1) {
                    val bean = item.answer[index] as Answer
                    if (index < 1) {
                        segments.add(bean.title)
                        builder.append("${bean.title}\n")
                        builder.append("${bean.content}\n\n")
                    } else {
                        segments.add(bean.title)
                        builder.append("${bean.title}\n")
                        builder.append("${bean.content}")
                    }
                }
            } else {
                helper?.setText(R.id.tvExpand, "收起")
                helper?.setImageResource(R.id.ivExpand, R.drawable.picture_icon_arrow_up)
                for (index in 0 until item.answer.size) {
                    val bean = item.answer[index] as Answer
                    // Every answer except the last is followed by a blank line, so the text never
                    // ends in stray newlines.
                    if (index < item.answer.size - 1) {
                        segments.add(bean.title)
                        builder.append("${bean.title}\n")
                        builder.append("${bean.content}\n\n")
                    } else {
                        segments.add(bean.title)
                        builder.append("${bean.title}\n")
                        builder.append("${bean.content}")
                    }
                }
            }
        } else {
            helper?.setGone(R.id.llMore, false)
            for (index in 0 until item.answer.size) {
                val bean = item.answer[index] as Answer
                if (index < item.answer.size - 1) {
                    segments.add(bean.title)
                    builder.append("${bean.title}\n")
                    builder.append("${bean.content}\n\n")
                } else {
                    segments.add(bean.title)
                    builder.append("${bean.title}\n")
                    builder.append("${bean.content}")
                }
            }
        }

        // With no answers the builder stays empty, so the view is hidden and not styled.
        if (item.answer.isNullOrEmpty()) {
            tvContent?.visibility = View.GONE
        } else {
            tvContent?.visibility = View.VISIBLE
            // Every title in segments is styled in bold 15 size with color_333333 inside the
            // combined text.
            RichTextHelper.createFromText(mContext, builder)
                .addSegments(segments, R.color.color_333333, 15, Typeface.DEFAULT_BOLD)
                .applyTo(tvContent)
        }

        val rvImage: RecyclerView? = helper?.getView(R.id.rvImage)
        rvImage?.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically() = false
        }
        val imageAdapter = ImageAdapter()
        imageAdapter.bindToRecyclerView(rvImage)
        imageAdapter.setNewData(item.image)

        imageAdapter.setOnItemClickListener { _, _, position ->
            previewImage(imageAdapter, position)
        }
        // Taps on llMore go to the adapter's child-click listener, which is expected to flip
        // isExpand and rebind the row.
        helper?.addOnClickListener(R.id.llMore)
    }

    /**
     * 提问
     */
    fun inflateQuestion(helper: BaseViewHolder?, item: QuestionBean) {
        helper?.setText(R.id.tvTitle, item.content)
        helper?.setText(R.id.tvTime, item.question_time)

        val tvReplyCount: TextView? = helper?.getView(R.id.tvReplyCount)
        // Only the reply count inside the sentence is drawn in red.
        RichTextHelper.createFromText(mContext, "全部${item.reply_number}个回答")
            .appendText(item.reply_number)
            .setForegroundColorRes(R.color.red_ff3e33)
            .applyTo(tvReplyCount)

        // Only the first answer is previewed. With none, the avatar, name and content views are
        // hidden.
        if (!item.answer.isNullOrEmpty()) {
            helper?.setGone(R.id.ivAvatar, true)
            helper?.setGone(R.id.tvName, true)
            helper?.setGone(R.id.tvContent, true)

            val bean = item.answer[0] as Answer
            val ivAvatar: SimpleDraweeView? = helper?.getView(R.id.ivAvatar)
            ivAvatar?.setImageURI(bean.head_portrait)
            helper?.setText(R.id.tvName, bean.nick_name)
            helper?.setText(R.id.tvContent, bean.content)
        } else {
            helper?.setGone(R.id.ivAvatar, false)
            helper?.setGone(R.id.tvName, false)
            helper?.setGone(R.id.tvContent, false)
        }

        // Taps on the reply count go to the adapter's child-click listener.
        helper?.addOnClickListener(R.id.tvReplyCount)
    }

    /**
     * 图片放大
     */
    private fun previewImage(adapter: ImageAdapter, position: Int) {
        // The cast assumes the data list is an ArrayList so it can go into the Bundle as a string
        // array list.
        val data = adapter.data as ArrayList<String>
        val bundle = Bundle()
        bundle.putStringArrayList("data", data)
        bundle.putInt("position", position)
        Router.openWithBundle(mContext, "/OARTopicModule/imagePreviewPage", bundle)
    }
}
