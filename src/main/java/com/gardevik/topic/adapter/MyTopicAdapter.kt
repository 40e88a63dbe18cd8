package com.gardevik.topic.adapter

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.topic.R
import com.gardevik.topic.entity.TopicInfoBean
import app.navigation.Router
import widget.SpaceItemDecoration
import app.density.DisplayUnits

/**
 * The list starts with no data; items must be TopicInfoBean for TYPE_POST or any entity reporting
 * TYPE_EMPTY.
 */
class MyTopicAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    init {
        addItemType(TYPE_EMPTY, R.layout.item_topic_empty)
        addItemType(TYPE_POST, R.layout.item_user_post)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Empty placeholder rows need no binding; a POST row whose item is not a TopicInfoBean
        // throws on the cast.
        if (helper?.itemViewType == TYPE_POST) {
            inflateMyTopic(helper, item as TopicInfoBean)
        }
    }

    fun inflateMyTopic(helper: BaseViewHolder?, info: TopicInfoBean?) {
        if (helper == null || info == null) return
        helper.setText(R.id.tvAddress, info.city_info)
        helper.setText(R.id.tvRefreshTime, info.time)
        helper.setText(R.id.tvComment, info.c_num)
        helper.setText(R.id.tvLike, info.v_num.toString())
        val tvTipsTitle = helper.getView<TextView>(R.id.tvTipsTitle)
        tvTipsTitle.text = info.status_text
        // Status "2" shows the status text in red; "1" replaces it with msg_text when present and
        // otherwise hides the status bar; any other value shows it in dark grey.
        if (info.status == "2") {
            helper.setGone(R.id.llStatus, true)
            tvTipsTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7323f))
        } else {
            if (info.status == "1") {
                if (!TextUtils.isEmpty(info.msg_text)) {
                    helper.setGone(R.id.llStatus, true)
                    tvTipsTitle.text = info.msg_text
                } else {
                    helper.setGone(R.id.llStatus, false)
                }
                tvTipsTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            } else {
                helper.setGone(R.id.llStatus, true)
                tvTipsTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            }
        }
        val rvImage = helper.getView<RecyclerView>(R.id.rvImage)
        // Three-column grid that does not scroll on its own
        rvImage.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        val imageAdapter = ImageAdapter()
        imageAdapter.bindToRecyclerView(rvImage)
        imageAdapter.setOnItemClickListener { _, _, position ->
            val imageList = imageAdapter.data as ArrayList<String>
            val bundle = Bundle()
            bundle.putStringArrayList("data", imageList)
            bundle.putInt("position", position)
            Router.openWithBundle(mContext, "/OARTopicModule/imagePreviewPage", bundle)
        }
        imageAdapter.setNewData(info.images)
        // The decoration is added only once because recycled rows keep theirs and each extra one
        // would add more spacing.
        val itemDecorations = rvImage.itemDecorationCount
        if (itemDecorations == 0)
            rvImage.addItemDecoration(SpaceItemDecoration(
                DisplayUnits.dpToPx(1.5f).toInt()))
        val btnLike = helper.getView<AppCompatTextView>(R.id.tvLike)
        if (info.is_like == "1") {
            btnLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7323f))
            btnLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.blt_dianzan_red),
                null,
                null,
                null
            )
        } else {
            btnLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            btnLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.blt_dianzan),
                null,
                null,
                null
            )
        }
        // tvType is always hidden in this list.
        helper.setGone(R.id.tvType, false)
        // Only post types "1" to "3" adjust the text rows; any other type keeps what a recycled
        // row last showed.
        when (info.post_type) {
            "1" -> {
                helper.setText(R.id.tvOther, info.yuan_content)
                helper.setGone(R.id.tvPrice, false)
                helper.setGone(R.id.tvContent, false)
                helper.setGone(R.id.tvArea, false)
            }
            "2" -> {
                helper.setText(R.id.tvContent, "求租位置：${info.address}")
                helper.setText(R.id.tvPrice, "预算金额：${info.price}")
                helper.setText(R.id.tvOther, "其他需求：${info.yuan_content}")
                helper.setGone(R.id.tvPrice, true)
                helper.setGone(R.id.tvContent, true)
                if (!TextUtils.isEmpty(info.area_name)) {
                    helper.setGone(R.id.tvArea, true)
                    helper.setText(R.id.tvArea, "求租商圈：${info.area_name}")
                } else {
                    helper.setGone(R.id.tvArea, false)
                }
            }
            "3" -> {
                helper.setText(R.id.tvContent, "房源位置：${info.address}")
                helper.setText(R.id.tvPrice, "预算金额：${info.price}")
                helper.setText(R.id.tvOther, "其他需求：${info.yuan_content}")
                helper.setGone(R.id.tvPrice, true)
                helper.setGone(R.id.tvContent, true)
                if (!TextUtils.isEmpty(info.area_name)) {
                    helper.setGone(R.id.tvArea, true)
                    helper.setText(R.id.tvArea, "房源商圈：${info.area_name}")
                } else {
                    helper.setGone(R.id.tvArea, false)
                }
            }
        }
        helper.addOnClickListener(R.id.tvLike)
        helper.addOnClickListener(R.id.tvEdit)
        helper.addOnClickListener(R.id.ivDelete)
    }

    companion object {
        const val TYPE_EMPTY = 1
        const val TYPE_POST = 2
    }
}
