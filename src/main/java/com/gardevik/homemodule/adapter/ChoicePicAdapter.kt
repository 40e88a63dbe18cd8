/*
 * Binds each shareable picture of a house to a grid cell and keeps its check mark in step with the
 * item's is_checked flag. convert draws a cell from its item, and setAllChecked rewrites the flag
 * on every item and then asks each cell to redraw, so the mark on screen is always read back from
 * the data.
 */
package com.gardevik.homemodule.adapter

import android.view.View
import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SharePicEntity

/**
 * Grid of a house's pictures to share, each with its check mark; taps on the picture or the mark
 * go to the child click listener.
 */
class ChoicePicAdapter : BaseQuickAdapter<SharePicEntity.SharePicBean, BaseViewHolder>(R.layout.item_choice_pic) {

    override fun convert(holder: BaseViewHolder, item: SharePicEntity.SharePicBean) {
        ImageLoader.loadUrl(mContext, item.photo_url, holder.getView<ImageView>(R.id.iv_house_image))
        holder.setImageResource(R.id.iv_status_tag, if (item.is_checked) R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
        // Hidden on every bind, so a recycled holder never keeps the play badge visible.
        holder.getView<View>(R.id.ivPlayVideo).visibility = View.GONE
        // Both views report as child clicks, so the listener tells the picture from the mark by
        // view id.
        holder.addOnClickListener(R.id.iv_house_image).addOnClickListener(R.id.iv_status_tag)
    }

    fun setAllChecked(checked: Boolean) {
        data.forEachIndexed { i, item ->
            item.is_checked = checked
            // The non-null payload marks a partial change, which lets RecyclerView rebind the same
            // holder instead of running a full change animation.
            notifyItemChanged(i, 1)
        }
    }
}
