// Stand-in for Tencent LiteAV's TXVodPlayer (com.tencent.rtmp, not served). The real player decodes
// video in a native library; this plain stand-in decodes nothing. It keeps the player's state
// (stopped; a source started and paused; playing), follows startPlay, pause, resume and stopPlay and
// the auto-play setting, and reports "playback began" (event 2004) to its listener on the main thread
// each time it starts playing.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private enum State { STOPPED, PAUSED, PLAYING }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private State state = State.STOPPED;
    private String url;
    private String token;
    private boolean autoPlay = true;
    private boolean mute;
    private int renderMode;
    private int renderRotation;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Starts url: playing at once with auto-play on, else paused until resume. 0, or -1 without a url. */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        this.url = url;
        state = State.PAUSED;
        if (autoPlay) play();
        return 0;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public void pause() {
        if (state == State.PLAYING) state = State.PAUSED;
    }

    public void resume() {
        if (state == State.PAUSED) play();
    }

    /**
     * clearLastFrame is ignored here, while the SDK player uses it to decide whether the view
     * keeps showing the last frame.
     */
    public int stopPlay(boolean clearLastFrame) {
        state = State.STOPPED;
        url = null;
        return 0;
    }

    /**
     * Only event 2004 ever reaches the listener, unlike the SDK player, which also sends progress
     * (2005), end (2006) and onNetStatus while it plays.
     */
    private void play() {
        state = State.PLAYING;
        mainHandler.post(() -> {
            if (state == State.PLAYING && listener != null) {
                listener.onPlayEvent(this, PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
    }
}
