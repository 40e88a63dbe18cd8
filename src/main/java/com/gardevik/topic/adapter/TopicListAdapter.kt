package com.gardevik.topic.adapter

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.topic.R
import com.gardevik.topic.entity.TopicInfoBean
import app.navigation.Router
import widget.SpaceItemDecoration
import app.density.DisplayUnits

/**
 * Public topic feed rows with avatar, counts, official reply, images and like state.
 */
class TopicListAdapter : BaseQuickAdapter<TopicInfoBean, BaseViewHolder>(R.layout.item_post_list) {

    override fun convert(helper: BaseViewHolder, item: TopicInfoBean) {
        helper.getView<SimpleDraweeView>(R.id.ivAvatar).setImageURI(item.portrait)
        helper.setText(R.id.tvMobile, item.mobile)
        helper.setText(R.id.tvComment, item.c_num)
        helper.setText(R.id.tvLike, item.v_num.toString())
        helper.setText(R.id.tvOfficialReply, item.cgf_reply)
        // The official reply block and image card are shown only when they have content.
        helper.setGone(R.id.llOfficialReply, !item.cgf_reply.isNullOrEmpty())
            .setText(R.id.tvPublishTime, item.time)
        helper.setGone(R.id.cvImage, !item.images.isNullOrEmpty())
        val rvImage = helper.getView<RecyclerView>(R.id.rvImage)
        // Three-column grid that does not scroll on its own
        rvImage.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        val imageAdapter = ImageAdapter()
        imageAdapter.bindToRecyclerView(rvImage)
        // Null or empty image lists clear the grid; the card stays hidden then.
        imageAdapter.setNewData(item.images)
        // Added only once so recycled rows do not pile up spacing.
        val itemDecorations = rvImage.itemDecorationCount
        if (itemDecorations == 0)
            rvImage.addItemDecoration(SpaceItemDecoration(DisplayUnits.dpToPx(1.5f).toInt()))
        imageAdapter.setOnItemClickListener { _, _, position ->
            val data = imageAdapter.data as ArrayList<String>
            val bundle = Bundle()
            bundle.putStringArrayList("data", data)
            bundle.putInt("position", position)
            Router.openWithBundle(mContext, "/OARTopicModule/imagePreviewPage", bundle)
        }
        //点赞
        val btnLike = helper.getView<AppCompatTextView>(R.id.tvLike)
        // Only the exact string "1" counts as liked; null or other values show the grey icon.
        val isLike = (item.is_like == "1")
        if (isLike) {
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
        // Visibility uses the untrimmed text, so whitespace-only content still shows an empty row.
        helper.setGone(R.id.tvContent, !item.content.isNullOrEmpty())
        helper.setText(R.id.tvContent, item.content?.trim())

        // Badges show only for the exact value "1".
        helper.setGone(R.id.tvType, (item.is_vip_user == "1"))
        helper.setGone(R.id.tvType2, (item.is_recharge == "1"))

        helper.addOnClickListener(R.id.tvLike)
    }

}
