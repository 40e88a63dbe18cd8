package com.gardevik.homemodule.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.view.RoundedImageView
import home.filter.VideoPlayerHelper
import app.util2.ImageLoader
import app.util2.ScreenUtils

/**
 * Shows a house's optional video followed by its photos; video playback views are handed to the
 * helper as they bind.
 */
class HouseDetailPhotoAdapter(private val videoHelper: VideoPlayerHelper) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_IMAGE = 2
    }

    init {
        addItemType(TYPE_VIDEO, R.layout.item_house_detail_video)
        addItemType(TYPE_IMAGE, R.layout.item_new_house_detail_photo)
    }

    /**
     * These hold the views from the most recently bound video row, so after recycling they may
     * point at a reused holder.
     */
    var videoPlayer: SuperPlayerView? = null
    var videoCoverView: ImageView? = null

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The branch is chosen from the item's class, not from the holder's view type, so each
        // item class must be registered with the matching layout.
        when (item) {
            is HouseDetailBean.HouseVideo -> {
                videoPlayer = helper.getView(R.id.cloudPlayer)
                videoCoverView = helper.getView(R.id.ivVideoCover)
                val ivPlay = helper.getView<ImageView>(R.id.ivPlayVideo)
                // The player is put in window mode and render mode 0 after the helper receives the
                // views.
                videoHelper.bindViews(videoPlayer,videoCoverView,ivPlay)
                videoPlayer?.apply {
                    this.setWindowMode()
                    this.setRenderMode(0)
                }
                // The cover is forced non-null; the video layout must contain ivVideoCover or this
                // throws.
                Glide.with(mContext).load(item.video_cover_url).into(videoCoverView!!)
                helper.addOnClickListener(R.id.ivVideoCover)
            }

            is HouseDetailBean.HouseImage -> {

                val ivCover = helper.getView<RoundedImageView>(R.id.iv_house_photo)
                val room = helper.getView<ConstraintLayout>(R.id.cl_root)
                val params = room.layoutParams
                helper.addOnClickListener(R.id.cl_root)
                // Both branches currently set the same full screen width on the root view's own
                // layout params.
                if (data.size > 1) {
                    params.width = (ScreenUtils.getScreenWidth(mContext))
                    room?.layoutParams = params
                } else {
                    params.width = ScreenUtils.getScreenWidth(mContext)

                    room?.layoutParams = params
                }
                val cl_rooms= helper.getView<ConstraintLayout>(R.id.cl_root)
                cl_rooms.contentDescription="房源照片"
                helper.setGone(R.id.iv_play_video,false)
                // Shows the loading placeholder while fetching and the error image if the URL is
                // rejected or the load fails.
                ImageLoader.loadUrlIfValid(
                    mContext,
                    item.photo_url,
                    ivCover,
                    R.mipmap.ic_load_error,
                    R.mipmap.ic_loading
                )

            }

        }
    }
}
