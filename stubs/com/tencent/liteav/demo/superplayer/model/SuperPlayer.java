// Stand-in for Tencent SuperPlayer's SuperPlayer (com.tencent.liteav.demo.superplayer.model, not
// served): the player behind a SuperPlayerView. It plays a URL, or a cloud video once the play
// information service gives its URL, through the TXVodPlayer stand-in (which decodes nothing), keeps
// the SuperPlayerDef.PlayerState and tells the OnPlayProgressListener when playback begins, pauses
// and stops.
package com.tencent.liteav.demo.superplayer.model;

import android.content.Context;
import android.os.Bundle;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.protocol.IPlayInfoProtocol;
import com.tencent.liteav.demo.superplayer.model.protocol.IPlayInfoRequestCallback;
import com.tencent.liteav.demo.superplayer.model.protocol.PlayInfoParams;
import com.tencent.liteav.demo.superplayer.model.protocol.PlayInfoProtocolV4;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SuperPlayer implements ITXVodPlayListener {
    private final TXVodPlayer vodPlayer;
    private PlayerState state = PlayerState.INIT;
    private OnPlayProgressListener listener;

    public SuperPlayer(Context context, TXCloudVideoView videoView) {
        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setPlayerView(videoView);
        vodPlayer.setVodListener(this);
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        this.listener = listener;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void play(String url) {
        vodPlayer.stopPlay(true);
        vodPlayer.setAutoPlay(true);
        if (vodPlayer.startPlay(url) == 0) state = PlayerState.PLAYING;
    }

    /** Asks the play information service for the model's video, then plays the URL it gives. */
    public void playWithModel(SuperPlayerModel model) {
        PlayInfoParams params = new PlayInfoParams();
        params.appId = model.appId;
        params.videoId = model.videoId;
        params.fileId = model.videoId == null ? null : model.videoId.fileId;
        new PlayInfoProtocolV4(params).sendRequest(new IPlayInfoRequestCallback() {
            @Override
            public void onSuccess(IPlayInfoProtocol protocol, PlayInfoParams playInfoParams) {
                vodPlayer.setToken(protocol.getToken());
                play(protocol.getUrl());
            }

            @Override
            public void onError(int errCode, String message) {
                stop(PlayerState.END);
            }
        });
    }

    public void pause() {
        if (state != PlayerState.PLAYING) return;
        vodPlayer.pause();
        state = PlayerState.PAUSE;
        if (listener != null) listener.onPlayPause();
    }

    public void resume() {
        if (state != PlayerState.PAUSE) return;
        vodPlayer.resume();
        state = PlayerState.PLAYING;
    }

    /** Stops playback and goes back to the initial state. */
    public void destroy() {
        stop(PlayerState.INIT);
    }

    private void stop(PlayerState next) {
        boolean wasStarted = state == PlayerState.PLAYING || state == PlayerState.PAUSE;
        vodPlayer.stopPlay(true);
        state = next;
        if (wasStarted && listener != null) listener.onPlayStop();
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Only the begin event is passed on, so onPlayProgress is never called and the state never
        // becomes END when a video finishes; SuperPlayer moves to END on the player's end event.
        if (event == TXVodPlayer.PLAY_EVT_PLAY_BEGIN && listener != null) listener.onPlayBegin();
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }
}
