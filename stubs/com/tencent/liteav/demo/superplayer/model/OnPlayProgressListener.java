// Stand-in for the SuperPlayer module's OnPlayProgressListener
// (com.tencent.liteav.demo.superplayer.model, not served): told when a SuperPlayerView's playback
// begins, moves on, pauses and stops.
package com.tencent.liteav.demo.superplayer.model;

public interface OnPlayProgressListener {
    void onPlayBegin();

    void onPlayProgress(long current, long duration);

    void onPlayPause();

    void onPlayStop();
}
