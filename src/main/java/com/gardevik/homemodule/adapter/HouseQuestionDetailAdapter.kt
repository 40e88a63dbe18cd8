package com.gardevik.homemodule.adapter

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.Answer
import app.navigation.Router

/**
 * Binds one Answer per row: avatar, name, reply time, text, and a nested three-column image grid.
 */
class HouseQuestionDetailAdapter : BaseQuickAdapter<Answer, BaseViewHolder>(R.layout.item_house_question_detail) {

    override fun convert(helper: BaseViewHolder?, item: Answer?) {
        val ivAvatar: SimpleDraweeView? = helper?.getView(R.id.ivAvatar)
        ivAvatar?.setImageURI(item?.head_portrait)

        helper?.setText(R.id.tvName, item?.nick_name)
        helper?.setText(R.id.tvTime, item?.reply_time)
        helper?.setText(R.id.tvContent, item?.content)

        val rvImage: RecyclerView? = helper?.getView(R.id.rvImage)
        // The grid does not scroll vertically, so touch scrolling stays with the outer list and
        // the grid lays out at full height.
        rvImage?.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically() = false
        }
        // Each bind creates a new image adapter, so a recycled row never shows the image list of
        // an earlier item.
        val imageAdapter = QuestionImageAdapter()
        imageAdapter.bindToRecyclerView(rvImage)
        imageAdapter.setNewData(item?.images)

        imageAdapter.setOnItemClickListener { _, _, position ->
            previewImage(imageAdapter, position)
        }
    }

    /**
     * 图片放大
     */
    private fun previewImage(adapter: QuestionImageAdapter, position: Int) {
        // The cast assumes the adapter's data is an ArrayList, because putStringArrayList accepts
        // only that type.
        val data = adapter.data as ArrayList<String>
        val bundle = Bundle()
        bundle.putStringArrayList("data", data)
        bundle.putInt("position", position)
        Router.openWithBundle(mContext, "/OARTopicModule/imagePreviewPage", bundle)
    }

}
