package home.filter

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.ui.util.WifiUtils
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.model.OnPlayProgressListener
import java.lang.ref.WeakReference

/**
 * 视频播放辅助类
 * 管理 SuperPlayerView 的播放、暂停、回放和音量控制
 * 持有 SuperPlayerView 引用，接收 OnPlayProgressListener 回调
 */
class VideoPlayerHelper : OnPlayProgressListener {

    // ===== 状态字段 =====
    private var activityRef: WeakReference<FragmentActivity>? = null
    private var playUrl: String? = null
    private var title: String? = null
    private var playerModel: SuperPlayerModel? = null
    var started = false

    private var playerViewRef: WeakReference<SuperPlayerView>? = null
    private var coverViewRef: WeakReference<ImageView>? = null
    private var pauseCoverRef: WeakReference<ImageView>? = null

    var audioManager: AudioManager? = null
    var savedVolume: Int = 0

    // 播放进度状态
    @Volatile private var progressRatio: Float = 0f
    @Volatile var currentPosition: Long = 0
    @Volatile var duration: Long = 0
    var playing: Boolean = false
        private set
    var progressCallback: ((current: Long, duration: Long) -> Unit)? = null

    // ===== 播控初始化 =====

    /**
     * 初始化参数和播放器 Model
     */
    fun setup(activity: FragmentActivity, playUrl: String?, title: String?,
              txAppId: String?, txFileId: String?, txPSign: String?) {
        this.activityRef = WeakReference(activity)
        this.playUrl = playUrl
        this.title = title

        // With no model, playback falls back to playUrl.
        if (txAppId != null && txFileId != null) {
            this.playerModel = SuperPlayerModel().apply {
                // Integer.parseInt throws NumberFormatException when txAppId is not a decimal
                // integer; txPSign may still be null here.
                this.appId = Integer.parseInt(txAppId)
                this.videoId = SuperPlayerVideoId().apply {
                    this.fileId = txFileId
                    this.pSign = txPSign
                }
            }
        }

        // Mutes the music stream on setup and keeps the previous level in savedVolume;
        // restoreVolume must be called to give it back.
        saveVolumeAndMute(activity)
    }

    /**
     * 绑定视图引用，设置进度监听
     */
    fun bindViews(playerView: SuperPlayerView?, coverView: ImageView?, pauseCover: ImageView?) {
        playerView?.let {
            this.playerViewRef = WeakReference(it)
            it.setOnPlayProgressListener(this)
        }
        coverView?.let { this.coverViewRef = WeakReference(it) }
        pauseCover?.let { this.pauseCoverRef = WeakReference(it) }
    }

    // ===== 播放控制 =====

    /**
     * 开始播放，只执行一次
     * 优先级：已暂停→resume ＞ 有playerModel→playWithModel ＞ playUrl→play
     */
    fun startPlayback() {
        // Set before the view and activity checks, so if either reference is already cleared,
        // later calls still return without playing.
        if (started) return
        started = true

        val view = playerViewRef?.get() ?: return
        val activity = activityRef?.get() ?: return

        // The result is discarded; playback is not gated on Wi-Fi.
        WifiUtils.isWifiEnabled(activity)
        playOnView(view)
        playing = true
    }

    /**
     * 暂停播放并显示暂停封面
     */
    fun pausePlayback() {
        val view = playerViewRef?.get() ?: return
        view.onPause()
        pauseCoverRef?.get()?.visibility = View.VISIBLE
    }

    /**
     * 继续播放
     * 若进度在首尾(<1%或>99%)则重新播放，否则静音恢复
     */
    fun replayOrResume() {
        // Cleared here even though both branches start playback again.
        playing = false
        // Example: at 500 of 1000 ms the ratio is 0.5, so playback resumes; at 995 ms the ratio is
        // 0.995, so it restarts from the model or URL.
        if (progressRatio < 0.01f || progressRatio > 0.99f) {
            // 进度在首尾时重新播放
            val view = playerViewRef?.get()
            if (view != null) {
                val model = playerModel
                val url = playUrl
                if (model != null) {
                    view.playWithModel(model)
                } else if (url != null) {
                    view.play(url)
                }
            }
        } else {
            muteAndResume()
        }
    }

    /**
     * 静音后恢复播放
     */
    fun muteAndResume() {
        // Mutes again before resuming, so the resumed video stays silent until restoreVolume is
        // called.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND)
        playerViewRef?.get()?.onResume()
    }

    /**
     * 释放播放器资源
     */
    fun release() {
        // pauseCoverRef is not cleared here, and the volume is not restored.
        playerViewRef?.get()?.resetPlayer()
        playerViewRef?.clear()
        playerViewRef = null
        activityRef?.clear()
        activityRef = null
        coverViewRef?.clear()
        coverViewRef = null
    }

    // ===== 辅助方法 =====

    fun saveVolumeAndMute(activity: FragmentActivity) {
        // Overwrites savedVolume on every call, so calling it twice while muted saves 0 as the
        // level to restore.
        audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.let {
            savedVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            it.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND)
        }
    }

    fun restoreVolume() {
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND)
    }

    /**
     * 播放到 SuperPlayerView
     * 优先级：已暂停→resume > model > url
     */
    private fun playOnView(view: SuperPlayerView) {
        // A paused view resumes at its position instead of reloading the source.
        if (view.playerState == SuperPlayerDef.PlayerState.PAUSE) {
            view.onResume()
            return
        }
        val model = playerModel
        if (model != null) {
            view.playWithModel(model)
        } else {
            val url = playUrl
            if (url != null) {
                view.play(url)
            }
        }
    }

    // ===== OnPlayProgressListener 实现 =====

    override fun onPlayBegin() {
        // Both covers are hidden once frames begin, so the pause cover is shown again only by a
        // pause or stop.
        coverViewRef?.get()?.visibility = View.GONE
        pauseCoverRef?.get()?.visibility = View.GONE
    }

    override fun onPlayProgress(current: Long, duration: Long) {
        // With duration 0 the ratio is NaN or infinite; NaN never equals itself, so each such tick
        // still updates and notifies.
        val ratio = current * 1f / duration
        // Only a changed ratio updates the fields and fires progressCallback.
        if (this.progressRatio != ratio) {
            this.progressRatio = ratio
            this.currentPosition = current
            this.duration = duration
            progressCallback?.invoke(current, duration)
        }
    }

    override fun onPlayPause() {
        pauseCoverRef?.get()?.visibility = View.VISIBLE
    }

    override fun onPlayStop() {
        pauseCoverRef?.get()?.visibility = View.VISIBLE
    }

}
