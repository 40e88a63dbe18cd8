/*
 * Binds each VideoInfoEntity to a grid cell showing its thumbnail, its duration and a checkbox
 * that is checked only at selectedPosition, which LocalVideoActivity sets before refreshing.
 */
package com.gardevik.hire.main.ui.player

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util2.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.entity.VideoInfoEntity
import com.gardevik.hire.R

class LocalVideoAdapter :
    BaseQuickAdapter<VideoInfoEntity, BaseViewHolder>(R.layout.item_local_video) {
    /**
     * NO_POSITION means nothing is selected; any other value is an adapter position.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: VideoInfoEntity?) {
        if (item == null) return
        ImageLoader.loadUrl(mContext, item.thumbnailData, helper.getView<ImageView>(R.id.ivThumb))
        // The stored duration is divided by 1000 and shown with an "s" suffix.
        helper.getView<TextView>(R.id.tvLength).text =  "${item.duration / 1000}s"
        // The checked state is recomputed on every bind, so a recycled cell never keeps an earlier
        // cell's check.
        helper.getView<CheckBox>(R.id.cbVideo).isChecked =
            helper.adapterPosition == selectedPosition
    }

}
