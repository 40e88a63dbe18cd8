/*
 * Plays a video in a SuperPlayerView, driven by two LiveData streams from VideoViewModel. A
 * videoInfo value either carries a direct URL or, when that URL is blank, an app id, file id and
 * token from which a SuperPlayerModel is built. A videoUrl value plays any non-blank URL directly.
 * Both observers follow the activity's lifecycle, and onDestroy releases the player.
 */
package com.gardevik.hire.main.ui.player

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.view.host.CachedViewLookup
import app.view.host.ViewLookup

import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.hire.R

import video.VideoViewModel

class CommonVideoPlayerActivity : AppCompatActivity(R.layout.activity_common_video_player),
    ViewLookup by CachedViewLookup() {
    /**
     * The ViewModel is scoped to this activity, so it outlives configuration changes; its first
     * use is in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(VideoViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).applyStatusBarInsets(this, arrayOf<View>(), arrayOf<View>())
        viewModel.videoInfo.observe(this, ::onVideoInfoChanged)
        viewModel.videoUrl.observe(this, ::onVideoUrlChanged)
    }

    private fun onVideoInfoChanged(videoInfo: HouseDetailBean.HouseVideoInfo?) {
        // Null emissions are ignored.
        videoInfo ?: return
        val videoUrl = videoInfo.videoUrl
        // A null, empty or whitespace-only URL means playback by file id instead of by URL.
        if (videoUrl == null || videoUrl.isBlank()) {
            val playerModel = SuperPlayerModel()
            playerModel.appId = videoInfo.appid.toInt()
            val id = SuperPlayerVideoId()
            // id is attached to the model before its fields are filled; playerModel.videoId is
            // that same object, so fileId and pSign both end up on the model.
            playerModel.videoId = id
            id.fileId = videoInfo.fileid
            playerModel.videoId.pSign = videoInfo.token
            // Current playback is paused before the player switches to the new model.
            findView<SuperPlayerView>(this@CommonVideoPlayerActivity, R.id.valnoVelView)!!.superPlayer.pause()
            findView<SuperPlayerView>(this@CommonVideoPlayerActivity, R.id.valnoVelView)!!.playWithModel(playerModel)
        } else {
            findView<SuperPlayerView>(this@CommonVideoPlayerActivity, R.id.valnoVelView)!!.play(videoUrl)
        }
    }

    private fun onVideoUrlChanged(videoUrl: String?) {
        videoUrl ?: return
        if (videoUrl.isNotBlank()) {
            findView<SuperPlayerView>(this@CommonVideoPlayerActivity, R.id.valnoVelView)!!.play(videoUrl)
        }
    }



    override fun onDestroy() {
        // The player is paused and destroyed before super.onDestroy, while the view can still be
        // looked up.
        findView<SuperPlayerView>(this@CommonVideoPlayerActivity, R.id.valnoVelView)!!.superPlayer.apply {
            pause()
            destroy()
        }
        super.onDestroy()
    }

}
