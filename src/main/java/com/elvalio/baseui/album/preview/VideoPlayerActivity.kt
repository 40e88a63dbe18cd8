package com.elvalio.baseui.album.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.VideoView
import androidx.annotation.IntDef
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import album.AlbumManager
import app.album.preview.VideoPreviewAdapter
import baseui.binding.VideoPlayerBinding
import com.elvalio.baseui.entity.AlbumFile

class VideoPlayerActivity : AppCompatActivity() {
    private var videoView: VideoView? = null
    private lateinit var binding: VideoPlayerBinding

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @IntDef(
        MODE_PREVIEW_ALL,
        MODE_PREVIEW_SELECTED
    )
    annotation class PreviewMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayerBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        binding.back.setOnClickListener { onBackPressed() }

        val index = intent?.getIntExtra(EXTRA_CURRENT_INDEX, 0) ?: 0
        val previewMode = intent?.getIntExtra(EXTRA_PREVIEW_MODE, MODE_PREVIEW_ALL) ?: 1
        // The incoming index points into the full source list; it is remapped below to a position
        // among videos only, and stays unchanged if that entry is not a video.
        val models: List<AlbumFile>?
        var currentIndex = index
        if (previewMode == MODE_PREVIEW_ALL) {
            models = AlbumManager.imageFiles.value
        } else {
            models = AlbumManager.allFiles.value
        }
        var videoIndex = 0
        val videos = ArrayList<AlbumFile>()
        // 只保留视频文件, 并将原列表中的下标换算为视频列表中的下标
        models?.forEachIndexed { i, model ->
            if (model.mediaType == 2) {
                // Only the first video at or after nothing else matters here: the match is checked
                // before videoIndex is incremented, so the remapped value is the video's own
                // position.
                if (currentIndex == i) {
                    currentIndex = videoIndex
                }
                videos.add(model)
                videoIndex++
            }
        }
        binding.pager.adapter = VideoPreviewAdapter(binding.pager, videos)
        binding.pager.currentItem = currentIndex
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            init {
                // Posted so the first page gets its title and playback after layout, since setting
                // currentItem before the listener is added fires no callback.
                binding.pager.post {
                    onPageSelected(currentIndex)
                }
            }

            override fun onPageSelected(position: Int) {
                binding.title.text = "${position + 1}/${videos.size}"
                // Pages are looked up by a tag equal to their position, so the adapter must tag
                // each VideoView with its position.
                videoView?.pause()
                videoView = binding.pager.findViewWithTag<VideoView>(position)
                videoView?.start()
            }
        })
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy so playback does not outlive the activity.
        videoView?.stopPlayback()
        super.onDestroy()
    }

    companion object Launcher {
        const val EXTRA_CURRENT_INDEX = "currentIndex"
        const val MODE_PREVIEW_ALL = 0x01
        const val MODE_PREVIEW_SELECTED = 0x02
        const val EXTRA_PREVIEW_MODE = "previewMode"
        /**
         * previewMode takes MODE_PREVIEW_ALL or MODE_PREVIEW_SELECTED; a missing extra falls back
         * to MODE_PREVIEW_ALL.
         */
        fun createIntent(from: Activity, index: Int, @PreviewMode previewMode: Int) =
            Intent(from, VideoPlayerActivity::class.java).apply {
                putExtra(EXTRA_CURRENT_INDEX, index)
                putExtra(EXTRA_PREVIEW_MODE, previewMode)
            }

    }
}
