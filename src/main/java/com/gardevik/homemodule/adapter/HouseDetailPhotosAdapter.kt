package com.gardevik.homemodule.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.density.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseDetailBean
import glide.GlideRequestManager
import image.applyRoundOutline

/** [房源详情 - 图片视频轮播] */
class HouseDetailPhotosAdapter(private val glideRequest: GlideRequestManager, private val onMediaClick: (View, HouseDetailBean.Media, position: Int) -> Unit) : BaseQuickAdapter<HouseDetailBean.Media, BaseViewHolder>(
    R.layout.item_house_detail_photos
) {
    override fun convert(helper: BaseViewHolder, item: HouseDetailBean.Media) {

        val viewPagerPhotos = helper.getView<ViewPager2>(R.id.viewPagerPhotos)
        viewPagerPhotos.applyRoundOutline(radius = 4.dp)

        val pagerAdapter = MediaPagerAdapter(glideRequest)
        // Videos go first and photos after them, so pager index videoCount is the first photo.
        // With 2 videos and 3 photos, index 2 is the first photo.
        val photos = mutableListOf<Any>().apply {
            addAll(item.mediaVideos ?: emptyList())
            addAll(item.mediaPhotos ?: emptyList())
        }
        pagerAdapter.setNewData(photos)
        pagerAdapter.setOnItemClickListener { _, view, position ->
            onMediaClick(view, item, position)
        }
        // A new pager adapter is made on each bind, so the pager always shows only this item's
        // media.
        viewPagerPhotos.adapter = pagerAdapter

        val photoCount = item.mediaPhotos?.size ?: 0
        val videoCount = item.mediaVideos?.size ?: 0
        val totalCount = photoCount + videoCount

        // 外部清理通用 pageChangeCallback，防止 recycler 复用的时候出现上一轮的 pageChangeCallback
        (viewPagerPhotos.tag as? ViewPager2.OnPageChangeCallback)?.let {
            viewPagerPhotos.unregisterOnPageChangeCallback(it)
        }

        val tvVideoLabel = helper.getView<TextView>(R.id.tvVideoLabel)
        val tvPhotoLabel = helper.getView<TextView>(R.id.tvPhotoLabel)
        // 轮播时，下标指示器更新
        val pageChangeCallback = PhotoPageListener(helper, totalCount, this, tvVideoLabel, tvPhotoLabel, videoCount)
        viewPagerPhotos.registerOnPageChangeCallback(pageChangeCallback)
        viewPagerPhotos.tag = pageChangeCallback

        helper.setText(R.id.tvType, item.typeText)
            .setText(R.id.tvCount, "1/${totalCount}")
            .setVisible(R.id.llMediaTypes, !item.mediaVideos.isNullOrEmpty() && !item.mediaPhotos.isNullOrEmpty())

        // 视频、照片 点击
        tvVideoLabel.setOnClickListener {
            // Index 0 is the first video because videos come first in the list.
            viewPagerPhotos.setCurrentItem(0, false)
            switchLabelStyle(tvVideoLabel, tvPhotoLabel, isPhoto = false)
        }
        tvPhotoLabel.setOnClickListener {
            // Jumping to index videoCount lands on the first photo. If there are no videos this is
            // index 0.
            viewPagerPhotos.setCurrentItem(item.mediaVideos?.size ?: 0, false)
            switchLabelStyle(tvVideoLabel, tvPhotoLabel, isPhoto = true)
        }
    }

    /**
     * This casts both label backgrounds to GradientDrawable, so the label layouts must use shape
     * drawables. The selected label gets a white fill with dark text, and the other is transparent
     * with white text.
     */
    private fun switchLabelStyle(tvVideoLabel: TextView, tvPhotoLabel: TextView, isPhoto: Boolean) {
        if (isPhoto) {
            tvPhotoLabel.setTextColor(Color.parseColor("#333333"))
            tvVideoLabel.setTextColor(Color.WHITE)
            (tvPhotoLabel.background as GradientDrawable).apply { setColor(Color.WHITE) }
            (tvVideoLabel.background as GradientDrawable).apply { setColor(Color.TRANSPARENT) }
        } else {
            tvVideoLabel.setTextColor(Color.parseColor("#333333"))
            tvPhotoLabel.setTextColor(Color.WHITE)
            (tvPhotoLabel.background as GradientDrawable).apply { setColor(Color.TRANSPARENT) }
            (tvVideoLabel.background as GradientDrawable).apply { setColor(Color.WHITE) }
        }
    }

    /** 轮播切换监听 */
    private class PhotoPageListener(
        private val holder: BaseViewHolder,
        private val totalCount: Int,
        private val adapter: HouseDetailPhotosAdapter,
        private val tvVideoLabel: TextView,
        private val tvPhotoLabel: TextView,
        private val videoCount: Int,
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // The displayed index is 1-based, so position 0 shows "1/total".
            holder.setText(R.id.tvCount, "${position + 1}/${totalCount}")
            // 视频排在前面，之后是照片
            val currentPhoto = position >= videoCount
            adapter.switchLabelStyle(tvVideoLabel, tvPhotoLabel, isPhoto = currentPhoto)
        }
    }


    /** 图片 / 视频 轮播 */
    private class MediaPagerAdapter(private val glideRequest: GlideRequestManager) : BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_house_detail_photo
    ) {
        /**
         * Items are either MediaPhoto or MediaVideo. Only videos show the play icon, and their
         * cover image is shown in place of a photo.
         */
        override fun convert(helper: BaseViewHolder, item: Any) {
            if (item is HouseDetailBean.MediaPhoto) {

                glideRequest.load(item.photoUrl).placeholder(R.mipmap.loadingpic).into(helper.getView<ImageView>(R.id.ivPhoto))
                helper.setVisible(R.id.iconPlay, false)

            } else if (item is HouseDetailBean.MediaVideo) {

                glideRequest.load(item.videoCoverUrl).placeholder(R.mipmap.loadingpic).into(helper.getView<ImageView>(R.id.ivPhoto))
                helper.setVisible(R.id.iconPlay, true)
            }
        }
    }
}
