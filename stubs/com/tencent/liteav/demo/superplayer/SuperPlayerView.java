// Stand-in for Tencent SuperPlayer's SuperPlayerView (com.tencent.liteav.demo.superplayer, not
// served): a frame holding the video surface (the TXCloudVideoView stand-in, which renders nothing)
// and the SuperPlayer behind it. It plays a URL or a model, pauses in onPause and resumes a paused
// video in onResume, resets, and reports its state and progress listener's events through that
// player.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.model.OnPlayProgressListener;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SuperPlayerView extends FrameLayout {
    private final TXCloudVideoView videoView;
    private final SuperPlayer superPlayer;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        superPlayer = new SuperPlayer(context, videoView);
    }

    public SuperPlayer getSuperPlayer() {
        return superPlayer;
    }

    public void play(String url) {
        superPlayer.play(url);
    }

    public void playWithModel(SuperPlayerModel model) {
        superPlayer.playWithModel(model);
    }

    public void onPause() {
        videoView.onPause();
        superPlayer.pause();
    }

    public void onResume() {
        videoView.onResume();
        superPlayer.resume();
    }

    public void resetPlayer() {
        superPlayer.destroy();
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return superPlayer.getPlayerState();
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        superPlayer.setOnPlayProgressListener(listener);
    }

    /** Plays inside the layout (not full screen or floating), the only mode this stand-in has. */
    public void setWindowMode() {
    }

    public void setRenderMode(int renderMode) {
        videoView.setRenderMode(renderMode);
    }
}
